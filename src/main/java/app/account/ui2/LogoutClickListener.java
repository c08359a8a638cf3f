/*
 * Handles two account-screen buttons by action code: 0 logs out, and any other value opens the
 * change-password screen with transition animations. Logout signs out of Facebook login and runs
 * DelayedAction code 22 on a new thread. It then sends any stored Mukafaa transaction id to
 * fetchAlrajhi, clears the cart, token and customer, records the logout in shared preferences, and
 * finally backs out of the account activity with its loggedOut flag set.
 */
package app.account.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.support.SdkHelper;

import anim.AnimationResources;

import app.api2.ApiClient;

import com.facebook.login.LoginManager;

import app.account.ui.AccountCallback;

import com.ixravel.account.LocationPresenter;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;


import app.cart.AppSessionStore;
import app.cart.SessionStore;

import app.tasks.DelayedAction;

import upload.UploadJobHost;

public final class LogoutClickListener
        implements View.OnClickListener
{
    public final int action;
    public final AccountActivity activity;

    public LogoutClickListener(AccountActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int n = this.action;
        AccountActivity accountActivity = this.activity;
        switch (n) {
            default: {
                accountActivity.startActivity(new Intent(accountActivity, ChangePasswordActivity.class));
                accountActivity.overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
                return;
            }
            // Case 0 has no body, so it leaves the switch and runs the logout steps below.
            case 0:
        }
        LoginManager.getInstance().logOut();
        Intrinsics.checkNotNullParameter(accountActivity, "context");
        UploadJobHost uploadJobHost = new UploadJobHost(accountActivity);
        // Running this on its own thread means the click handler does not wait for it.
        new Thread(new DelayedAction(uploadJobHost, 22)).start();
        LocationPresenter locationPresenter = (LocationPresenter) accountActivity.presenter;
        // getClass() dereferences the presenter, so a null presenter fails before any session
        // state is cleared.
        locationPresenter.getClass();
        String string = AppSessionStore.getInstance().getMukafaaTransactionId();
        if (string != null && !string.isEmpty()) {
            // The stored id is cleared before the request is made; the local string still holds
            // the value used for the call.
            AppSessionStore.getInstance().clearMukafaaTransaction();
            ApiClient.getAddressClient().fetchAlrajhi(string, new AccountCallback(locationPresenter, 1));
        }
        AppSessionStore.getInstance().clearCart();
        // Two separate edits, each written with apply(), which does not block; putting null for
        // "ratings_order_ids" removes that key.
        SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
        editor.putBoolean("Logout", true);
        editor.apply();
        editor = AppSessionStore.getInstance().preferences.edit();
        editor.putString("ratings_order_ids", null);
        editor.apply();
        SessionStore.getInstance().clearToken();
        SdkHelper.logout();
        SessionStore.getInstance().setCustomer(null);
        // Set before onBackPressed so the flag is already true when back handling runs.
        accountActivity.loggedOut = true;
        accountActivity.onBackPressed();
    }
}
