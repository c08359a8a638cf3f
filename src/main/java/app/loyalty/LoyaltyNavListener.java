/*
 * Navigation taps on the loyalty screen. Mode 0 goes back, and any other mode opens the points
 * history.
 */
package app.loyalty;

import android.content.Intent;
import android.view.View;

import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.loyalty.LoyaltyPointsHistory;

public final class LoyaltyNavListener implements View.OnClickListener {
    public final int mode;
    public final LoyaltyActivity activity;

    public LoyaltyNavListener(LoyaltyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LoyaltyActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent intent = new Intent(activity, LoyaltyPointsHistory.class);
                // The history screen is started for a result with request code 1111. Its mode 1
                // back button sets result 1024, which comes back to this activity.
                activity.startActivityForResult(intent, 1111);
                break;
        }
    }
}
