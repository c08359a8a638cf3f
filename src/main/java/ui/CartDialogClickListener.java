/*
 * Click listener for cart dialogs. Type 0 only dismisses. Any other type dismisses and then acts
 * on whichever activity BaseActivity.currentActivity holds: in a NavigationActivity it runs
 * ScreenActionHandler(2) on the last child fragment of the primary navigation fragment when that
 * fragment is a CartFragment, in a MainActivity it refreshes the menu fragments, and otherwise it
 * restarts MainActivity with the home and menu extras.
 */
package ui;

import kotlin.collections.CollectionsKt;
import app.main.menu.ScreenActionHandler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;

import java.util.List;

public final class CartDialogClickListener implements DialogInterface.OnClickListener {
  public final BaseActivity activity;

  public final int type;

    public CartDialogClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.type) {
      case 0:
        dialogInterface.dismiss();
        return;
      default:
        Fragment lastFragment;
        dialogInterface.dismiss();
        // The static currentActivity decides the branch; the activity field is used only as the
        // Intent context and for the transition override.
        BaseActivity baseActivity = BaseActivity.currentActivity;
        if (!(baseActivity instanceof NavigationActivity)) {
          if (!(baseActivity instanceof MainActivity)) {
            // Restart the main screen on the menu without a transition
            Activity activity = this.activity;
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("home", true);
            intent.putExtra("menu", true);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the new MainActivity
            // is the only activity left in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            BaseActivity.currentActivity.finish();
            BaseActivity.currentActivity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
            return;
          }
          ((MainActivity) baseActivity).refreshMenuFragments();
          return;
        }

        NavigationActivity navigationActivity = (NavigationActivity) baseActivity;
        Fragment primaryFragment = navigationActivity.getSupportFragmentManager().getPrimaryNavigationFragment();
        // With no primary navigation fragment, or no child fragments, lastFragment stays null and
        // nothing more happens.
        if (primaryFragment == null) {
          lastFragment = null;
        } else {
          FragmentManager childFragmentManager = primaryFragment.getChildFragmentManager();
            List fragments = childFragmentManager != null
                    ? childFragmentManager.getFragments()
                    : null;
          if (fragments == null) {
            lastFragment = null;
          } else {
            // lastOrNull gives null for an empty list, and otherwise the last fragment in the
            // manager's list.
            lastFragment = (Fragment) CollectionsKt.lastOrNull(fragments);
          }
        }
        if (lastFragment != null) {
            // Any last fragment that is not a CartFragment is ignored.
            CartFragment cartFragment = (CartFragment) (lastFragment instanceof CartFragment ? lastFragment : null);
            ScreenActionHandler screenActionHandler = new ScreenActionHandler(2);
            if (cartFragment != null) {
                screenActionHandler.invoke(cartFragment);
            }
        }
        return;
        }

  }
}
