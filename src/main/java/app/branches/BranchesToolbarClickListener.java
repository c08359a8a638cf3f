/*
 * Routes a toolbar click on the branches screen to its activity, with the action number fixed at
 * construction choosing what happens.
 */
package app.branches;

import android.view.View;

import com.ixravel.branches.BranchesActivity;

public final class BranchesToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final BranchesActivity activity;

    public BranchesToolbarClickListener(BranchesActivity branchesActivity, int i) {
        this.action = i;
        this.activity = branchesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes back; any other value asks the activity to check location settings.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.checkLocationSettings();
                return;
        }
    }
}
