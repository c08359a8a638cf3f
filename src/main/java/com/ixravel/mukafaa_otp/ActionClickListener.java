/*
 * One click listener class serves two controls of the OTP screen, chosen by the action code given
 * at construction. Code 0 asks the screen's presenter to authorize again. Any other code checks
 * the OTP and amount fields; when both have text, it shows the loading dialog and sends a redeem
 * request whose reply goes to a ResponseDispatcher built from the presenter and the amount. The
 * presenter and fields are read from the activity at click time, so they must be set before the
 * first click.
 */
package com.ixravel.mukafaa_otp;

import android.view.View;
import android.widget.Toast;

import app.api2.ApiClient;

import app.checkout.ResponseDispatcher;

import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;

import config.ApiConfig;

import formatting.PriceFormatter;

import app.dialog2.OtpPresenter;

import app.api3.CustomerApi;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 for the resend link and 1 for the submit button, as wired in the activity's setupViews.
     */
    public final int action;
    public final MukafaaOTPActivity activity;

    public ActionClickListener(MukafaaOTPActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.presenter.authorize();
                return;
            }
            default: {
                // Both fields are normalized before the emptiness checks, so the checks and the
                // request body use the normalized text.
                String code = PriceFormatter.normalizeNumber(activity.otp.getText().toString());
                String amount = PriceFormatter.normalizeNumber(activity.amount.getText().toString());
                // Only the first failing check is reported: with both fields empty, focus goes to
                // the OTP field and only its message is shown.
                if (code.isEmpty()) {
                    activity.otp.requestFocus();
                    String errorMessage = AppSessionStore.getInstance().translateWithDefault("otp_required", "OTP is required");
                    activity.dismissDialogs();
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                } else if (amount.isEmpty()) {
                    activity.amount.requestFocus();
                    String errorMessage = AppSessionStore.getInstance().translateWithDefault("amount_required", "Amount is required");
                    activity.dismissDialogs();
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    OtpPresenter presenter = activity.presenter;
                    if (code.isEmpty()) {
                        AppSessionStore.getInstance().translate("code_required");
                    } else {
                        presenter.view.showLoadingDialog();
                        // The customer id is sent as an int, so Integer.parseInt throws
                        // NumberFormatException for an id that is not a decimal integer.
                        int index = Integer.parseInt(SessionStore.getInstance().getCustomer().getId());
                        RedeemProviderBody redeemProviderBody = new RedeemProviderBody(index, code, amount, presenter.extras);
                        ApiClient client = ApiClient.getAddressClient();
                        // The call built by redeemProvider is passed to execute together with the
                        // dispatcher, which receives the presenter and the entered amount for
                        // handling the reply.
                        client.execute(
                                ((CustomerApi) client.service).redeemProvider(ApiConfig.instance.getHeader(), "alrajhi", redeemProviderBody),
                                new ResponseDispatcher(presenter, amount, 7));
                    }
                }
                return;
            }
        }
    }
}
