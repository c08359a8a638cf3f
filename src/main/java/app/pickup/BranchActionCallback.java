/*
 * Click listener that maps a fixed index to an action on PickupBranchActivity.
 */
package app.pickup;

import com.ixravel.subscription.branch.PickupBranchActivity;


public final class BranchActionCallback implements android.view.View.OnClickListener {
    public final int index;
    public final PickupBranchActivity activity;

    public BranchActionCallback(PickupBranchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = index;
        PickupBranchActivity a = activity;
        // Index 0 confirms, 1 opens location, and any other value, negative included, goes back.
        switch (i) {
            case 0:
                a.confirm();
                break;
            case 1:
                a.location();
                break;
            default:
                a.back();
                break;
        }
    }
}
