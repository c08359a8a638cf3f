package ui;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.SpringForce;
import androidx.dynamicanimation.animation.SpringAnimation;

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
        SpringAnimation floatAnimator = new SpringAnimation(target, SpringAnimation.TRANSLATION_Y);
        SpringForce settings = new SpringForce();
        // The value is used as the absolute translation, unlike SlideInListener, which adds a slot
        // offset to the start position.
        settings.setFinalPosition(yOffsetValue);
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
