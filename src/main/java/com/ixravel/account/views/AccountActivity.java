package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixravel.account.LocationPresenter;
import com.ixravel.base.BaseActivity;
import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.fulladdress.view.FullAddressFragment;
import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.account.ui.AccountTarget;
import app.account.ui.AccountView;
import app.account.ui2.AccountMenuClickListener;
import app.account.ui2.AddAddressClickListener;
import app.account.ui2.LogoutClickListener;
import app.adapters2.AddressListAdapter;
import app.cart.AppSessionStore;
import app.cart.SessionStore;

/**
 * The account screen: the customer's name, the bookmarked addresses, and the ways to edit the
 * profile, change the password, add an address and log out.
 */
public class AccountActivity extends BaseActivity implements AccountView {
    public static final int DEFAULT_VALUE = 0;

    public AccountTarget presenter;
    public FullAddressFragment fullAddressFragment;
    /** Set by log out just before the screen closes. */
    public boolean loggedOut = false;

    TextView title;
    TextView name;
    TextView addressLabel;
    MaterialButton back;
    MaterialButton editProfile;
    MaterialButton changePassword;
    MaterialButton addAddress;
    MaterialButton logout;
    RecyclerView rvAddresses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        title = findViewById(R.id.title);
        name = findViewById(R.id.name);
        addressLabel = findViewById(R.id.address_label);
        back = findViewById(R.id.back);
        editProfile = findViewById(R.id.edit_profile);
        changePassword = findViewById(R.id.change_password);
        addAddress = findViewById(R.id.add_address);
        logout = findViewById(R.id.logout);
        rvAddresses = findViewById(R.id.rvAddresses);
        presenter = new LocationPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the account is deleted (edit profile signs the customer out) there is nothing to show.
        if (SessionStore.getInstance().getCustomer() == null) {
            finish();
            return;
        }
        ((LocationPresenter) presenter).start();
    }

    /** Closed after a log out: the main screen rebuilds its menu pages when it comes back (the customer's lists go). */
    @Override
    public void onBackPressed() {
        if (loggedOut) MainActivity.pendingRefresh = true;
        super.onBackPressed();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (AccountTarget) presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new AccountMenuClickListener(this, 0));
        editProfile.setOnClickListener(new AccountMenuClickListener(this, 1));
        logout.setOnClickListener(new LogoutClickListener(this, 0));
        changePassword.setOnClickListener(new LogoutClickListener(this, 1));
        addAddress.setOnClickListener(new AddAddressClickListener(this));
        rvAddresses.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        title.setText(AppSessionStore.getInstance().translateWithDefault("account", "Account"));
        addressLabel.setText(AppSessionStore.getInstance().translateWithDefault("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES"));
        editProfile.setText(AppSessionStore.getInstance().translateWithDefault("edit_profile", "Edit profile"));
        changePassword.setText(AppSessionStore.getInstance().translateWithDefault("change_password_caps", "CHANGE PASSWORD"));
        addAddress.setText(AppSessionStore.getInstance().translateWithDefault("add_address", "Add address"));
        logout.setText(AppSessionStore.getInstance().translateWithDefault("logout", "Log out"));
    }

    @Override
    public void showAddressForm(String firstName, String lastName, String gender, String mobile, String email) {
        name.setText(firstName + " " + lastName);
    }

    @Override
    public void showAddresses(ArrayList addresses) {
        dismissDialogs();
        rvAddresses.setAdapter(new AddressListAdapter(presenter, true));
        rvAddresses.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
        addressLabel.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAddressRemoved() {
        rvAddresses.setVisibility(View.GONE);
        addressLabel.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public void showWarning(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean loading) {
        // Guests have no password to change.
        changePassword.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        dismissDialogs();
    }

    @Override
    public void logEvent(String eventName, HashMap attributes, String valueToSum, double times) {
        logEventAttributesMetric(eventName, attributes, valueToSum, times);
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void onProfileSaved() {
    }

    @Override
    public void showInfo(String errorMessage) {
    }

    @Override
    public void onAccountDeleted() {
    }

    @Override
    public void showPointsEarned(Double pointsByPurchase) {
    }

    @Override
    public void onProfileUpdated() {
    }

    @Override
    public void showDatedMessage(String message, Date date) {
    }

    @Override
    public void showPrompt(String s) {
    }

    /** An address deleted, or not found (DeleteAddressListener): the dialogs close, then the toast. */
    @Override
    public void showMessage(String message) {
        runOnUiThread(new ActionRunnable(7, this, message));
    }

    @Override
    public void showLabel(String addressName) {
    }

    @Override
    public void showSuccess(String message) {
    }

    @Override
    public void showNotice(String message) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }
}
