package com.ixravel.subscription.premade.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Opens the step screen's bottom panel once its content is set: kind 0 for the delivery time
 * slots, 1 for the pickup time, 2 for the delivery addresses.
 */
public final class PanelRunnable implements Runnable {
    public final PreMadeStep1Activity activity;
    public final int kind;

    public PanelRunnable(PreMadeStep1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.bottomSlidingLayout.setVisibility(View.VISIBLE);
        activity.slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
