/*
 * Animation callback for a NewMenuFragment. At the start it clears the fragment's isMenuShown
 * flag, and at the end it shows or hides totalContainer according to the fixed visible flag, then
 * sets isMenuShown back to true. While an animation runs, isMenuShown is therefore false.
 */
package app.home;

import android.view.View;
import android.view.animation.Animation;

import app.binding.DashboardBinding;
import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * Shows or hides the banner once the animation ends and marks the animation as finished.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {
    public final NewMenuFragment fragment;
    /**
     * A value of true makes totalContainer VISIBLE at the end; false makes it GONE, which also
     * frees its layout space.
     */
    public final boolean visible;

    public FadeAnimationListener(NewMenuFragment newMenuFragment, boolean z) {
        fragment = newMenuFragment;
        visible = z;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        if (visible) {
            DashboardBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.totalContainer.setVisibility(View.VISIBLE);
        } else {
            DashboardBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.totalContainer.setVisibility(View.GONE);
        }
        // This is set in both branches, so isMenuShown ends true whichever way the container
        // changed.
        fragment.isMenuShown = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        fragment.isMenuShown = false;
    }
}
