/*
 * Handles an activity result for one of two menu screens, chosen by kind: 0 treats the target as a
 * NewMenuFragment, and any other value treats it as a NewMenuHomePageFragment. onActivityResult
 * forwards to handleResult, which acts only when the result code is -1, the value of
 * Activity.RESULT_OK. On success it runs a ScreenActionHandler against the host activity when that
 * is a MainActivity, then asks the fragment to reload its menu. The kind and the target's real
 * type must agree, or the casts in handleResult throw a ClassCastException.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import app.main.menu.ScreenActionHandler;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import ui.BaseAppFragment;

/**
 * Reloads the menu when the launched activity returns RESULT_OK.
 */
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /**
     * Selects the branch in handleResult: 0 is the NewMenuFragment path, and every other value, 1
     * included, is the home page path.
     */
    public final int kind;
    public final BaseAppFragment target;

    /**
     * Both branches store the same two fields, so any kind value is accepted here; a mismatch with
     * the fragment's type only shows later, when a result arrives.
     */
    public ActivityResultHandler(BaseAppFragment newMenuFragment, int kind) {
        switch (kind) {
            case 0:
                target = newMenuFragment;
                this.kind = kind;
                break;
            case 1:

            default:
                target = newMenuFragment;
                this.kind = kind;
                break;

        }
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        switch (kind) {
            case 0:
                handleResult(result);
                return;
            case 1:
            default:
                handleResult(result);
        }
    }

    /**
     * Any result code other than -1, such as RESULT_CANCELED (0), leaves the screen unchanged.
     */
    public final void handleResult(androidx.activity.result.ActivityResult result) {
        int kind = this.kind;
        BaseAppFragment eTempUi = target;
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    NewMenuFragment menuFragment = (NewMenuFragment) eTempUi;
                    menuFragment.showMenuViews();
                    FragmentActivity activity = menuFragment.getActivity();
                    if (activity != null) {
                        // The host may be any FragmentActivity; when it is not a MainActivity, the
                        // screen action is skipped but the reload below still runs.
                        MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
                        ScreenActionHandler screenActionHandler = new ScreenActionHandler(9);
                        if (mainActivity != null) {
                            screenActionHandler.invoke(mainActivity);
                        }
                    }
                    // forceRefresh and a lastCategoryPosition of -1 are set before loadMenu is
                    // called, so both are already in place when it runs.
                    menuFragment.forceRefresh = true;
                    menuFragment.lastCategoryPosition = -1;
                    menuFragment.loadMenu();
                }

            }
            break;
            case 1:

            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    NewMenuHomePageFragment homeFragment = (NewMenuHomePageFragment) eTempUi;
                    homeFragment.getClass();
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        MainActivity mainActivity = (MainActivity) (activity instanceof MainActivity ? activity : null);
                        ScreenActionHandler screenActionHandler = new ScreenActionHandler(14);
                        if (mainActivity != null) {
                            screenActionHandler.invoke(mainActivity);
                        }
                    }
                    // Unlike the NewMenuFragment path, which forces a refresh, this path sets
                    // skipRefresh before calling loadMenuData.
                    homeFragment.skipRefresh = true;
                    homeFragment.loadMenuData();
                }
            }
            break;

        }
    }
}
