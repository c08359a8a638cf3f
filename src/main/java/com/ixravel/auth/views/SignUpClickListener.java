/*
 * Dispatches the sign-up screen's buttons by action code. Action 0 registers through the
 * presenter, 1 goes back, and 2 opens guest checkout with the screen's order and favourite extras.
 * Actions 3 and 4 start Facebook and Google sign-in, and any other action opens AuthActivity with
 * the app's transition animations.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.view.View;

import anim.AnimationResources;

import app.callbacks.LoginPresenter;

import com.jasmisbahrain.android.R;

import com.facebook.internal.Validate;

import java.util.Arrays;
import java.util.Set;

import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.FacebookSdk;

import formatting.PriceFormatter;

public final class SignUpClickListener implements View.OnClickListener {
    public final int action;

    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity signUpActivity, int action) {
        this.action = action;
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity signUpActivity = this.activity;
        switch (this.action) {
            case 0:
                // The loading dialog is shown before the register call, which takes the trimmed
                // name, normalized phone, selected country index, email and password in that
                // order.
                signUpActivity.showLoadingDialog();
                LoginPresenter loginPresenter = signUpActivity.presenter;
                String firstName = signUpActivity.firstName.getText().toString().trim();
                // Only the typed number is normalized here, with no dial code prefixed, unlike the
                // register fragment.
                String normalizedPhone = PriceFormatter.normalizePhone(signUpActivity.phoneNumber.getText().toString().trim());
                // The email is trimmed, like the name and password.
                String email = signUpActivity.email.getText().toString().trim();
                String password = signUpActivity.password.getText().toString().trim();
                loginPresenter.register(firstName, normalizedPhone, signUpActivity.selectedCountryIndex, email, password);
                return;
            case 1:
                signUpActivity.onBackPressed();
                return;
            case 2:
                Intent intent = new Intent(signUpActivity, GuestActivity.class);
                intent.putExtra("order_history", signUpActivity.orderHistory);
                // The "cart" extra is filled from fromCart, the field this activity uses for what
                // SignInActivity keeps in cart.
                intent.putExtra("cart", signUpActivity.fromCart);
                intent.putExtra("order_type", signUpActivity.orderType);
                intent.putExtra("favorite_home", signUpActivity.favoriteHome);
                intent.putExtra("favorite_menu_item", signUpActivity.favoriteMenuItem);
                signUpActivity.startActivity(intent);
                return;
            case 3:
                // Ends any earlier Facebook session and sets the app id before logging in again.
                LoginManager.getInstance().logOut();
                signUpActivity.showLoadingDialog();
                String appId = signUpActivity.getString(R.string.facebook_app_id);
                Set sdkHashSet = FacebookSdk.getLoggingBehaviors();
                Intrinsics.checkNotNullParameter(appId, "applicationId");
                // Validate.notNullOrEmpty throws on an empty id, so setApplicationId is reached
                // only with a non-empty value from R.string.facebook_app_id.
                Validate.notNullOrEmpty(appId, "applicationId");
                FacebookSdk.setApplicationId(appId);
                LoginManager.getInstance().logInWithReadPermissions(signUpActivity, Arrays.asList(new String[]{"public_profile", "email"}));
                return;
            case 4:
                signUpActivity.googleSignInClient.signOut();
                signUpActivity.showLoadingDialog();
                // Request code 1 identifies the Google sign-in result when it returns to
                // onActivityResult.
                signUpActivity.startActivityForResult(signUpActivity.googleSignInClient.getSignInIntent(), 1);
                return;
            default:
                signUpActivity.startActivity(new Intent(signUpActivity, AuthActivity.class));
                // Calling overridePendingTransition right after startActivity applies
                // AnimationResources' enter and exit animations to this switch.
                signUpActivity.overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
                return;
        }
    }
}
