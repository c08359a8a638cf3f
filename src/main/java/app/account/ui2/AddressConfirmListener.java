/*
 * Submits the address confirmed in the full-address fragment. It shows the account activity's
 * loading dialog, then calls the address client's createAddress with the request body, the string
 * from h_2.d(), and an AccountCallback built from the presenter with code 3.
 */
package app.account.ui2;

import app.api2.ApiClient;

import app.account.ui.AccountCallback;

import com.ixravel.account.LocationPresenter;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.fulladdress.view.FullAddressFragment;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

public final class AddressConfirmListener
        implements FullAddressFragment.OnAction
{
    public final AddAddressClickListener clickListener;

    public AddressConfirmListener(AddAddressClickListener holder) {
        this.clickListener = holder;
    }

    @Override
    public final void onConfirm(CreateCustomerAddressBody request) {
        AccountActivity accountActivity = this.clickListener.accountActivity;
        accountActivity.showLoadingDialog();
        LocationPresenter locationPresenter = (LocationPresenter) accountActivity.presenter;
        // getClass() dereferences the presenter, so a null presenter fails here, before any
        // request is sent.
        locationPresenter.getClass();
        String string = androidx.compose.ui.platform.h_2.d();
        ApiClient.getAddressClient().createAddress(request, string, new AccountCallback(locationPresenter, 3));
    }
}
