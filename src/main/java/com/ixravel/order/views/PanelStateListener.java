package com.ixravel.order.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Stores panel listener of the order type screen (kind 0, owner the activity) and the order track
 * screen (kind 1, owner its LocationMapCallback). The screens set the panel states themselves, so a
 * slide or a state change needs nothing more here.
 */
public final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Object owner;
    public final int kind;

    public PanelStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
