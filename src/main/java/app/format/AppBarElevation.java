/*
 * Installs a StateListAnimator on an app bar view that animates its elevation property as view
 * states change. It animates to zero while the bar is liftable but not lifted, animates to the
 * given elevation while it is enabled, and drops to zero at once otherwise. Every transition
 * except the fallback uses the duration read from the app bar elevation integer resource.
 */
package app.format;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.R;

public abstract class AppBarElevation {

  public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {
      android.R.attr.stateListAnimator
  };

  public static void applyElevationState(View appBar, float elevation) {
    Resources res = appBar.getResources();
    int duration = res.getInteger(R.integer.app_bar_elevation_anim_duration);

    // A StateListAnimator runs the first state whose spec matches, so the liftable-not-lifted
    // entry must come before the plain enabled entry, or it would never be reached. The empty spec
    // matches anything, so it must stay last and catches disabled bars.
    StateListAnimator stateListAnimator = new StateListAnimator();
    // Liftable but not lifted
    stateListAnimator.addState(
        new int[] {
            android.R.attr.state_enabled,
            R.attr.state_liftable,
            -R.attr.state_lifted
        },
        ObjectAnimator.ofFloat(appBar, "elevation", 0f).setDuration(duration));
    // Enabled
    stateListAnimator.addState(
        new int[] {android.R.attr.state_enabled},
        ObjectAnimator.ofFloat(appBar, "elevation", elevation).setDuration(duration));
    // Fallback
    stateListAnimator.addState(
        new int[] {},
        ObjectAnimator.ofFloat(appBar, "elevation", 0f).setDuration(0));
    appBar.setStateListAnimator(stateListAnimator);
  }
}
