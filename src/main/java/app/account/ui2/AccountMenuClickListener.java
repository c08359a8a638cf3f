/*
 * Handles clicks on two account-screen controls, chosen by the action code given at construction.
 * Code 0 backs out of the account activity, and any other code opens profile editing. Before
 * editing starts, it shows the loading dialog and passes the presenter's saved locations to the
 * edit screen as a JSON string extra.
 */
package app.account.ui2;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixravel.account.LocationPresenter;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;

import java.util.ArrayList;

public final class AccountMenuClickListener
        implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 means go back, and any other value means edit profile.
     */
    public final int action;
    public final AccountActivity activity;

    public AccountMenuClickListener(AccountActivity activity, int no) {
        this.action = no;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int nov;
        int n = this.action;
        AccountActivity accountActivity = this.activity;
        switch (n) {
            default: {
                nov = AccountActivity.DEFAULT_VALUE;
                accountActivity.showLoadingDialog();
                Intent intent = new Intent(accountActivity, EditProfileActivity.class);
                // The activity's presenter must be a LocationPresenter, or this cast throws
                // ClassCastException.
                LocationPresenter locationPresenter = (LocationPresenter)accountActivity.presenter;
                ArrayList arrayList = locationPresenter.locations;
                // A null or empty list becomes an empty string, so the "locations" extra is always
                // present; a list of two locations becomes a two-element JSON array.
                String string = arrayList != null && !arrayList.isEmpty() ? new Gson().toJson(locationPresenter.locations) : "";
                intent.putExtra("locations", string);
                accountActivity.startActivity(intent);
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the back-navigation code
            // below.
            case 0:
        }
        nov = AccountActivity.DEFAULT_VALUE;
        accountActivity.onBackPressed();
    }
}
