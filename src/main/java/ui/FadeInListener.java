package ui;

import android.animation.Animator;
import android.view.View;

import ui.animate.AnimatorSettings;
import ui.animate.ViewAnimator;

/**
 * Shows the view when its animation starts and springs it to a target
 * Y translation when the animation ends.
 *
 */
public final class FadeInListener implements Animator.AnimatorListener {

    /**
     * The view to animate.
     */
    public final View target;
    /**
     * The Y translation the view springs to.
     */
    public final float yOffsetValue;

    /**
     * The constructor initializing internal members
     * @param target The view to animate
     * @param yOffsetValue The Y translation the view springs to
     */
    public FadeInListener(View target, float yOffsetValue) {
        this.target = target;
        this.yOffsetValue = yOffsetValue;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is visible from the start of the animation, not before it.
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // This also runs on cancel, since Animator calls onAnimationEnd after onAnimationCancel.
        ViewAnimator floatAnimator = new ViewAnimator(target, ViewAnimator.TRANSLATION_Y);
        AnimatorSettings settings = new AnimatorSettings();
        // The value is used as the absolute translation, unlike SlideInListener, which adds a slot
        // offset to the start position.
        settings.targetValue = yOffsetValue;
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
