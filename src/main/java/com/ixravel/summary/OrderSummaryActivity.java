/*
 * Shows an order summary screen and starts a card payment session for it. onCreate binds the
 * views, builds a CheckoutPresenter seeded with the session's coupon transaction id and order
 * store, and asks it to update payment types. The presenter then drives the screen through the
 * OrderView callbacks such as showTotals, showHtmlMessage and showError. setupViews reads schedule
 * and cash extras from the launching intent and fills the payment, order type, branch and table
 * rows from AppSessionStore. When the presenter calls showDiscount, a goSell SDKSession is
 * configured and started, and its success or failure callbacks hand the charge id back to the
 * presenter for verification.
 */
package com.ixravel.summary;

import common.Fonts;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.peldalio.sdk.android.core.IntentContract;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import ui.MvpView;

import app.favorites.UpsellAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.checkout2.OrderBaseView;
import app.checkout2.OrderView;
import app.checkout2.CheckoutPresenter;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.cart.AppHelper;

import views.ViewInflater;

import logging.ErrorLogger;

import translation.Translations;


import json.GsonHolder;

import formatting.PriceFormatter;

/**
 * Serves as the presenter's view and as the payment SDK's session delegate, so one instance
 * receives both checkout updates and payment results.
 */
public class OrderSummaryActivity extends BaseActivity implements OrderView, SessionDelegate {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.order_details_label)
    TextView detailsLabel;
    @BindView(R.id.itemsLabel)
    TextView itemsLabel;
    @BindView(R.id.itemsQuantityLabel)
    TextView itemsQuantityLabel;
    @BindView(R.id.priceLabel)
    TextView priceLabel;
    @BindView(R.id.menu_items_recycler_view)
    RecyclerView menuItemsRecyclerView;
    @BindView(R.id.subtotalText)
    TextView subtotalText;
    @BindView(R.id.deliveryText)
    TextView deliveryText;
    @BindView(R.id.deliveryLayout)
    LinearLayout deliveryLayout;
    @BindView(R.id.vat_layout)
    LinearLayout vatLayout;
    @BindView(R.id.discountText)
    TextView discountText;
    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;

    @BindView(R.id.redeemedPointsLayout)
    LinearLayout redeemedPointsLayout;
    @BindView(R.id.redeemedPoints)
    TextView redeemedPoints;
    @BindView(R.id.redeemedPointsLabel)
    TextView redeemedPointsLabel;

    @BindView(R.id.vEarnPointsCard)
    MaterialCardView vEarnPointsCard;
    @BindView(R.id.tvPoints)
    TextView tvPoints;

    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.schedLayout)
    CardView schedLayout;
    @BindView(R.id.scheduleText)
    TextView scheduleText;
    @BindView(R.id.confirm)
    MaterialButton confirm;
    @BindView(R.id.payment_details_label)
    TextView paymentLabel;
    @BindView(R.id.payment_method_text)
    TextView paymentMethodText;
    @BindView(R.id.tax_text)
    TextView tax;
    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.tableTypeLabel)
    TextView tableNumberLabel;
    @BindView(R.id.tableTypeText)
    TextView tableNumber;
    @BindView(R.id.tableLayout)
    MaterialCardView tableNumberLayout;

    @BindView(R.id.subtotalLabel)
    TextView subtotalLabel;
    @BindView(R.id.subtotalLabel2)
    TextView discountLabel;
    @BindView(R.id.deliveryLabel)
    TextView deliveryLabel;
    @BindView(R.id.taxLabel)
    TextView taxLabel;
    @BindView(R.id.totalLabel)
    TextView totalLabel;
    @BindView(R.id.payment_method_label)
    TextView paymentMethodLabel;
    @BindView(R.id.scheduleLabel)
    TextView schedLabel;

    @BindView(R.id.branchLabel)
    TextView branchLabel;
    @BindView(R.id.branchText)
    TextView branch;

    @BindView(R.id.typeLabel)
    TextView typeLabel;
    @BindView(R.id.typeText)
    TextView type;

    /**
     * Several methods cast this to CheckoutPresenter (onCreate, setupViews, paymentFailed,
     * paymentSucceed), so any object given through setPresenter must be one, or those casts throw
     * ClassCastException.
     */
    public OrderBaseView presenter;

    /**
     * Raw list that setupViews fills with the cart menu items from AppSessionStore; each
     * setupViews call appends to it rather than replacing its contents.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Created on the first showDiscount call and reused by later calls on the same activity
     * instance.
     */
    public SDKSession paymentSession;

    /**
     * Set from the "isScheduled" intent extra in setupViews, false when the extra is absent.
     */
    public boolean isScheduled;
    /**
     * Read from the intent only when isScheduled is true, so it stays null for unscheduled orders.
     */
    public String scheduledDate;
    /**
     * Comes from the "cashPresented" extra, 0 when absent; setupViews copies it into the
     * presenter's discount field.
     */
    public double cashPresented;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // Binding must come after setContentView, since the @BindView fields are looked up in the
        // inflated layout; binding earlier would leave them null.
        ButterKnife.bind(this);

        // The presenter is given the coupon code and order store right after construction, so
        // updatePaymentTypes runs with both already set.
        this.presenter = new CheckoutPresenter(this);
        ((CheckoutPresenter) presenter).couponCode = AppSessionStore.getInstance().getMukafaaTransactionId();

        // Translations and fonts are applied through the view reference held by the newly built
        // presenter.
        MvpView view = ((CheckoutPresenter) presenter).view;
        view.setupTranslations();
        view.setupFonts();

        ((CheckoutPresenter) presenter).store = AppSessionStore.getInstance().getOrderStore();
        ((CheckoutPresenter) presenter).updatePaymentTypes();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the argument is not an OrderBaseView.
        this.presenter = (OrderBaseView) presenter;
    }

    //region Presenter Listeners...

    @Override
    public void showMessageDialog(String title, String message) {
    }

    @Override
    public void showItemPrompt(String itemTag, String itemId, double quantity, String notes) {
    }

    @Override
    public void showPromotions(ArrayList promotions) {
    }

    @Override
    public void showPrayerTime(PrayerTime prayerTime) {
    }

    @Override
    public void showError(String errorMessage) {
        // Dismissing open dialogs first keeps an earlier dialog from staying on top of the error
        // alert.
        this.dismissDialogs();
        this.showAlertDialog("", errorMessage);
    }

    @Override
    public void showNotice(String message) {
    }

    @Override
    public void showLoyaltyPoints(double points) {
    }

    @Override
    public void showWarning(String warning) {
        // Unlike showError, a warning shows as a short toast instead of an alert dialog.
        dismissDialogs();
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showValidationErrors(ArrayList<String> errors) {
        this.dismissDialogs();
        StringBuilder message = new StringBuilder();
        message.append("");
        // Items are prefixed with "- " and separated by a blank line; errors ["A", "B"] give "-
        // A\n\n- B". An empty list shows an alert with an empty message.
        for (int i = 0; i < errors.size(); i++) {
            message.append("- ").append(errors.get(i)).append((i + 1 != errors.size()) ? "\n\n" : "");
        }
        this.showAlertDialog("", message.toString());
    }

    @Override
    public void showCurrency(String currencyString) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTitle(String message) {
        // Any exception while showing the fragment is printed and swallowed, so the screen stays
        // as it was.
        try {
            dismissDialogs();
            FragmentManager fm = this.getSupportFragmentManager();
            // only show the dialog while the fragment manager still allows it
            if (!fm.isDestroyed()) {
                OrderDialogFragment orderDialogFragment = new OrderDialogFragment();
                // The dialog shown from here is always marked as not scheduled, whatever
                // isScheduled holds.
                orderDialogFragment.scheduled = false;
                orderDialogFragment.show(fm, OrderDialogFragment.class.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTotals(double subtotal, double discount, double totall, double charges, double loyaltyDiscount, int rdmdPts, ArrayList promotions) {
        // The subtotal row is always filled; the delivery, discount and redeemed-points rows below
        // are shown only for a non-zero value and hidden otherwise.
        subtotalText.setText(PriceFormatter.formatPrice(subtotal));

        if (charges != 0) {
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(PriceFormatter.formatPrice(charges));
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }

        if (discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            // The discount is passed as a positive amount and shown with a leading minus; a
            // discount of 1.5 shows as "-" followed by the formatted 1.5.
            discountText.setText("-" + PriceFormatter.formatPrice(discount));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        if (loyaltyDiscount != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            // The label text is built directly and not translated; 150 redeemed points show as
            // "150 pts redeemed".
            redeemedPointsLabel.setText(rdmdPts + " pts redeemed");
            redeemedPoints.setText("-" + PriceFormatter.formatPrice(loyaltyDiscount));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }

        // The earn-points card is hidden for a zero total and shown again for any other total.
        if (totall == 0) {
            vEarnPointsCard.setVisibility(View.GONE);
        } else {
            vEarnPointsCard.setVisibility(View.VISIBLE);
        }

        this.total.setText(PriceFormatter.formatPrice(totall));
    }

    @Override
    public void showHtmlMessage(SpannedString message, boolean shouldVisible) {
        // The flag works inversely: true hides the VAT row and false shows it.
        vatLayout.setVisibility(shouldVisible ? View.GONE : View.VISIBLE);

        tax.setText(message);
        // The label joins the concept's VAT rate with the translated word; a rate of 10 with no
        // "vat" translation gives "10% VAT".
        taxLabel.setText(AppSessionStore.getInstance().getConcept().getVatRate() + "% " + AppSessionStore.getInstance().translateWithDefault("vat", "VAT"));
    }

    @Override
    public void showTableName(String tableName) {
    }

    @Override
    public void clearCart2() {

    }

    @Override
    public void invalidCustomerID() {

    }

    @Override
    public void invalidTransactionMode() {

    }

    @Override
    public void invalidCardDetails() {

    }

    @Override
    public void navigateToConfirmation() {
        // Also reached from paymentFailed when the SDK reports no charge, so a missing charge
        // surfaces as the "card_failed" error.
        showError(AppSessionStore.getInstance().translate("card_failed"));
    }

    @Override
    public void refreshCart() {

    }

    //endregion Presenter Listeners...

    //region Functions...
    @Override
    public void setupTranslations() {
        // Translations calls supply an English default, while the ViewInflater calls pass only a
        // key.
        Translations.setTranslatedText("order_summary", "ORDER SUMMARY", title);
        Translations.setTranslatedButtonText("back", "Back", back);
        ViewInflater.setTranslatedText("order_details_caps", detailsLabel);
        Translations.setTranslatedText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        Translations.setTranslatedText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        Translations.setTranslatedText("price_caps", "PRICE", priceLabel);

        ViewInflater.setTranslatedText("subtotal", subtotalLabel);
        ViewInflater.setTranslatedText("subtotal", subtotalLabel);
        ViewInflater.setTranslatedText("promo_discount", discountLabel);
        ViewInflater.setTranslatedText("delivery", deliveryLabel);
        ViewInflater.setTranslatedText("tax", taxLabel);


        Translations.setTranslatedButtonText("confirm_caps", "CONFIRM", confirm);
        ViewInflater.setTranslatedText("total_label", totalLabel);
        // The schedule label is upper-cased after translation, so a translated value is shown in
        // capitals as well.
        schedLabel.setText(AppSessionStore.getInstance().translateWithDefault("schedule", "SCHEDULE").toUpperCase());

        Translations.setTranslatedText("payment_details_caps", "PAYMENT DETAILS", paymentLabel);
        ViewInflater.setTranslatedText("payment_method_caps", paymentMethodLabel);

        Translations.setTranslatedText("branch_caps", "BRANCH", branchLabel);
        Translations.setTranslatedText("order_type_caps", "ORDER TYPE", typeLabel);
        Translations.setTranslatedText("table_number_caps", "TABLE NUMBER", tableNumberLabel);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

        // Each missing extra falls back to a default: false for isScheduled and 0 for
        // cashPresented.
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        cashPresented = getIntent().getDoubleExtra("cashPresented", 0);
        if (isScheduled) {
            scheduledDate = getIntent().getStringExtra("scheduledDate");
            schedLayout.setVisibility(View.VISIBLE);
            // The schedule card is shown only for scheduled orders, with the date formatted
            // through GsonHolder.
            scheduleText.setText(GsonHolder.formatDate(scheduledDate));
        } else {
            schedLayout.setVisibility(View.GONE);
        }
        ((CheckoutPresenter) this.presenter).discount = cashPresented;

        this.back.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(v -> {
            onBackPressed();
        });

        // The cart bar is hidden on this screen, and the item list is laid out as a single
        // vertical column.
        this.cart.setVisibility(View.GONE);
        this.menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the presenter and a mode value of 1, not the items list.
        UpsellAdapter frequentlyOrderedItemsAdapter = new UpsellAdapter(this.presenter, 1);
        this.menuItemsRecyclerView.setAdapter(frequentlyOrderedItemsAdapter);
        items.addAll(AppSessionStore.getInstance().getCartMenuItems());
        confirm.setOnClickListener(onClick -> {
            // Confirming hands off to the presenter; this activity does not build the order
            // itself.
            presenter.submitOrder();
        });

        // The stored payment value is compared without regard to case; a value that matches none
        // of the four types leaves the payment method text unchanged.
        String paymentType = AppSessionStore.getInstance().getOrderPayment().getValue();

        if (paymentType.equalsIgnoreCase(PaymentType.CASH.getValue())) {
            ViewInflater.setTranslatedText("cash", paymentMethodText);
        } else if (paymentType.equalsIgnoreCase(PaymentType.CARD.getValue())) {
            Translations.setTranslatedText("online_card_payment", "Online Card Payment", paymentMethodText);
        } else if (paymentType.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            ViewInflater.setTranslatedText("card_on_delivery", paymentMethodText);
        } else if (paymentType.equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())) {
            ViewInflater.setTranslatedText("apple_pay", paymentMethodText);
        }

        // Only pickup, dine-in and delivery set a label; any other order type leaves the type text
        // unchanged.
        switch (AppSessionStore.getInstance().getOrderType()) {
            case PICKUP:
                ViewInflater.setTranslatedText("pickup", type);
                break;
            case DINE_IN:
                ViewInflater.setTranslatedText("dine_in", type);
                break;
            case DELIVERY:
                ViewInflater.setTranslatedText("delivery", type);
                break;
        }

        // The store name is looked up for the current locale tag; if any part of the lookup
        // throws, the branch text is left unchanged.
        try {
            branch.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This only ever shows the table card; an empty table number leaves its visibility as the
        // layout set it.
        if (!AppSessionStore.getInstance().getDineInTableNumber().isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(AppSessionStore.getInstance().getDineInTableNumber());
        }
    }
    //endregion Functions...

    @Override
    public ActivityResultLauncher getOrderState() {
        // AndroidX requires launchers to be registered before the activity is started, so this
        // must be called early in the lifecycle; the result callback does nothing.
        return this.registerForActivityResult(new IntentContract(), (resultCode) -> {
        });
    }

    @Override
    public void showDiscount(double discount, String orderID) {
        // With no stored country the SDK is initialised with an empty key.
        SupportedCountry country = AppSessionStore.getInstance().getCountry();
        String code = country != null ? country.tapLive : "";
        GoSellSDK.init(this, code, getPackageName());

        GoSellSDK.setLocale(AppHelper.getInstance().getLanguageCode());

        // The SDK theme is a shared singleton, so these settings are applied again on every
        // showDiscount call before the session starts.
        ThemeObject
                .getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(AppHelper.getInstance().getLanguageCode())
                .setHeaderFont(Fonts.getRegularTypeface())
                .setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(ErrorLogger.getThemeColor(this))
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, company.tap.gosellapi.R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, company.tap.gosellapi.R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_camera))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(Fonts.getBoldTypeface())
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1))
                .setDialogTextSize(14);

        // Reusing the session keeps one SDKSession per activity, but the delegate and payment data
        // source are set up again on each call.
        if (paymentSession == null) {
            paymentSession = new SDKSession();
        }

        // The dialing code loses its "+" so it can be removed from the mobile number below.
        String formattedDialCode = AppSessionStore.getInstance().getConcept().getDialingCode().replace("+", "");

        paymentSession.addSessionDelegate(this);
        paymentSession.instantiatePaymentDataSource();
        paymentSession.setTransactionCurrency(new TapCurrency(AppSessionStore.getInstance().getConcept().getCurrencySymbol()));

        Customer customer = SessionStore.getInstance().getCustomer();

        // With dial code "+973" and mobile "+97333334444", the "+" is removed to give
        // "97333334444", then the first "973" is removed, leaving the local number "33334444".
        PhoneNumber phoneNumber = new PhoneNumber(formattedDialCode, customer.getAttributes().getMobile().replace("+", "").replaceFirst(formattedDialCode, ""));

        // The customer is built with no SDK id, and the app's customer id is passed as metadata so
        // the charge can be linked back to it.
        paymentSession.setCustomer(new company.tap.gosellapi.open.models.Customer.CustomerBuilder
                (null)
                .email(customer.getAttributes().getEmail())
                .firstName(customer.getAttributes().getFirstName())
                .lastName(customer.getAttributes().getLastName())
                .metadata(customer.getId())
                .phone(phoneNumber).build());

        // BigDecimal.valueOf uses the double's shortest decimal string, so an amount of 2.1
        // reaches the session as 2.1.
        paymentSession.setAmount(BigDecimal.valueOf(discount));

        // The order id fills several reference fields, and one field joins the current time in
        // milliseconds, " _ " and the order id, so repeated attempts for the same order get
        // different values.
        Reference reference = new Reference(getPackageName(), "tap", "card", orderID, System.currentTimeMillis() + " _ " + orderID, orderID);
        paymentSession.setPaymentReference(reference);
        paymentSession.isUserAllowedToSaveCard(false); // true to allow saving the card
        paymentSession.isRequires3DSecure(true);  // true for a 3DS Card Transaction
        paymentSession.setTransactionMode(TransactionMode.PURCHASE);
        paymentSession.setPostURL("https://api.payments.example/webhook/tap/feedback");

        // Starting the session hands control to the SDK's payment screen; results come back
        // through the delegate methods below.
        paymentSession.start(this);
    }

    //region Tap Function...
    @Override
    public void savedCardsList(CardsList cardsList) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token, boolean b) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token) {

    }

    @Override
    public void authorizationFailed(Authorize authorize) {

    }

    @Override
    public void authorizationSucceed(Authorize authorize) {

    }

    @Override
    public void backendUnknownError(String s) {

    }

    @Override
    public void cardSavingFailed(Charge charge) {

    }

    @Override
    public void cardSaved(Charge charge) {

    }

    @Override
    public void userEnabledSaveCardOption(boolean enabled) {

    }

    @Override
    public void paymentFailed(Charge charge) {
        // A failed charge that still has an id is sent to the presenter for verification with
        // false; a null charge goes straight to the "card_failed" error.
        if (charge != null) {
            String chargeId = charge.getId();
            ((CheckoutPresenter) this.presenter).verifyPaymentCharge(chargeId, false);
        } else {
            navigateToConfirmation();
        }
    }

    @Override
    public void paymentSucceed(Charge charge) {
        // A successful charge is verified through the presenter with true, not treated as final
        // here.
        String chargeId = charge.getId();
        ((CheckoutPresenter) this.presenter).verifyPaymentCharge(chargeId, true);
    }

    /**
     * SDK errors and the session lifecycle events below cause no change on screen.
     */
    @Override
    public void sdkError(GoSellError goSellError) {
    }

    @Override
    public void sessionCancelled() {
    }

    @Override
    public void sessionFailedToStart() {
    }

    @Override
    public void sessionHasStarted() {
    }

    @Override
    public void sessionIsStarting() {
    }
    //endregion Tap Function...
}
