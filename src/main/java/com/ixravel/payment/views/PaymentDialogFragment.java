/*
 * Shows a full-screen dialog where the user enters a payment amount. It implements OrderView so a
 * CheckoutPresenter can be attached through setPresenter, but almost all view callbacks are empty.
 * onViewCreated wires close, exact and submit to DialogButtonListener actions 2, 0 and 1, and
 * attaches an InputTextWatcher that reformats each edit of the amount field. The accepted amount
 * leaves through paymentCallback.onAmountChanged, which DialogButtonListener calls. The presenter
 * must be set before the view is created for the field to be prefilled, and paymentCallback must
 * be set before submit is pressed.
 */
package com.ixravel.payment.views;

import common.Fonts;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import ui.DialogHostFragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.checkout2.CheckoutPresenter;

import app.cart.AppSessionStore;
import app.cart.Constants;

import views.ViewInflater;

import app.payment.AmountDialogListener;

import app.checkout2.OrderBaseView;
import app.checkout2.OrderView;

import androidx.activity.result.ActivityResultLauncher;

public class PaymentDialogFragment extends DialogHostFragment implements OrderView {
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.exact)
    MaterialButton exact;
    @BindView(R.id.submit)
    MaterialButton submit;

    /**
     * Stored as OrderBaseView but cast to CheckoutPresenter here and in DialogButtonListener, so
     * any other implementation fails those casts.
     */
    public OrderBaseView presenter;

    /**
     * Receives the dialog and the accepted amount when submit passes the minimum check.
     */
    public AmountDialogListener paymentCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_payment, container, false);
        // Fills the @BindView fields, which stay null until this runs and which the setup methods
        // rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // setup is skipped.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewInflater.setWindowSize(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN pans the window so the focused amount field stays visible above the
            // keyboard.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // The TypedValue is never resolved, so its data stays 0 and the status bar color set
            // below is fully transparent.
            TypedValue typedValue = new TypedValue();

            ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three setup steps use the views bound in onCreateView.
        setupViews();
        setupFonts();
        setupTranslations();
    }

    /**
     * This and the other empty OrderView callbacks ignore presenter updates, because the dialog
     * only deals with the amount field.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showMessageDialog(String title, String msg) {

    }

    @Override
    public void showValidationErrors(ArrayList messages) {

    }

    public void showItems(ArrayList items) {

    }

    public void showAmount(double value) {

    }

    @Override
    public void showPrayerTime(PrayerTime prayerTime) {

    }

    @Override
    public void navigateToConfirmation() {

    }

    @Override
    public void dismissDialogs() {
    }

    @Override
    public void logEvent(String name, HashMap map, String currency, double totalPrice) {
        // Forwarded only while attached, and the host activity must be a BaseActivity for the cast
        // to hold.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logEventAttributesMetric(name, map, currency, totalPrice);
        }
    }

    @Override
    public void showHtmlMessage(SpannedString message, boolean finishActivity) {
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showItemPrompt(String message, String id, double price, String currency) {
    }

    @Override
    public void showTitle(String message) {
    }

    @Override
    public void showTotals(double subTotal, double total, double taxAmount, double payableAmount, double deliveryCharge, int count, ArrayList lines) {
    }

    @Override
    public void clearCart2() {

    }

    @Override
    public void refreshCart() {

    }

    @Override
    public void showDiscount(double discount, String promo) {

    }

    @Override
    public void showTableName(String name) {

    }

    @Override
    public void showLoyaltyPoints(double loyaltyPoints) {
    }

    @Override
    public void showPromotions(ArrayList promos) {
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void showCurrency(String currency) {
    }

    @Override
    public ActivityResultLauncher getOrderState() {
        return null;
    }

    @Override
    public void setPresenter(Object presenter) {
        // An object that is not an OrderBaseView throws ClassCastException here.
        this.presenter = (OrderBaseView) presenter;
    }

    @Override
    public void setupFonts() {
        title.setTypeface(Fonts.getLightTypeface());
        amount.setTypeface(Fonts.getLightTypeface());
        exact.setTypeface(Fonts.getLightTypeface());
        submit.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {
        ViewInflater.setTranslatedText("amount_driver_message", title);
        ViewInflater.setTranslatedButton("exact_amount", exact);
        ViewInflater.setTranslatedButton("ok", submit);
    }

    @Override
    public void setupViews() {
        close.setOnClickListener(new DialogButtonListener(this, 2));

        // The watcher is attached before the text is set, so the prefilled value is formatted too.
        amount.addTextChangedListener(new InputTextWatcher(this, 0));


        amount.setText("");

        // Without a presenter the field stays empty.
        if (presenter != null) {
            boolean isClubMember = AppSessionStore.getInstance().hasCouponOrCampaign();

            CheckoutPresenter presenter_ = (CheckoutPresenter) presenter;
            // A zero discount prefills the undiscounted total, and any other discount prefills the
            // discount value itself. For example, discount 3 shows the formatted 3, and the
            // coupon-or-campaign flag is passed to the format policy.
            if (presenter_.discount == 0) {
                amount.append(Constants.defaultPolicy.format(presenter_.getTotalWithoutDiscount(), isClubMember));
            } else {
                amount.append(Constants.defaultPolicy.format(presenter_.discount, isClubMember));
            }
        }

        // The no-argument DigitsKeyListener accepts only 0 to 9 from later typing, with no sign or
        // decimal point.
        amount.setKeyListener(new DigitsKeyListener());

        exact.setOnClickListener(new DialogButtonListener(this, 0));

        submit.setOnClickListener(new DialogButtonListener(this, 1));
    }
}
