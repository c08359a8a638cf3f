/*
 * Handles clicks on CodeActivity's views, and the int given at construction chooses the action.
 * Type 0 shows a loading dialog and sends the typed phone number and code to the presenter. Type 1
 * opens PhoneNumberActivity with the activity's carried values, but only when the countdown
 * container is hidden. Any other value goes back. The listener reads the activity's fields at
 * click time, so it sees the current text and flags rather than the values held when it was built.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.view.View;

import formatting.PriceFormatter;

public final class CodeActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 and 1 fall to the default back action.
     */
    public final int type;
    public final CodeActivity activity;

    public CodeActivityClickListener(CodeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CodeActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.showLoadingDialog();
                // Guests verify with only the number and the code, while others also send customer
                // id, email and password. The number is trimmed and loses every '+' before
                // PriceFormatter.normalizeForRequest, e.g. ' +12345 ' becomes '12345'.
                if (!activity.guest) {
                    activity.presenter.verifyCode(activity.customerId, activity.email, activity.password, PriceFormatter.normalizeForRequest(activity.phoneNumber.getText().toString().trim().replace("+", "")), PriceFormatter.normalizeForRequest(activity.code.getText().toString().trim()));
                    return;
                } else {
                    activity.presenter.verifyGuestCode(PriceFormatter.normalizeForRequest(activity.phoneNumber.getText().toString().trim().replace("+", "")), PriceFormatter.normalizeForRequest(activity.code.getText().toString().trim()));
                    return;
                }
            case 1:
                // CodeResendTimer hides countContainer when its countdown finishes, so this click
                // does nothing while the countdown runs.
                if (activity.countContainer.getVisibility() == View.GONE) {
                    // Forwards the activity's order, favourite and login values as extras under
                    // these keys.
                    Intent intent = new Intent(activity, PhoneNumberActivity.class);
                    intent.putExtra("order_history", activity.orderHistory);
                    intent.putExtra("cart", activity.cart);
                    intent.putExtra("order_type", activity.orderType);
                    intent.putExtra("favorite_home", activity.favoriteHome);
                    intent.putExtra("favorite_menu_item", activity.favoriteMenuItem);
                    intent.putExtra("customer_id", activity.customerId);
                    intent.putExtra("phone_number", activity.phoneNumberValue);
                    intent.putExtra("email", activity.email);
                    intent.putExtra("password", activity.password);
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                activity.onBackPressed();
        }
    }
}
