/*
 * Dispatches the sign-in screen's buttons by action code to email login, back navigation, guest
 * checkout, Facebook login, Google sign-in, sign-up and password recovery. The guest and sign-up
 * screens are opened with the same five extras copied from the activity, so they receive its order
 * history, cart, order type and favourite fields.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.view.View;

import com.jasmisbahrain.android.R;

import com.facebook.internal.Validate;

import java.util.Arrays;
import java.util.Set;

import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.FacebookSdk;

public final class SignInClickListener implements View.OnClickListener {
    public final int action;

    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity, int action) {
        this.action = action;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity signInActivity = this.activity;
        switch (this.action) {
            case 0:
                signInActivity.showLoadingDialog();
                // Login is called with index -1 and the trimmed email and password, after the
                // loading dialog is shown.
                signInActivity.presenter.login(-1, signInActivity.email.getText().toString().trim(), signInActivity.password.getText().toString().trim());
                return;
            case 1:
                signInActivity.onBackPressed();
                return;
            case 2:
                Intent intent = new Intent(signInActivity, GuestActivity.class);
                // These extra keys match the ones sent to SignUpActivity in action 5.
                intent.putExtra("order_history", signInActivity.orderHistory);
                intent.putExtra("cart", signInActivity.cart);
                intent.putExtra("order_type", signInActivity.orderType);
                intent.putExtra("favorite_home", signInActivity.favoriteHome);
                intent.putExtra("favorite_menu_item", signInActivity.favoriteMenuItem);
                signInActivity.startActivity(intent);
                return;
            case 3:
                // Ends any earlier Facebook session and sets the app id before logging in again.
                LoginManager.getInstance().logOut();
                signInActivity.showLoadingDialog();
                // The app id comes from resources and is checked before it is set on FacebookSdk.
                String appId = signInActivity.getString(R.string.facebook_app_id);
                Set sdkHashSet = FacebookSdk.getLoggingBehaviors();
                Intrinsics.checkNotNullParameter(appId, "applicationId");
                // Both checks throw on a missing app id, and Validate.notNullOrEmpty also rejects
                // an empty string, so setApplicationId only runs with a non-empty id.
                Validate.notNullOrEmpty(appId, "applicationId");
                FacebookSdk.setApplicationId(appId);
                LoginManager.getInstance().logInWithReadPermissions(signInActivity, Arrays.asList(new String[]{"public_profile", "email"}));
                return;
            case 4:
                // Signing out first drops the previously chosen Google account. The sign-in result
                // returns to the activity's onActivityResult with request code 1.
                signInActivity.googleSignInClient.signOut();
                signInActivity.showLoadingDialog();
                signInActivity.startActivityForResult(signInActivity.googleSignInClient.getSignInIntent(), 1);
                return;
            case 5:
                Intent signUpIntent = new Intent(signInActivity, SignUpActivity.class);
                signUpIntent.putExtra("order_history", signInActivity.orderHistory);
                signUpIntent.putExtra("cart", signInActivity.cart);
                signUpIntent.putExtra("order_type", signInActivity.orderType);
                signUpIntent.putExtra("favorite_home", signInActivity.favoriteHome);
                signUpIntent.putExtra("favorite_menu_item", signInActivity.favoriteMenuItem);
                signInActivity.startActivity(signUpIntent);
                return;
            default:
                // Password recovery opens without any of the extras.
                signInActivity.startActivity(new Intent(signInActivity, ForgotPasswordActivity.class));
                return;
        }
    }
}
