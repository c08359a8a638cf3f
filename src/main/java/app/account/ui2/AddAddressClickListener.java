/*
 * Chooses how to add an address from the account screen. If the session concept's country is KW
 * and the presenter's isLoading flag is set, it shows a full-address fragment whose
 * AddressConfirmListener reaches back to this listener's activity. Otherwise it starts
 * AddressActivity, marked as coming from the account screen, with custom transition animations.
 */
package app.account.ui2;

import android.content.Intent;
import android.view.View;

import anim.AnimationResources;

import com.ixravel.account.LocationPresenter;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.fulladdress.view.FullAddressFragment;
import com.ixravel.order.views.AddressActivity;

import app.cart.AppSessionStore;

public final class AddAddressClickListener
        implements View.OnClickListener
{
    public final AccountActivity accountActivity;

    public AddAddressClickListener(AccountActivity account) {
        this.accountActivity = account;
    }

    @Override
    public final void onClick(View v) {
        // equalsIgnoreCase also matches "kw"; a null country throws NullPointerException here.
        boolean bl = AppSessionStore.getInstance().getConcept().getCountry().equalsIgnoreCase("KW");
        if (bl && ((LocationPresenter)this.accountActivity.presenter).isLoading) {
            AccountActivity accountActivity = this.accountActivity;
            // The fragment is kept in the activity's fullAddressFragment field, then shown from
            // that field under the tag "FullAddressFragment".
            accountActivity.fullAddressFragment = FullAddressFragment.Companion.newInstance(true, new AddressConfirmListener(this));
            accountActivity.fullAddressFragment.show(accountActivity.getSupportFragmentManager(), "FullAddressFragment");
            return;
        }
        Intent intent = new Intent(this.accountActivity, AddressActivity.class);
        intent.putExtra("fromAccount", true);
        this.accountActivity.startActivity(intent);
        // Called right after startActivity so the enter and exit animations apply to this launch.
        this.accountActivity.overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
    }
}
