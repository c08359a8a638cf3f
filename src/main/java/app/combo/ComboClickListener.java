/*
 * Routes clicks from several combo meal screen buttons through one listener, chosen by the action
 * code given at construction. Code 0 calls the activity's primary button handler, 1 raises the
 * quantity through the presenter, and any other code lowers it.
 */
package app.combo;

import android.view.View;

import com.ixravel.combo.ComboMealActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ComboClickListener implements View.OnClickListener {
    public final int action;
    public final ComboMealActivity activity;

    public ComboClickListener(ComboMealActivity comboMealActivity, int i) {

        action = i;
        activity = comboMealActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ComboMealActivity activity = this.activity;
        // Any code other than 0 or 1 falls to default, so a new button code would silently
        // decrease the quantity.
        switch (action) {
            case 0:

                int i = ComboMealActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onPrimaryButtonClick();
                return;
            case 1:

                int i2 = ComboMealActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ComboSelectionListener mvpPresenter = activity.presenter;
                // A null presenter makes the click a no-op; a non-null one must be a
                // ComboMealPresenter or the cast throws.
                if (mvpPresenter != null) {
                    ((ComboMealPresenter) mvpPresenter).changeQuantity(true);

                }
                return;
            default:

                int i3 = ComboMealActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ComboSelectionListener mvpPresenter2 = activity.presenter;
                if (mvpPresenter2 != null) {
                    ((ComboMealPresenter) mvpPresenter2).changeQuantity(false);
                }
                return;
        }
    }
}
