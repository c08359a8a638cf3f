package ui;

import android.animation.Animator;
import android.view.View;

import logging.ErrorLogger;

import androidx.dynamicanimation.animation.SpringForce;
import androidx.dynamicanimation.animation.SpringAnimation;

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
        SpringAnimation floatAnimator = new SpringAnimation(parent.view, SpringAnimation.TRANSLATION_Y);
        SpringForce settings = new SpringForce();
        // The final Y translation is the position captured before the animation plus the offset
        // for the parent's slot.
        settings.setFinalPosition(
            offset + ErrorLogger.computeSlotOffset(parent.slot, parent.activity));
        settings.setStiffness(200F);
        settings.setDampingRatio(0.2F);
        floatAnimator.setSpring(settings);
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
