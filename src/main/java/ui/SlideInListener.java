package ui;

import android.animation.Animator;
import android.view.View;

import logging.ErrorLogger;

import ui.animate.AnimatorSettings;
import ui.animate.ViewAnimator;

/**
 * Shows the view when its entrance animation starts and springs it to its
 * final Y translation when the animation ends.
 */
public final class SlideInListener implements Animator.AnimatorListener {

    /**
     * The parent listener that started the animation.
     */
    public final AnimateOnLayoutListener parent;
    /**
     * The Y position of the view before the animation.
     */
    public final float offset;

    /**
     * Constructor that initializes the internal members.
     * @param animOnLayoutListener The parent listener.
     * @param offset The starting point.
     */
    public SlideInListener(AnimateOnLayoutListener animOnLayoutListener, float offset) {
        this.parent = animOnLayoutListener;
        this.offset = offset;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is made visible only once the animation has actually started.
        parent.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // A fresh spring animator is built each time. This also runs after a cancel, since
        // Animator calls onAnimationEnd after onAnimationCancel.
        ViewAnimator floatAnimator = new ViewAnimator(parent.view, ViewAnimator.TRANSLATION_Y);
        AnimatorSettings settings = new AnimatorSettings();
        // The final Y translation is the position captured before the animation plus the offset
        // for the parent's slot.
        settings.targetValue =
            offset + ErrorLogger.computeSlotOffset(parent.slot, parent.activity);
        settings.setDuration(200F);
        settings.setDamping(0.2F);
        floatAnimator.animatorSettings = settings;
        floatAnimator.start();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // NO-Op
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // NO-Op
    }
}
