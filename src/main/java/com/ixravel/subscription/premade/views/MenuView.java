package com.ixravel.subscription.premade.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** Dragging the bottom panel down closes it like its cancel button. */
public final class MenuView implements SlidingUpPanelLayout.PanelSlideListener {
    public final PreMadeStep1Activity activity;

    public MenuView(PreMadeStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.cancelButton();
        }
    }
}
