package anim;

import android.animation.Animator;
import android.view.View;

/**
 * Animator listener of BaseActivity.animateView: kind 1 shows the view when its animation starts.
 */
public final class AnimationListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public AnimationListener(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (kind == 1) view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
