/*
 * Declares what a presenter can ask an account screen to do: toggle loading and refresh state,
 * show titles and labels, show messages of several kinds including errors, warnings, prompts and
 * dated messages, react to profile saves, profile updates and account deletion, list addresses and
 * open an address form. It only declares methods and extends MvpView.
 */
package app.account.ui;

import com.ixravel.solosdk.api.models.objects.Address;

import ui.MvpView;

import java.util.ArrayList;
import java.util.Date;

public interface AccountView extends MvpView {
    void showTitle(String title);

    void onProfileSaved();

    void showInfo(String errorMessage);

    void onAccountDeleted();

    void setLoading(boolean b);

    void showPointsEarned(Double pointsByPurchase);

    void onProfileUpdated();

    void showAddresses(ArrayList<Address> list);

    void showDatedMessage(String successfully_deleted_account, Date date);

    void showPrompt(String s);

    void showMessage(String s);

    void hideLoading();

    void showLabel(String addressName);

    void showError(String message);

    void showSuccess(String message);

    void showNotice(String message);

    void setRefreshing(boolean refreshing);

    void showWarning(String updated_this_address);

    void showAddressForm(String id, String label, String firstName, String lastName, String phoneNumber);

    void onAddressRemoved();
}
