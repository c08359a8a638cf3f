/*
 * Runs the checkout payment screen. It binds the views, shows the totals, the payment-type cards,
 * the loyalty-points and Mukafaa redemption controls and the schedule panel, and pays by card
 * through the goSell SDK or with a saved-card token. A CheckoutPresenter is created in onCreate
 * with this activity as its view, and every shown use of the presenter field casts it to that
 * class. The presenter calls back into the OrderView methods here (setupViews, showTotals,
 * showPromotions and others), which update the views and the state kept in AppSessionStore and
 * SessionStore. Payment results come back through the SessionDelegate callbacks, the two
 * activity-result launchers and onActivityResult, and most failure callbacks end in
 * navigateToConfirmation. Values pushed into pointsSubject pass through a latest-only Flowable and
 * a 500 ms delay before they reach a LoyaltyCheckListener on the main thread.
 */
package com.ixravel.payment.views;

import common.Fonts;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jasmisbahrain.android.R;
import com.peldalio.sdk.android.core.IntentContract;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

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

import app.checkout2.CheckoutPresenter;
import app.checkout2.OrderBaseView;
import app.checkout2.OrderView;
import callbacks.PresenterCallback;

import app.favorites.UpsellAdapter;

import dialogs.InfoDialogFragment;
import dialogs.OptionsDialogFragment;
import app.cards.SavedCardsDialog;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.Constants;
import app.cart.MessageSeverity;
import app.cart.SessionStore;

import app.payment.BeldedorLauncher;
import app.payment.PaymentDialogHelper;
import app.payment.PaymentCallback;
import paymentflow.PaymentDialog;
import app.payment.PaymentDialogClickListener;
import app.payment.PaymentFinisher;

import app.adapters.ServiceChargeAdapter;
import app.main.menu.NavClickListener;
import app.api2.ApiClient;
import config.ApiConfig;
import app.api3.CustomerApi;
import app.api3.OrderApi;

import app.config.RemoteConfig;
import config.AppConstants;
import app.analytics.CheckoutCallback;
import translation.Translations;
import app.logging.Logger2;
import app.common.AddressClickListener;
import views.ViewInflater;
import logging.ErrorLogger;
import events.EventLog;
import ui.BaseView;
import json.GsonHolder;
import payments.PaymentSessionData;
import tasks.DelayedRunnable;
import formatting.PriceFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDelay;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import util.Checks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import cart.TaggedValue;

import org.threeten.bp.LocalDate;

/**
 * Several OrderView callbacks carry this screen's own actions: showDiscount starts the goSell card
 * session, showTableName opens the payment dialog, clearCart2 hides the schedule panel,
 * hideProgress shows the scheduled-order result, and showTitle shows the placed-order dialog.
 */
public class PaymentActivity extends BaseActivity implements OrderView, SessionDelegate, OnDateSelectedListener {

    public static final int STATE_UNSET = 0;

    /**
     * Time chosen in the schedule panel. openSchedulePanel sets it to the current time the first
     * time the panel is configured, updateScheduledDate copies the picker into it, and
     * hideProgress formats it into the scheduled-order text.
     */
    public Date scheduledDate;

    /**
     * Reset to the current time each time the schedule picker is configured, and used as the
     * picker's default date.
     */
    public Date currentDate;

    /**
     * Shared RemoteConfig instance. setupViews waits for its task to complete before it runs a
     * LoyaltyCheckListener.
     */
    public final RemoteConfig rxBus = RemoteConfig.getInstance();

    /**
     * Gets a layout manager and adapter only when showTotals receives a non-empty charges list.
     */
    @BindView(R.id.rv_service_charge)
    RecyclerView rvServiceCharge;

    /**
     * Set by showTitle and added to every payment log line, so it is null in any log written
     * before showTitle runs.
     */
    public String  orderReference;

    /**
     * Turns true only when the order store's image string is non-null and non-empty. It decides
     * whether setupViews shows the image card or the text branch and order-type cards.
     */
    public boolean hasBranchImage = false;

    /**
     * Read from the launching intent only when isScheduled is true. setupViews joins it with
     * goodSelectedDate as "day date" for the schedule text, and hideProgress sets it back to null.
     */
    public String goodDaySelected;

    public String goodSelectedDate;

    @BindView(R.id.payment_title)
    TextView title;

    /**
     * Created in setupViews, so refreshCart, which only notifies this adapter, needs setupViews to
     * have run first.
     */
    public UpsellAdapter menuItemsAdapter;

    @BindView(R.id.horizontalRecycler)
    RecyclerView menuItemsRecyclerView;

    @BindView(R.id.payment_disclaimer)
    AppCompatTextView disclaimer;

    @BindView(R.id.subtotal_text)
    TextView subtotalText;

    @BindView(R.id.discount_text)
    TextView discountText;

    @BindView(R.id.delivery_text)
    TextView deliveryText;

    @BindView(R.id.delivery_layout)
    LinearLayout deliveryLayout;

    @BindView(R.id.vat_layout)
    LinearLayout vatLayout;

    @BindView(R.id.payment_total)
    TextView total;

    @BindView(R.id.payment_back)
    MaterialButton back;

    @BindView(R.id.checkout_order_type)
    AppCompatTextView orderTypeLabel;

    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;

    @BindView(R.id.remove_sched)
    ImageView removeSched;

    @BindView(R.id.remove_label)
    AppCompatTextView removeLabel;

    @BindView(R.id.card_cancel)
    AppCompatTextView cancelButton;

    @BindView(R.id.card_confirm)
    MaterialButton confirmButton;

    @BindView(R.id.pick_a_day_label)
    AppCompatTextView pickADayLabel;

    @BindView(R.id.pick_a_time_label)
    AppCompatTextView pickATimeLabel;

    // Cart
    @BindView(R.id.cart_fragment)
    ConstraintLayout cart;

    @BindView(R.id.request_otp)
    MaterialButton requestOTP;

    @BindView(R.id.stub_image)
    ImageView stubImage;

    @BindView(R.id.spacing_top)
    View spacingTop;

    @BindView(R.id.payment_items_label)
    TextView itemsLabel;

    @BindView(R.id.payment_items_quantity_label)
    TextView itemsQuantityLabel;

    @BindView(R.id.price_label)
    TextView priceLabel;

    @BindView(R.id.subtotal_label)
    TextView subtotalLabel;

    @BindView(R.id.delivery_label)
    TextView deliveryLabel;

    @BindView(R.id.total_label)
    TextView totalLabel;

    @BindView(R.id.branch_label)
    TextView branchLabel;

    @BindView(R.id.branch)
    TextView branch;

    @BindView(R.id.branch_value)
    TextView branchvalue2;

    @BindView(R.id.type_label)
    TextView typeLabel;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.modify_branch)
    MaterialCardView branchContainer;

    @BindView(R.id.modify_branch_image)
    MaterialCardView branchImageContainer;

    @BindView(R.id.modify_order)
    MaterialCardView orderTypeContainer;

    @BindView(R.id.button_place_order)
    MaterialButton placeOrder;

    @BindView(R.id.no_sched_layout)
    LinearLayout noSchedLayout;

    @BindView(R.id.with_sched_layout)
    CardView withSchedLayout;

    @BindView(R.id.payment_image_branch)
    ImageView imgBranch;

    @BindView(R.id.order_type_label)
    TextView orderTypeLabel2;

    @BindView(R.id.order_type_location)
    AppCompatTextView orderTypeLocation;

    @BindView(R.id.order_type_panel)
    AppCompatTextView slidingTitle;

    @BindView(R.id.schedule_label)
    AppCompatTextView schedOrderLabel;

    @BindView(R.id.sch_time)
    AppCompatTextView schedTime;

    @BindView(R.id.checkout_remove_layout)
    ConstraintLayout removeLayout;

    @BindView(R.id.payment_schedule_layout)
    CardView schedLayout;

    @BindView(R.id.sched_label)
    TextView schedLabel;

    @BindView(R.id.schedule_text)
    TextView scheduleText;

    @BindView(R.id.payment_available_label)
    TextView availableLabel;

    @BindView(R.id.btn_use_all)
    MaterialButton btnUseAll;

    @BindView(R.id.etPointsInput)
    TextInputEditText etPointsInput;

    @BindView(R.id.datepicker)
    SingleDateAndTimePicker datePicker;

    @BindView(R.id.calendar)
    MaterialCalendarView widget;

    @BindView(R.id.payment_table_number_label)
    TextView tableNumberLabel;

    @BindView(R.id.payment_table_number_layout)
    MaterialCardView tableNumberLayout;

    @BindView(R.id.payment_table_number)
    TextView tableNumber;

    @BindView(R.id.payment_subtotal_label)
    TextView discountLabel;

    @BindView(R.id.mukafaa_label)
    TextView mukafaaLabel;

    @BindView(R.id.remove_mukafaa)
    TextView mukafaaRemove;

    @BindView(R.id.mukafaa_number)
    TextView mukafaaSar;

    @BindView(R.id.mukafaa_container)
    LinearLayout mukafaaLayout;

    @BindView(R.id.redeemed_points_label)
    TextView redeemedPointsLabel;

    @BindView(R.id.redeemed_points_bold)
    TextView redeemedPointsBold;

    @BindView(R.id.redeemed_points)
    TextView redeemedPoints;

    @BindView(R.id.discount_layout)
    LinearLayout discountLayout;

    @BindView(R.id.mukafaa_numbers)
    ConstraintLayout mukafaaNumbers;

    @BindView(R.id.redeemed_points_layout)
    LinearLayout redeemedPointsLayout;

    @BindView(R.id.payment_financial_label)
    TextView financialLabel;

    @BindView(R.id.payment_financial_value)
    TextView financialValue;

    @BindView(R.id.payment_financial_container)
    ConstraintLayout financialContainer;

    @BindView(R.id.payment_financial_card)
    MaterialCardView financialCard;

    @BindView(R.id.ll_loyalty_points_payment)
    ConstraintLayout loyaltyPointsPayment;

    @BindView(R.id.loyaltyPointsPaymentContainer)
    MaterialCardView loyaltyPointsPaymentContainer;

    @BindView(R.id.pointsLayout)
    ConstraintLayout pointsLayout;

    @BindView(R.id.payment_loyaltyLabel)
    TextView loyaltyLabel;

    @BindView(R.id.loyalty_label)
    TextView howMuchLabel;

    @BindView(R.id.loyalty_number)
    EditText loyaltyNumber;

    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @BindView(R.id.phone_number_label)
    AppCompatTextView phoneNumberLbl;

    @BindView(R.id.loyalty_number_label)
    AppCompatTextView loyaltyNumberLbl;

    @BindView(R.id.or_label)
    AppCompatTextView or;

    @BindView(R.id.loyaltyImageSelected)
    ImageView loyaltyImageSelected;

    @BindView(R.id.loyaltyLabel)
    AppCompatTextView useLoyaltyPointsLabel;

    @BindView(R.id.loyaltyPointsAdditionalInfo)
    AppCompatTextView loyaltyPointsAdditionalInfo;

    @BindView(R.id.cv_mukafaa)
    MaterialCardView mukafaaPayment;

    @BindView(R.id.card_mukafaa_container)
    ConstraintLayout cardMukafaaContainer;

    @BindView(R.id.card_tv_mukafaa_bank)
    AppCompatTextView cardTvMukafaaBank;

    @BindView(R.id.card_tv_mukafaa_rewards)
    AppCompatTextView cardTvMukafaaRewards;

    @BindView(R.id.chooseMethodLabel)
    AppCompatTextView chooseMethodLabel;

    @BindView(R.id.payment_type_container)
    LinearLayout paymentTypeContainer;

    /**
     * Taken from the intent's totalPrice extra, defaulting to 0. The loyalty-points container is
     * shown only when this is above zero.
     */
    public double totalPrice = 0;

    /**
     * Assigned from the intent in onCreate and read by setupViews to show or hide the schedule
     * card.
     */
    public boolean isScheduled;

    /**
     * Holds the last amount showTotals wrote into the total field.
     */
    public double lastTotal = 0.0f;

    /**
     * Declared as OrderBaseView, but each shown use casts it to CheckoutPresenter, so anything
     * passed to setPresenter must be that class.
     */
    public OrderBaseView presenter;

    /**
     * The card payment dialog opened last. When navigateToConfirmation offers no cash fallback, it
     * dismisses this dialog.
     */
    public PaymentDialog paymentDialog;

    public OptionsDialogFragment optionsDialog;

    /**
     * Set each time the saved-cards dialog is built in showSelectionDialog.
     */
    public SavedCardsDialog selectionDialog;

    public InfoDialogFragment infoDialog;
    /** The saved card's CVV dialog while it is shown. */
    public androidx.fragment.app.DialogFragment paymentHelper;
    /** The save-card prompt while it is shown. */
    public androidx.fragment.app.DialogFragment pendingDialog;

    /**
     * Registered in onCreate and returned by getOrderState. Its result decides between completing
     * the order and marking a refresh for the next onResume.
     */
    public ActivityResultLauncher intentLauncher;

    /**
     * Registered in onCreate. Its results go to a PaymentCallback for this activity.
     */
    public ActivityResultLauncher cardLauncher;

    /**
     * Created on the first card session and reused by later calls to showDiscount, which configure
     * it again each time.
     */
    public SDKSession sdkSession;

    /**
     * Null until showPromotions inflates the cash card, so each use checks for null or relies on
     * hasCashOption.
     */
    public MaterialCardView cashPaymentCard;

    public AppCompatTextView cashLabel;

    /**
     * Null until showPromotions inflates the card-payment card. Guarded by null checks or by
     * hasCardOption.
     */
    public MaterialCardView cardPaymentCard;

    public AppCompatTextView cardNameLabel;

    /**
     * Holds the shared card-on-delivery / card-on-pickup card. Null until showPromotions inflates
     * it, and guarded by hasCodOption.
     */
    public MaterialCardView cardOnDeliveryCard;

    public AppCompatTextView cardOnNameLabel;

    /**
     * Keeps the "coupon already applied" highlighting in setupViews and showPromotions from
     * running twice. selectCashPayment clears it when the presenter holds no coupon.
     */
    public boolean mukafaaActivated = false;

    /**
     * Cleared by hideProgress once an order is scheduled. While it is false, openSchedulePanel
     * still expands the panel but leaves the picker unconfigured.
     */
    public boolean scheduleEnabled = true;

    /**
     * Whole number of points taken from the input field. It is passed to submitOrder and checked
     * by onActivityResult before the order is placed automatically.
     */
    public int pointsToRedeem = 0;

    /**
     * Holds the points-stream subscriber that setupViews creates, so the stream can be cancelled
     * together with anything else added here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Entry point of the points-input stream. As a PublishSubject it passes a value on only to
     * subscribers that already exist.
     */
    public final PublishSubject pointsSubject = PublishSubject.create();
    /**
     * The subject wrapped with the LATEST backpressure strategy in the constructor. setupViews
     * delays it and subscribes to it.
     */
    public final Flowable pointsFlowable;

    /**
     * Makes showPromotions inflate the payment cards only once for each activity instance.
     */
    public boolean paymentTypesInflated = false;

    /**
     * One instance, so applyPointsInput can remove it and add it back around its own edits of the
     * field.
     */
    public final InputTextWatcher pointsTextWatcher;
    /**
     * Set when a payment intent ends without success. onResume passes it to submitOrder once and
     * then clears it.
     */
    public boolean refreshPending;

    /**
     * Set when showPromotions inflates the card-on-delivery/pickup card. updateMukafaaState and
     * selectCashPayment use it before touching cardOnDeliveryCard.
     */
    public boolean hasCodOption = false;

    /**
     * Set when the card-payment card is inflated. It guards access to cardPaymentCard.
     */
    public boolean hasCardOption = false;

    /**
     * Set when the cash card is inflated. It guards the stroke reset on cashPaymentCard in
     * updateMukafaaState.
     */
    public boolean hasCashOption = false;

    /**
     * Constructor Function
     */
    public PaymentActivity() {
        // mode is fixed to LATEST, so the subject is wrapped to keep only the newest pending value
        // while the subscriber is busy, and older values are dropped.
        BackpressureStrategy mode = BackpressureStrategy.LATEST;
        // Turns the subject into a Flowable so that a backpressure operator can be applied.
        Flowable source = new FlowableFromObservable(pointsSubject);
        Flowable flowable = source;
        switch (mode) {
            case DROP:
                flowable = new FlowableOnBackpressureDrop(source);
                break;
            case LATEST:
                flowable = new FlowableOnBackpressureLatest(source, null);
                break;
            case MISSING:
                break;
            case ERROR:
                flowable = new FlowableOnBackpressureError(source);
                break;
            default: {
                int capacity = Flowable.bufferSize();
                Checks.verifyPositive(capacity, "capacity");
                flowable = new FlowableOnBackpressureBuffer(source, capacity, true, false, Functions.EMPTY_ACTION, null);
                break;
            }
        }
        // Assigned here because the field is final. setupViews builds the delayed, main-thread
        // subscription on top of it.
        pointsFlowable = flowable;
        // Built once so applyPointsInput can detach and reattach the same watcher.
        pointsTextWatcher = new InputTextWatcher(this, 1);
        refreshPending = false;
    }

    /**
     * Listen onCreate State
     * @param savedInstanceState the saved state
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because it looks up every @BindView id
        // in the inflated layout, and the calls below need those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);

        ButterKnife.bind(this);

        // When the screen is opened from the upsell page and MainActivity.instance exists, a
        // DelayedRunnable is posted to the main looper 300 ms later. Any exception here is printed
        // and ignored.
        if(getIntent().getBooleanExtra("fromUpsellPage", false))
        {
            try {
                if(MainActivity.instance != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(4), 300L);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.0);
        // The presenter gets this activity as its view, and the rest of onCreate goes through it.
        presenter = new CheckoutPresenter(this);

        // Assigns and tests in one step. isScheduled is stored even when false, and the two
        // schedule strings are read only when it is true.
        if(isScheduled = getIntent().getBooleanExtra("isScheduled", false)) {
            goodSelectedDate = getIntent().getStringExtra("goodSelectedDate");
            goodDaySelected = getIntent().getStringExtra("goodDaySelected");
        }

        CheckoutPresenter addressPresenter = (CheckoutPresenter) presenter;
        // The loyalty is fetched only with a customer in session; its answer sets up the views.
        if (SessionStore.getInstance().getCustomer() != null && androidx.compose.ui.platform.h_2.d() != null) {
            ApiClient.getCustomerClient().getLoyalty(androidx.compose.ui.platform.h_2.d(), new app.checkout2.PaymentResultHandler(addressPresenter, 2));
        }

        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) presenter;
        // Copies the saved Mukafaa transaction id into the presenter's coupon code.
        // onActivityResult writes the same value when a redemption succeeds.
        checkoutPresenter.couponCode = AppSessionStore.getInstance().getMukafaaTransactionId();
        // Translations and fonts are set through the presenter's view reference, before the store
        // is assigned and payment types are requested.
        OrderView view = checkoutPresenter.view;
        view.setupTranslations();
        view.setupFonts();
        // The presenter's store comes from the session's order store, the same store later passed
        // to submitOrder.
        checkoutPresenter.store = AppSessionStore.getInstance().getOrderStore();

        ((CheckoutPresenter)presenter).updatePaymentTypes();

        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are registered in onCreate.
        // Only a processed intent (the transaction succeeded) completes the order; a failed or
        // cancelled one leaves it to pay again.
        this.intentLauncher = registerForActivityResult(new IntentContract(), details -> {
            if (details != null && details.getState() == com.peldalio.shared.datasource.network.model.common.State.INTENT_PROCESSED) {
                ((CheckoutPresenter) presenter).submitOrderRatings();
            } else {
                // The next onResume passes true to submitOrder and then clears the flag.
                refreshPending = true;
            }
        });
        // Results from the card activity are handled by a PaymentCallback bound to this activity.
        this.cardLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PaymentCallback(this));
    }

    /**
     * Listen onResume State
     */
    @Override
    public final void onResume() {
        // Runs each time the screen comes back. It shows the loading dialog, recomputes the totals
        // with zero redeemed points, and requests the customer's saved cards again.
        super.onResume();

        // Show loading
        showLoadingDialog();

        // Update the checkout totals
        ((CheckoutPresenter)presenter).submitOrder(false, AppSessionStore.getInstance().getOrderStore(), null, 0, this.refreshPending);

        CheckoutPresenter checkoutPresenter = (CheckoutPresenter) presenter;
        ApiClient client = ApiClient.getCustomerClient();
        String customerId = androidx.compose.ui.platform.h_2.d();
        PresenterCallback callback = new PresenterCallback(checkoutPresenter, 0);
        // Requests the saved cards for the id returned by h_2.d(). The answer goes to a
        // PresenterCallback for the presenter.
        client.enqueue(((CustomerApi) client.service).getCustomerCards(ApiConfig.current.getHeaders(), customerId), callback);

        // Cleared after use, so only the first resume after a failed or cancelled intent passes
        // true.
        this.refreshPending = false;
    }

    /**
     * Handles the Al Rajhi Mokafa'a result.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. Every other result only reaches the
        // base class.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                final String transactionId = data.getStringExtra("transaction_id");
                final String alrajhiAmount = data.getStringExtra("alrajhi_amount");

                ((CheckoutPresenter)presenter).couponCode = transactionId;
                Translations.saveValue(AppSessionStore.getInstance().preferences, "MukafaaTransactionId", transactionId);

                // Update the checkout totals
                ((CheckoutPresenter)presenter).submitOrder(false, AppSessionStore.getInstance().getOrderStore(), null, pointsToRedeem, false);

                // Marks the Mukafaa card as active in the theme colour, hides the number fields
                // and the OTP button, and brings back place order.
                mukafaaPayment.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);

                // Places the order straight away only when no payment type is chosen, the
                // presenter's total equals the returned amount exactly, no points are used and the
                // order is not delivery. For example, a total of 40.0 and an amount of "40" clicks
                // cash and then place order.
                if (AppSessionStore.getInstance().getOrderPayment() == PaymentType.NONE && ((CheckoutPresenter)presenter).getTotalPrice() == Float.parseFloat(alrajhiAmount) && this.pointsToRedeem <= 0 && (AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY)) {
                    cashPaymentCard.performClick();
                    placeOrder.performClick();
                }
            }
        }
    }

    /**
     * Setup the translations
     */
    @Override
    public final void setupTranslations() {
        // General
        Translations.setButtonText("back", "Back", back);

        // Order Payment
        title.setText(AppSessionStore.getInstance().translateWithDefault("order_summary","ORDER SUMMARY").toUpperCase());
        androidx.compose.ui.platform.h_2.u("choose_method", "CHOOSE METHOD", chooseMethodLabel);

        // cashLabel exists only after showPromotions inflates the cash card. showPromotions calls
        // this method again afterwards to fill it in.
        if(cashLabel != null) {
            cashLabel.setText(AppSessionStore.getInstance().translate("cash"));
        }

        pickADayLabel.setText(AppSessionStore.getInstance().translateWithDefault("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(AppSessionStore.getInstance().translateWithDefault("pick_a_time", "PICK A TIME").toUpperCase());
        cancelButton.setText(AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL").toUpperCase());
        confirmButton.setText(AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM").toUpperCase());

        // If the place_order_now key translates to CHOOSE METHOD, ignoring case, the fixed English
        // text is used instead of that translation.
        if(AppSessionStore.getInstance().translateWithDefault("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")){
            placeOrder.setText("PLACE ORDER NOW");
        }else{
            Translations.setButtonText("place_order_now", "PLACE ORDER NOW", placeOrder);
        }

        androidx.compose.ui.platform.h_2.u("schedule_order_caps", "SCHEDULE ORDER", schedOrderLabel);

        androidx.compose.ui.platform.h_2.u("schedule_order_caps", "SCHEDULE ORDER", slidingTitle);
        androidx.compose.ui.platform.h_2.u("you_can_remove_the_schedule", "You can remove the schedule by pressing on the \u201cx\u201d button here", removeLabel);
        Translations.setButtonText("back", "Back", back);

        // View Order
        Translations.setLabelText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        Translations.setLabelText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        Translations.setLabelText("price_caps", "PRICE", priceLabel);

        ViewInflater.setTranslatedText("subtotal", subtotalLabel);
        ViewInflater.setTranslatedText("promo_discount", discountLabel);
        ViewInflater.setTranslatedText("delivery", deliveryLabel);
        ViewInflater.setTranslatedText("total_label", totalLabel);

        //schedule label
        schedLabel.setText(AppSessionStore.getInstance().translateWithDefault("schedule", "SCHEDULE").toUpperCase());

        // Checkout Order Details
        Translations.setLabelText("branch_caps", "BRANCH", branchLabel);
        Translations.setLabelText("order_type_caps", "ORDER TYPE", typeLabel);
        Translations.setLabelText("vat_no_caps","VAT NO.", financialLabel);

        // Loyalty points
        Translations.setLabelText("available_loyalty_points", "Available Loyalty Points", availableLabel);
        Translations.setButtonText("use_all_caps", "USE ALL", btnUseAll);
        // Replaces (X) in the template with the translated currency code. With the default text
        // and a code that translates to SAR, the label reads "REDEEM AMOUNT IN SAR".
        howMuchLabel.setText(AppSessionStore.getInstance().translateWithDefault("redeem_amount_in", "REDEEM AMOUNT IN (X)").replace("(X)", AppSessionStore.getInstance().translate(AppSessionStore.getInstance().getConcept().getCurrencyCode())));
        etPointsInput.setHint(AppSessionStore.getInstance().translateWithDefault("loyalty_use_amount_input_hint", "Enter amount here"));
        androidx.compose.ui.platform.h_2.u("no_points_use", "Leave this blank if you don't wanna use your points", loyaltyPointsAdditionalInfo);
        androidx.compose.ui.platform.h_2.u("use_loyalty_points_caps", "USE LOYALTY POINTS", useLoyaltyPointsLabel);

        Translations.setLabelText("table_number_caps", "TABLE NUMBER", tableNumberLabel);
        Translations.setButtonText("request_otp_caps", "REQUEST OTP", requestOTP);

        // ALRAJHI MUKAFAA
        androidx.compose.ui.platform.h_2.u("mukafaa_bank", "Al Rajhi Bank", cardTvMukafaaBank);
        androidx.compose.ui.platform.h_2.u("mukafaa_rewards", "(Mokafa\u2019a Rewards)", cardTvMukafaaRewards);
        // Html.fromHtml turns the <b> tag in the text into bold styling on the label.
        disclaimer.setText(Html.fromHtml(AppSessionStore.getInstance().translateWithDefault("mukafaa_disclaimer", "<b>Disclaimer</b>: The user has to be a registered mobile number with Mokafa'a Al Rajhi Program, otherwise the redemption will not be successful.")));
        androidx.compose.ui.platform.h_2.u("mobile_number", "Mobile Number", phoneNumberLbl);
        androidx.compose.ui.platform.h_2.u("or", "OR", or);
        androidx.compose.ui.platform.h_2.u("loyalty_cic_number", "Loyalty CIC Number", loyaltyNumberLbl);

        // View Order
        Translations.setLabelText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        Translations.setLabelText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        Translations.setLabelText("price_caps", "PRICE", priceLabel);

        ViewInflater.setTranslatedText("subtotal", subtotalLabel);
        ViewInflater.setTranslatedText("promo_discount", discountLabel);
        Translations.setLabelText("al_rajhi_mokafaa","Al Rajhi Mokafa'a", mukafaaLabel);
        Translations.setLabelText("remove_caps", "Remove", mukafaaRemove);

        ViewInflater.setTranslatedText("delivery", deliveryLabel);
    }

    @Override
    public final void showHtmlMessage(SpannedString message, boolean clearCart) {
    }

    /**
     * Starts the Tap card payment session
     */
    @Override
    public final void showDiscount(final double discount, final String discountName) {
        // Picks the country whose SDK key starts the card session. The session is then themed,
        // given the customer, amount and reference, and started.
        SupportedCountry supportedCountry = AppSessionStore.getInstance().getCountry();
        // With no country chosen, the running application's country (as the country list picks it).
        if (supportedCountry == null) {
            // The loop has no break, so when several countries share the application key, the last
            // match wins.
            for (SupportedCountry country : (List<SupportedCountry>) AppSessionStore.loadSupportedCountries(this)) {
                if (country.applicationKey.equalsIgnoreCase(AppSessionStore.getInstance().getApplication().getAttributes().getKey())) {
                    supportedCountry = country;
                }
            }
        }

        // Falls back to an empty key when the application has no country. The SDK is re-initialised
        // on every call.
        GoSellSDK.init(this, supportedCountry != null ? supportedCountry.tapLive : "", getPackageName());
        // The SDK locale and the theme language below both use the app's current language code.
        GoSellSDK.setLocale(AppHelper.getInstance().getLanguageCode());

        // ThemeObject is reached through getInstance, so these colours, fonts and sizes style the
        // SDK's card screens for this session and any later one.
        ThemeObject.getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(AppHelper.getInstance().getLanguageCode())
                .setHeaderFont(Fonts.getRegularTypeface())
                .setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(ErrorLogger.getBackgroundColor(this))
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, company.tap.gosellapi.R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, company.tap.gosellapi.R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card_scan))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(Fonts.getBoldTypeface())
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1))
                .setDialogTextSize(14);

        // The session object is kept between calls, and setup runs again on each one.
        if (sdkSession == null) {
            sdkSession = new SDKSession();
        }

        // The dialing code loses its "+" so it matches the mobile number after that number loses
        // its own "+".
        String dialingCode = AppSessionStore.getInstance().getConcept().getDialingCode().replace("+", "");

        sdkSession.addSessionDelegate(this);
        sdkSession.instantiatePaymentDataSource();
        sdkSession.setTransactionCurrency(new TapCurrency(AppSessionStore.getInstance().getConcept().getCurrencyCode()));

        final Customer customer = SessionStore.getInstance().getCustomer();

        // Splits the mobile into code and local part. With dialing code "+44" and mobile
        // "+447700900123", the code is "44" and the local part is "7700900123", because only the
        // first "44" is removed.
        PhoneNumber number = new PhoneNumber(dialingCode, customer.getAttributes().getMobile().replace("+", "").replaceFirst(dialingCode, ""));
        sdkSession.setCustomer(new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null).email(customer.getAttributes().getEmail())
                .firstName(customer.getAttributes().getFirstName())
                .lastName(customer.getAttributes().getLastName())
                .metadata(customer.getId())
                .phone(number)
                .build());

        // BigDecimal.valueOf uses the double's canonical string form, so 10.1 stays 10.1.
        sdkSession.setAmount(BigDecimal.valueOf(discount));

        // The reference holds the package name, the fixed "tap" and "card", the customer id, the
        // current millis joined to the name argument by " _ ", and the name argument itself. Name
        // N at millis 1000 gives "1000 _ N".
        Reference reference = new Reference(getPackageName(), "tap", "card", customer.getId(), System.currentTimeMillis()+" _ "+discountName, discountName);

        sdkSession.setPaymentReference(reference);

        // Card saving is switched off, 3-D Secure is required, and the transaction is a purchase.
        sdkSession.isUserAllowedToSaveCard(false);

        sdkSession.isRequires3DSecure(true);

        sdkSession.setTransactionMode(TransactionMode.PURCHASE);

        // Set post URL
        sdkSession.setPostURL("https://api.payments.example/webhook/tap/feedback");

        // This activity was added as the session delegate, so the outcome arrives through the
        // SessionDelegate methods below.
        sdkSession.start(this);
    }

    @Override
    public final void backendUnknownError(String error) {
        // Each failure callback logs its reason with the order reference and gateway name, then
        // passes control to navigateToConfirmation, which offers cash or shows an error.
        Logger2.log(MessageSeverity.ERROR,orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(),"Card Payment Failed (Reason: backendUnknownError "+error+")");
        this.navigateToConfirmation();
    }

    @Override
    public final void authorizationFailed(Authorize authorize) {
        Logger2.log(MessageSeverity.ERROR,orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(),"Card Payment Failed (Reason: authorizationFailed)");
        this.navigateToConfirmation();
    }

    @Override
    public final void authorizationSucceed(Authorize authorize) {
    }

    @Override
    public final void cardSaved(Charge charge) {
    }

    @Override
    public final void cardSavingFailed(Charge charge) {
        // This failure is not logged before the fallback, unlike the others.
        this.navigateToConfirmation();
    }

    @Override
    public final void showLoading() {
        showLoadingDialog();
    }

    @Override
    public final void showCurrency(String currency) {
    }

    @Override
    public final void showValidationErrors(ArrayList<String> validationErrors) {
        // Passes the presenter's validation errors to the bulleted alert.
        showErrors(validationErrors);
    }

    /** The order's card payment goes on in the payment dialog (PaymentDialogHelper, PaymentCallback). */
    @Override
    public final void showTableName(String tableName) {
        // The argument is used as the order id for the payment dialog.
        showPaymentDialog(tableName);
    }

    public final void onPaymentUpdated() {
    }

    /**
     * Shows the given messages as a bulleted list
     */
    public final void showErrors(ArrayList errors) {
        // Other dialogs are closed first, so the alert stands alone.
        dismissDialogs();
        StringBuilder builder = new StringBuilder("");
        int index = 0;
        // Each entry gets a "- " prefix and entries are separated by a blank line, so ["A", "B"]
        // becomes "- A\n\n- B". An empty list shows an alert with an empty message.
        while (index < errors.size()) {
            builder.append("- ");
            builder.append((String) errors.get(index));
            index++;
            if (index != errors.size()) {
                builder.append("\n\n");
            }
        }
        showAlertDialog("", builder.toString());
    }

    /**
     * Hides the schedule panel
     */
    @Override
    public final void clearCart2() {
        // Hides the sliding schedule panel completely.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public final void invalidCardDetails() {
        Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(),"Card Payment Failed (Reason: invalidCardDetails)");
        this.navigateToConfirmation();
    }

    @Override
    public final void invalidCustomerID() {
        Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed (Reason: invalidCustomerID)");
        this.navigateToConfirmation();
    }

    @Override
    public final void invalidTransactionMode() {
        Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed (Reason: invalidTransactionMode)");
        this.navigateToConfirmation();
    }

    @Override
    public final void navigateToConfirmation() {
        /* Give the user another opportunity to pay with cash, if visible. */
        if(cashPaymentCard != null && cashPaymentCard.getVisibility() == View.VISIBLE) {
            // If the cash card exists and is visible, the user is asked whether to pay with cash
            // instead. The yes and no answers go to PaymentDialogClickListener instances tagged 0
            // and 1.
            showAlertDialog("", AppSessionStore.getInstance().translateWithDefault("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"), AppSessionStore.getInstance().translate("yes_caps"), new PaymentDialogClickListener(this, 0), AppSessionStore.getInstance().translate("no_caps"), new PaymentDialogClickListener(this, 1));
        } else {
            if(paymentDialog != null) {
                // dismissAllowingStateLoss does not throw if the activity state was already saved.
                paymentDialog.dismissAllowingStateLoss();
            }

            showError(AppSessionStore.getInstance().translate("card_failed"));
        }
    }

    @Override
    public final void paymentSucceed(Charge charge) {
        // The success is logged with the presenter's order id, and the charge id goes to the
        // presenter with true for verification.
        EventLog.logSuccess("Sample Kitchen - Order ID: "+((CheckoutPresenter)presenter).orderId+" -> Tap Card Payment Success");
        ((CheckoutPresenter)presenter).verifyPaymentCharge(charge.getId(), true);
    }

    @Override
    public final void paymentFailed(Charge charge) {
        EventLog.logError("Sample Kitchen - Order ID: "+((CheckoutPresenter)presenter).orderId+" -> Tap Card Payment Failed");
        // If a charge is present, its JSON is logged and its id is verified as failed. If the
        // charge is null, the cash fallback path runs.
        if(charge != null)
        {
            Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed (Charge: "+new Gson().toJson(charge)+")");
            ((CheckoutPresenter)presenter).verifyPaymentCharge(charge.getId(), false);
        }
        else {
            Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed");
            this.navigateToConfirmation();
        }
    }

    @Override
    public final void sdkError(GoSellError goSellError) {
        EventLog.logError("Sample Kitchen - Order ID: "+((CheckoutPresenter)presenter).orderId+" -> Tap Card Payment SDK Error");
        // The error's JSON is added to the log when present. In both cases the fallback follows.
        if(goSellError != null)
        {
            Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed (Reason: sdkError "+new Gson().toJson(goSellError)+")");
        }
        else {
            Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed (Reason: sdkError)");
        }

        this.navigateToConfirmation();
    }

    @Override
    public final void sessionCancelled() {
        // Cancelling only writes log lines. No fallback dialog is shown.
        Logger2.log(MessageSeverity.INFO, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment sessionCancelled");
        Logger2.log(MessageSeverity.WARNING, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment sessionCancelled");
    }

    @Override
    public final void savedCardsList(CardsList cardsList) {

    }

    @Override
    public final void sessionFailedToStart() {
        // The session could not start, so the fallback path runs the same way as for a declined
        // card.
        Logger2.log(MessageSeverity.ERROR, orderReference, ((CheckoutPresenter)presenter).getPaymentGatewayName(), "Card Payment Failed (Reason: sessionFailedToStart)");
        this.navigateToConfirmation();
    }

    @Override
    public final void sessionHasStarted() {

    }

    @Override
    public final void sessionIsStarting() {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // Any object passed in must implement OrderBaseView, and the shown methods also need it to
        // be a CheckoutPresenter.
        this.presenter = (OrderBaseView) presenter;
    }

    @Override
    public final void userEnabledSaveCardOption(boolean b) {

    }

    @Override
    public final void cardTokenizedSuccessfully(Token token) {
    }

    @Override
    public final void cardTokenizedSuccessfully(Token token, boolean isSuccessful) {

    }

    /**
     * Setup the views
     */
    @Override
    public final void setupViews() {
        // Lists the ordered items vertically through an UpsellAdapter built over the presenter.
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuItemsAdapter = new UpsellAdapter(presenter, 1);
        menuItemsRecyclerView.setAdapter(menuItemsAdapter);

        Store store = AppSessionStore.getInstance().getOrderStore();
        // The image flag changes only when the store, its attributes and its image are non-null.
        // Otherwise it keeps its default of false.
        if (store != null && store.getAttributes() != null) {
            String image = store.getAttributes().getImage();
            if(image != null) {
                hasBranchImage = !image.isEmpty();
            }
        }

        // The schedule card shows the intent's day and date formatted by GsonHolder, or stays
        // hidden for unscheduled orders.
        if(isScheduled) {
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(GsonHolder.formatScheduleText(goodDaySelected + " " + goodSelectedDate));
        } else {
            schedLayout.setVisibility(View.GONE);
        }

        String tableName = AppSessionStore.getInstance().getDineInTableNumber();
        // The table number card appears only for a non-empty dine-in table name.
        if(tableName != null && !tableName.isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(tableName);
        }

        // On entry the back button shows, the cart is hidden and the schedule panel is closed.
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        back.setOnClickListener(new PaymentOptionClickListener(this, 4));

        // Totals are first requested here with zero points, and only when an order store is set.
        if(AppSessionStore.getInstance().getOrderStore() != null) {
            ((CheckoutPresenter) presenter).submitOrder(false, AppSessionStore.getInstance().getOrderStore(), null, 0, false);
        }

        AppSessionStore.getInstance().getOrderType();

        // Delivery orders show the formatted first address line. Other types show the store name
        // in the app's locale, when a store is set.
        if(AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY)
        {
            if(AppSessionStore.getInstance().getOrderAddress() != null) {
                orderTypeLocation.setText(ErrorLogger.formatAddress(AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1()));
            }
        }
        else {
            if(AppSessionStore.getInstance().getOrderStore() != null)
            {
                orderTypeLocation.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
            }
        }

        // Sets the order-type text. Delivery also renames the branch heading to ADDRESS, and types
        // without a case keep the layout text.
        switch(AppSessionStore.getInstance().getOrderType()){
            case PICKUP:
                orderTypeLabel.setText(AppSessionStore.getInstance().translate("pickup"));
                break;
            case DINE_IN:
                orderTypeLabel.setText(AppSessionStore.getInstance().translate("dine_in"));
                break;
            case DELIVERY:
                orderTypeLabel.setText(AppSessionStore.getInstance().translate("delivery"));
                branchLabel.setText(AppSessionStore.getInstance().translateWithDefault("address","ADDRESS").toUpperCase());
                break;
            case ELVETRO:
                androidx.compose.ui.platform.h_2.u("elvetro_pickup", "Elvetro", orderTypeLabel);
                break;
            default:
                break;
        }

        // Each listener gets this activity and a tag, so one listener class serves several
        // clickable areas.
        removeSched.setOnClickListener(new PaymentOptionClickListener(this, 0));

        cancelButton.setOnClickListener(new PaymentOptionClickListener(this, 1));

        confirmButton.setOnClickListener(new PaymentOptionClickListener(this, 2));

        // Place order
        placeOrder.setOnClickListener(new PaymentActionListener(this, 3));

        loyaltyPointsPayment.setOnClickListener(new PaymentActionListener(this, 4));

        pointsLayout.setOnClickListener(new NavClickListener(5));

        final Loyalty loyalty = SessionStore.getInstance().getLoyalty();

        // When the loyalty has attributes, a LoyaltyCheckListener for it runs after remote config
        // completes, and the balance label is filled in.
        if(loyalty.getAttributes() != null) {
            rxBus.getTask().addOnCompleteListener(new LoyaltyCheckListener(this, loyalty));
            // The integer test on the balance amount picks the points text. An amount of 25.0
            // passes and the raw current balance is printed. 25.5 fails and
            // PriceFormatter.formatPoints formats the balance. (y) is always the formatted amount.
            if (((int) loyalty.getAttributes().getCurrentBalanceAmount()) == (loyalty.getAttributes().getCurrentBalanceAmount())) {
                loyaltyLabel.setText(AppSessionStore.getInstance().translateWithDefault("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", String.valueOf(SessionStore.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", Constants.defaultPolicy.formatBalance(loyalty.getAttributes().getCurrentBalanceAmount(), true)));
            } else {
                loyaltyLabel.setText(AppSessionStore.getInstance().translateWithDefault("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", PriceFormatter.formatPoints(SessionStore.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", Constants.defaultPolicy.formatBalance(loyalty.getAttributes().getCurrentBalanceAmount(), true)));
            }
        }

        // Delay the points input stream and deliver it to the loyalty listener
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Each value from the points input is pushed back 500 ms on the computation scheduler,
        // then moved to the main thread so the listener can update views.
        Flowable flowable = this.pointsFlowable;
        Scheduler delayScheduler = Schedulers.computation();
        // These null checks repeat the library's argument checks for delay and observeOn, because
        // the operators are built here directly.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (delayScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Flowable delayed = new FlowableDelay(flowable, 500L, unit, delayScheduler, false);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // observeOn uses the default buffer size and does not delay errors.
        Flowable observed = new FlowableObserveOn(delayed, observeScheduler, false, Flowable.bufferSize());
        LoyaltyCheckListener onNext = new LoyaltyCheckListener(this, loyalty);
        // No error handler is supplied, so a stream error goes to RxJava's global error handler.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        // Requests an unbounded number of items from upstream as soon as the subscription starts.
        FlowableInternalHelper.RequestMax onSubscribe = FlowableInternalHelper.RequestMax.INSTANCE;
        if (onSubscribe == null) {
            throw new NullPointerException("onSubscribe is null");
        }
        LambdaSubscriber subscriber = new LambdaSubscriber(onNext, onError, Functions.EMPTY_ACTION, onSubscribe);
        observed.subscribe(subscriber);
        // Adding the subscriber to disposables lets the stream be cancelled with the composite.
        disposables.add(subscriber);

        etPointsInput.addTextChangedListener(pointsTextWatcher);

        this.noSchedLayout.setOnClickListener(new PaymentActionListener(this, 5));

        this.withSchedLayout.setOnClickListener(new PaymentActionListener(this, 6));

        final Customer customer = SessionStore.getInstance().getCustomer();
        // Only a logged-in customer whose account type is not "guest" (ignoring case) can pay with
        // points. The && means the customer is read only when logged in.
        boolean hasLoyalty = SessionStore.getInstance().isLoggedIn() && !(customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));
        boolean withDelivery = false;

        switch(AppSessionStore.getInstance().getOrderType()){
            case PICKUP:
                ViewInflater.setTranslatedText("pickup", type);
                ViewInflater.setTranslatedText("pickup_from_caps", orderTypeLabel2);
                break;
            case DINE_IN:
                ViewInflater.setTranslatedText("dine_in", type);
                ViewInflater.setTranslatedText("dine_in_at_caps", orderTypeLabel2);
                break;
            case DELIVERY:
                ViewInflater.setTranslatedText("delivery", type);
                ViewInflater.setTranslatedText("deliver_to", orderTypeLabel2);
                withDelivery = true;
                break;
            case ELVETRO:
                Translations.setLabelText("elvetro_pickup", "Elvetro", type);
                orderTypeLabel2.setText(AppSessionStore.getInstance().translateWithDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").toUpperCase());
                break;
            default:
                break;
        }

        // Any exception in this block, such as a missing store or address, is printed, and the
        // views after the failing line keep their earlier state.
        try {
            // Display the appropriate text
            Set<PaymentType> allowedPayments = AppSessionStore.getInstance().getApplication().getAttributes().getDeliverPaymentTypes();
            // Non-delivery orders use the pickup payment types and show the store name. Delivery
            // orders keep the delivery types and show the address.
            if(withDelivery == false)
            {
                allowedPayments = AppSessionStore.getInstance().getApplication().getAttributes().getPickupPaymentTypes();
                branch.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                branchvalue2.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
            }
            else {
                branch.setText(ErrorLogger.formatAddress(AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1()));
                branchvalue2.setText(ErrorLogger.formatAddress(AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1()));
            }

            // The points container appears only when the order type's payment types include
            // LOYALTY and the intent total is above zero.
            if (hasLoyalty && allowedPayments.contains(PaymentType.LOYALTY) && totalPrice > 0) {
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
            }

            // Display the branch image and update the attributes accordingly.
            branchImageContainer.setVisibility(View.VISIBLE);
            branchContainer.setVisibility(View.GONE);
            orderTypeContainer.setVisibility(View.GONE);

            if (hasBranchImage) {
                branchImageContainer.setVisibility(View.VISIBLE);
                branchContainer.setVisibility(View.GONE);
                orderTypeContainer.setVisibility(View.GONE);

                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .load(AppSessionStore.getInstance().getOrderStore().getAttributes().getImage()).skipMemoryCache(false)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).apply(imaging.ImageCallback.crossFade()).into(imgBranch);
            } else {
                branchImageContainer.setVisibility(View.GONE);
                branchContainer.setVisibility(View.VISIBLE);
                orderTypeContainer.setVisibility(View.VISIBLE);
            }


        }catch(Exception e){
            e.printStackTrace();
        }

        // VAT information
        Concept concept = AppSessionStore.getInstance().getConcept();
        // The VAT card shows only when both the VAT number and the certificate URL are non-empty.
        // A tap passes the URL to AddressClickListener.
        if (concept != null) {
            String vatNumber = concept.getVatNumber();
            String vatCertificateUrl = concept.getVatCertificateUrl();
            if (vatNumber != null && !vatNumber.isEmpty() && vatCertificateUrl != null && !vatCertificateUrl.isEmpty()) {
                financialValue.setText(vatNumber);
                financialContainer.setOnClickListener(new AddressClickListener(11, this, vatCertificateUrl));
                financialCard.setVisibility(View.VISIBLE);
            } else {
                financialCard.setVisibility(View.GONE);
            }
        } else {
            financialCard.setVisibility(View.GONE);
        }

        // ALRAJHI MUKAFAA
        mukafaaRemove.setOnClickListener(new PaymentActionListener(this, 7));

        cardMukafaaContainer.setOnClickListener(new PaymentActionListener(this, 8));

        requestOTP.setOnClickListener(new PaymentOptionClickListener(this, 3));

        // If the presenter already holds a coupon, the Mukafaa card is highlighted once: the
        // number fields and OTP button hide and place order shows.
        if (((CheckoutPresenter)presenter).hasCoupon() && !mukafaaActivated) {
            mukafaaActivated = true;
            mukafaaPayment.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Setup the toolbars, set the font.
     */
    @Override
    public final void setupFonts() { }

    @OnClick(R.id.btn_request_order)
    public void panel() {
    }

    /**
     * Opens the schedule panel
     */
    public final void openSchedulePanel() {
        // A payment type must be chosen before scheduling. Otherwise only a toast appears and the
        // panel stays closed.
        if(AppSessionStore.getInstance().getOrderPayment() == PaymentType.NONE) {
            Toast.makeText(this, AppSessionStore.getInstance().translate("select_payment_method"), Toast.LENGTH_SHORT).show();
        } else {
            // Allow the user to select the scheduled date
            if(scheduleEnabled) {
                // The calendar is reset to today on each configured opening.
                widget.setSelectedDate(CalendarDay.today());

                Calendar randomCal = new GregorianCalendar();
                randomCal.set(Calendar.HOUR_OF_DAY, 23);
                randomCal.set(Calendar.MINUTE, 59);
                randomCal.set(Calendar.SECOND, 59);
                final Date maxTime = randomCal.getTime();

                currentDate = Calendar.getInstance().getTime();

                // A time chosen earlier is kept. Only the first opening sets it to now.
                if (scheduledDate == null) {
                    scheduledDate = currentDate;
                }

                // A new date-change listener is added on every configured opening.
                datePicker.addOnDateChangedListener(new TaggedValue(this, 1));
                datePicker.setCustomLocale(new Locale(AppHelper.getInstance().getLocaleTag()));
                datePicker.setIsAmPm(true);
                // Days, months and years are hidden, so the picker offers only the time, with
                // AM/PM.
                datePicker.setDisplayDays(false);
                datePicker.setSelectorColor(ContextCompat.getColor(this, android.R.color.white));
                datePicker.setDisplayYears(false);
                datePicker.setDefaultDate(currentDate);
                datePicker.setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
                datePicker.setDisplayMonths(false);
                datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
                datePicker.setSelectedTextColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                datePicker.setTypeface(Fonts.getRegularTypeface());
            }

            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    public static void updateScheduledDate(PaymentActivity activity) {
        // Copies the picker's current value into scheduledDate. The order dialog and hideProgress
        // read that field later.
        activity.scheduledDate = activity.datePicker.getDate();
    }

    /**
     * Pays the order with a saved card token
     */
    public static void payWithSavedCard(PaymentActivity activity, String token, String cvv, boolean saveCard, String orderId) {
        // Builds the saved-card request body, such as {"order": id, "token": t, "save-card":
        // false}, adding "cvv" only when it is non-null and non-empty.
        JsonObject body = new JsonObject();
        body.addProperty("order", orderId);
        body.addProperty("token", token);
        body.addProperty("save-card", Boolean.valueOf(saveCard));
        if (cvv != null && !cvv.isEmpty()) {
            body.addProperty("cvv", cvv);
        }
        ApiClient client = ApiClient.getOrderClient();
        PaymentCallback callback = new PaymentCallback(activity);
        // Sends the body to authorizeCheckoutPayment with the current API headers. The reply goes
        // to a PaymentCallback for this activity.
        client.enqueue(((OrderApi) client.service).authorizeCheckoutPayment(ApiConfig.current.getHeaders(), body), callback);
    }

    /**
     * Shows the order placed dialog and finishes after a delay
     */
    @Override
    public final void showTitle(final String orderReference) {
        // Closes other dialogs, stores the reference for later logs, and shows the unscheduled
        // order dialog.
        dismissDialogs();

        this.orderReference = orderReference;
        try {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // isCanProceedFragmentTransaction decides whether the dialog can be shown. If it
            // cannot, no dialog appears, but the finisher is still posted.
            if(isCanProceedFragmentTransaction(fragmentManager)) {
                final OrderDialogFragment dialogFragment = new OrderDialogFragment();
                dialogFragment.scheduled = false;
                dialogFragment.show(fragmentManager, "OrderDialogFragment");
            }

            final Handler handler = new Handler();
            // A Handler made with no arguments uses the calling thread's looper. The
            // PaymentFinisher runs 2.3 s later.
            handler.postDelayed(new PaymentFinisher(this, 0), 2300L);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLoyaltyPoints(final double discount) {
        // Logs a purchase analytics event with each ordered item's id, localised name, price and
        // quantity, the concept's currency, and the argument as its value.
        Bundle params = new Bundle();

        final ArrayList<MenuItem> items = ((CheckoutPresenter) presenter).menuItems;
        final ArrayList<Bundle> products = new ArrayList<>();
        for(final MenuItem item : items) {
            final Bundle mBundle = new Bundle();
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getId());
            mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName(AppHelper.getInstance().getLocaleTag()));
            mBundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getAttributes().getPrice());
            mBundle.putLong(FirebaseAnalytics.Param.QUANTITY, item.getAttributes().getQuantity());
            products.add(mBundle);
        }

        // Add currency and value
        params.putString(FirebaseAnalytics.Param.CURRENCY, AppSessionStore.getInstance().getConcept().getCurrencyCode());
        params.putDouble(FirebaseAnalytics.Param.VALUE, discount);
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, products);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("purchase", params);

        final ArrayList<MenuItem> orderItems = ((CheckoutPresenter)this.presenter).menuItems;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // After remote config completes, CheckoutCallback receives the ordered items, this
        // activity and the same amount.
        remoteConfig.getTask().addOnCompleteListener(new CheckoutCallback(remoteConfig, orderItems, this, discount, 2));
    }

    @Override
    public final void showMessageDialog(final String id, final String name) {
        // Logs select_promotion with the promotion id and name. Unlike the purchase event, the
        // items here have no quantity.
        Bundle params = new Bundle();

        final ArrayList<MenuItem> items = ((CheckoutPresenter) presenter).menuItems;
        final ArrayList<Bundle> products = new ArrayList<>();
        for(final MenuItem item : items) {
            final Bundle mBundle = new Bundle();
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getId());
            mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName(AppHelper.getInstance().getLocaleTag()));
            mBundle.putDouble(FirebaseAnalytics.Param.PRICE, item.getAttributes().getPrice());
            products.add(mBundle);
        }

        params.putString(FirebaseAnalytics.Param.PROMOTION_ID, id);
        params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, name);
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, products);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("select_promotion", params);
    }

    /**
     * Logs the purchase event
     */
    @Override
    public final void showNotice(final String orderReference) {
        // Writes the argument into the shared saved-extras bundle as purchase_amount and logs it
        // as purchase_event. Nothing happens when that bundle is null.
        final Bundle bundle = AppConstants.savedExtras;
        if(bundle != null) {
            bundle.putString("purchase_amount", orderReference);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("purchase_event", bundle);
        }
    }

    @Override
    public final void showItemPrompt(final String orderId, final String currency, final double totalPrice, final String description) {
        // Posting puts BeldedorLauncher on a later turn of the loop, after the current callback
        // returns.
        new Handler().post(new BeldedorLauncher(this, orderId, totalPrice, currency, description));
    }

    @Override
    public final void showPrayerTime(PrayerTime time) {
        // A notification is shown only when the prayer flag is set. Otherwise the call does
        // nothing.
        if (time.prayer) {
            FirebaseService.showNotification(this, AppSessionStore.getInstance().translateWithDefault("prayer_time_notification", "Prayer Time"));
        }
    }

    /**
     * Show the Payment totals
     */
    @Override
    public final void showTotals(final double subtotal, final double discount, final double delivery, final double total, final double payAtPickup, final int points, final ArrayList charges) {
        // The coupon-or-campaign flag is passed to every price formatted in this method.
        boolean limited = AppSessionStore.getInstance().hasCouponOrCampaign();
        subtotalText.setText(PriceFormatter.formatPrice(Constants.defaultPolicy, subtotal, true, limited, 8));


        // This first discount display is replaced below, once the Mukafaa amount is known.
        if(discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText(PriceFormatter.formatSignedPrice(discount, true, limited, discount > 0.0));
        }
        else {
            discountLayout.setVisibility(View.GONE);
        }

        // Service charges are bound only when present. An empty list leaves whatever adapter was
        // set before.
        if (charges.size() > 0) {
            rvServiceCharge.setLayoutManager(new cart.CartFragment$setTotalPrice$1$1$linearLayoutManager$1(1));
            ServiceChargeAdapter adapter = new ServiceChargeAdapter(charges);
            rvServiceCharge.setAdapter(adapter);
        }

        // The Mukafaa amount saved in preferences, with negative values treated as 0.
        double mukafaaAmount = AppSessionStore.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0.0F);
        if(mukafaaAmount < 0.0) {
            mukafaaAmount = 0.0;
        }
        // The shown discount excludes the Mukafaa part. A discount of 15 with 10 from Mukafaa
        // shows 5. A discount of 10 with 10 from Mukafaa hides the row.
        double amount = (discount - mukafaaAmount);
        discountText.setText(PriceFormatter.formatSignedPrice(amount, true, limited, amount > 0.0));
        discountLayout.setVisibility(amount != 0 ? View.VISIBLE : View.GONE);

        // The Mukafaa row needs a positive amount, a coupon in the presenter, and the order type's
        // allowed payments to include the Mukafaa key. With no amount, the Mukafaa card is also
        // reset by updateMukafaaState.
        if (mukafaaAmount > 0) {
            if (((CheckoutPresenter)presenter).hasCoupon()) {
                Application application = AppSessionStore.getInstance().getApplication();
                boolean alrajhiAllowed = AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY
                        ? application.getAttributes().getAllowedPaymentsDeliver().contains("alrajhi")
                        : application.getAttributes().getAllowedPaymentsPickup().contains("alrajhi");
                if (alrajhiAllowed) {
                    // The amount is shown as a negative number. If formatting gives "12.5", the
                    // row reads "-12.5". "0" and values that already contain "-" are left as they
                    // are.
                    String alrajhiAmount = String.valueOf(PriceFormatter.formatAmount(mukafaaAmount));
                    if(!"0".equals(alrajhiAmount)) {
                        if(!alrajhiAmount.contains("-")) {
                            alrajhiAmount = ("-"+alrajhiAmount);
                        }
                    }

                    mukafaaSar.setText(alrajhiAmount);
                    mukafaaLayout.setVisibility(View.VISIBLE);
                } else {
                    mukafaaLayout.setVisibility(View.GONE);
                }
            } else {
                mukafaaLayout.setVisibility(View.GONE);
            }
        } else {
            mukafaaLayout.setVisibility(View.GONE);
            this.updateMukafaaState(false, false);
        }

        // Shows the redeemed points as "(x) pts" in the theme colour through a font tag, followed
        // by the redeemed text.
        if(points != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            String pointsText = AppSessionStore.getInstance().translateWithDefault("redeemed", "redeemed");
            String boldChunk = AppSessionStore.getInstance().getColorMain();
            String pointsLabel = AppSessionStore.getInstance().translateWithDefault("pts_label", "(x) pts").replace("(x)", String.valueOf(points));
            redeemedPointsBold.setText(HtmlCompat.fromHtml("<font color=" + boldChunk + ">" + pointsLabel + "</font> ", HtmlCompat.FROM_HTML_MODE_LEGACY));
            redeemedPointsLabel.setText(pointsText);

            // The money shown for the points is the smaller of payAtPickup and the presenter's
            // total without discount. 30 and 25 show 25.
            double minimum = Math.min(payAtPickup, ((CheckoutPresenter)presenter).getTotalWithoutDiscount());
            redeemedPoints.setText(PriceFormatter.formatSignedPrice(minimum, true, limited, true));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }

        // Show card for payment
        if(delivery == 0.0 && points > 0) {
            if(total <= 0) {
                this.chooseMethodLabel.setVisibility(View.GONE);
                if(cardOnDeliveryCard != null) {
                    cardOnDeliveryCard.setVisibility(View.GONE);
                }

                if(cardPaymentCard != null) {
                    cardPaymentCard.setVisibility(View.GONE);
                }

                mukafaaPayment.setVisibility(View.GONE);

                if(cashPaymentCard != null) {
                    cashPaymentCard.setVisibility(View.GONE);
                }

                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                if (mukafaaAmount > 0) {
                    mukafaaPayment.setVisibility(View.VISIBLE);
                }
                // Select cash payment by default.
                this.selectCashPayment();
            } else if(subtotal == payAtPickup && total > 0 ) {
                if(cardOnDeliveryCard != null) {
                    cardOnDeliveryCard.setVisibility(View.VISIBLE);
                }

                if(cardPaymentCard != null) {
                    cardPaymentCard.setVisibility(View.VISIBLE);
                }

                mukafaaPayment.setVisibility(View.VISIBLE);

                if(cashPaymentCard != null) {
                    cashPaymentCard.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((CheckoutPresenter)presenter).updatePaymentTypes();

            if (delivery == total && mukafaaAmount == 0) {
                mukafaaPayment.setVisibility(View.GONE);
            }

            if(cardOnDeliveryCard != null) {
                cardOnDeliveryCard.setVisibility(View.VISIBLE);
            }

            if(cardPaymentCard != null) {
                cardPaymentCard.setVisibility(View.VISIBLE);
            }

            if(cashPaymentCard != null) {
                cashPaymentCard.setVisibility(View.VISIBLE);
            }
        }

        // The total field and lastTotal both take the delivery argument, formatted with the same
        // coupon flag.
        this.total.setText(PriceFormatter.formatPrice(Constants.defaultPolicy, delivery, true, AppSessionStore.getInstance().hasCouponOrCampaign(), 8));
        this.lastTotal = delivery;

        final Loyalty loyalty = SessionStore.getInstance().getLoyalty();
        // The Mukafaa amount is taken out of the subtotal given to Use All. A subtotal of 50 with
        // 10 from Mukafaa passes 40.
        double adjustedSubtotal = mukafaaAmount > 0 ? subtotal - mukafaaAmount : subtotal;

        // The Use All handler is replaced on every totals update, so it always works from the
        // latest figures.
        btnUseAll.setOnClickListener(new LoyaltyPointsClickListener(this, loyalty, adjustedSubtotal, amount, total, subtotal));
    }


    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView,
                         CalendarDay date, boolean selected) {
        LocalDate localDate = LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDay());
        // Always ends with a NullPointerException
        throw null;
    }

    @Override
    public final void showWarning(String confirmation) {
        // Closes other dialogs, then shows the message as a short toast.
        this.dismissDialogs();
        Toast.makeText(this, confirmation, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showError(String confirmation) {
        // Closes other dialogs, then shows the message in an alert with an empty title.
        this.dismissDialogs();
        this.showAlertDialog("", confirmation);
    }

    @Override
    public final void refreshCart() {
        // Redraws the ordered items from the adapter's current data.
        menuItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public final ActivityResultLauncher getOrderState() {
        // Lets the presenter start payment intents whose results reach the launcher registered in
        // onCreate.
        return intentLauncher;
    }

    /**
     * Shows the card payment dialog
     */
    public final void showPaymentDialog(String orderId) {
        // Builds a new PaymentDialog on each call, with a PaymentSessionData listener holding the
        // fragment manager and order id, closes other dialogs, and shows it if it is not already
        // added.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (isCanProceedFragmentTransaction(fragmentManager)) {
                (paymentDialog = new PaymentDialog(this)).listener = new PaymentSessionData(this, fragmentManager, orderId, 28);
                dismissDialogs();
                if (paymentDialog != null && !paymentDialog.isAdded()) {
                    paymentDialog.show(fragmentManager, PaymentDialog.class.getSimpleName());
                }
            }
        } catch (Exception e) {
            // A failed fragment transaction is printed, and no dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * Shows the customer's saved cards to pay the order with
     */
    public final void showSelectionDialog(String orderId) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (isCanProceedFragmentTransaction(fragmentManager)) {
                // The cards offered are the customer cards currently held in AppSessionStore. A
                // PaymentDialogHelper for the order handles the card chosen.
                List options = AppSessionStore.getInstance().getCustomerCards();
                PaymentDialogHelper listener = new PaymentDialogHelper(this, orderId);
                SavedCardsDialog dialogFragment = new SavedCardsDialog();
                dialogFragment.cardSelectionListener = listener;
                dialogFragment.cards = options;
                selectionDialog = dialogFragment;
                // The dialog cannot be cancelled, so the user has to go through the dialog's own
                // controls to leave it.
                dialogFragment.setCancelable(false);
                if (!selectionDialog.isAdded()) {
                    selectionDialog.show(fragmentManager, SavedCardsDialog.class.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the available payment types
     * @param upsells the payment types
     */
    @Override
    public final void showPromotions(ArrayList upsells) {
        // On every call the method label is shown, and the Mukafaa card's visibility follows
        // whether the list contains ALRAJHI.
        chooseMethodLabel.setVisibility(View.VISIBLE);
        this.mukafaaPayment.setVisibility(upsells.contains(PaymentType.ALRAJHI) ? View.VISIBLE: View.GONE);

        // Cards are inflated only on the first call. Later calls change only the label and the
        // Mukafaa card.
        if (!paymentTypesInflated) {
            paymentTypesInflated = true;
            PaymentType paymentType = AppSessionStore.getInstance().getOrderPayment();

            // Inflate the payment cards
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View cardView;

            // Each inflated type sets its has*Option flag, so other methods know its card field
            // has been set.
            for (PaymentType upsell : (ArrayList<PaymentType>) upsells) {
                if(upsell == PaymentType.CASH) {
                    hasCashOption = true;
                    cardView = inflater.inflate(R.layout.item_payment_type_cash, (ViewGroup) null);
                    paymentTypeContainer.addView(cardView);
                    cashLabel = (AppCompatTextView)cardView.findViewById(R.id.cash_label);
                    cashPaymentCard = (MaterialCardView)cardView.findViewById(R.id.cash_payment);

                    if(cashPaymentCard != null) {
                        cashPaymentCard.setOnClickListener(new PaymentActionListener(this, 0));
                    }
                } else if(upsell == PaymentType.CARD) {
                    hasCardOption = true;
                    cardView = inflater.inflate(R.layout.item_payment_type_card, (ViewGroup) null);
                    cardNameLabel = (AppCompatTextView)cardView.findViewById(R.id.card_name);
                    // The card-payment card's icons and title come from the supported card types.
                    // The card-on-delivery card below passes no label, so only its icons change.
                    updateCardBrandIcons(
                            cardView.findViewById(R.id.card_mada),
                            cardView.findViewById(R.id.view_mada),
                            cardView.findViewById(R.id.card_visa),
                            cardView.findViewById(R.id.card_master_card),
                            cardNameLabel
                    );
                    paymentTypeContainer.addView(cardView);
                    cardPaymentCard = (MaterialCardView)cardView.findViewById(R.id.card_payment);

                    if(cardPaymentCard != null) {
                        cardPaymentCard.setOnClickListener(new PaymentActionListener(this, 1));
                    }
                } else if((upsell == PaymentType.CARD_ON_DELIVERY) || (upsell == PaymentType.CARD_ON_PICKUP)) {
                    hasCodOption = true;
                    // Card Payment
                    cardView = inflater.inflate(R.layout.item_payment_type_cod_cop, (ViewGroup) null);
                    updateCardBrandIcons(
                            cardView.findViewById(R.id.card_on_mada),
                            cardView.findViewById(R.id.view_on_mada),
                            cardView.findViewById(R.id.card_on_visa),
                            cardView.findViewById(R.id.card_on_master_card),
                            null
                    );
                    paymentTypeContainer.addView(cardView);
                    cardOnNameLabel = (AppCompatTextView)cardView.findViewById(R.id.card_on_name);
                    cardOnDeliveryCard = (MaterialCardView)cardView.findViewById(R.id.card_order_type_payment);

                    if (cardOnNameLabel != null) {
                        cardOnNameLabel.setText(AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY ? AppSessionStore.getInstance().translate("card_on_delivery") : AppSessionStore.getInstance().translate("card_on_pickup"));
                    }

                    // Payment Listeners
                    if(cardOnDeliveryCard != null) {
                        cardOnDeliveryCard.setOnClickListener(new PaymentActionListener(this, 2));
                    }
                }
            }

            final Customer customer = SessionStore.getInstance().getCustomer();
            // Loyalty use needs a logged-in, non-guest customer, as in setupViews.
            boolean hasLoyalty = SessionStore.getInstance().isLoggedIn() && !(customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));
            OrderType orderType = AppSessionStore.getInstance().getOrderType();

            // The same payment-type check as in setupViews, repeated here after inflation.
            // Exceptions are printed and skipped.
            try {
                // Display the appropriate text
                if (orderType == OrderType.DELIVERY) {
                    if (hasLoyalty && AppSessionStore.getInstance().getApplication().getAttributes().getDeliverPaymentTypes().contains(PaymentType.LOYALTY) && totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }

                    branch.setText(ErrorLogger.formatAddress(AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1()));
                } else {
                    // Loyalty payment
                    if (hasLoyalty && AppSessionStore.getInstance().getApplication().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY) && totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }

                    branch.setText(AppSessionStore.getInstance().getOrderStore().getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Applies a coupon the presenter already holds, once, in the same way as setupViews.
            if (((CheckoutPresenter) presenter).hasCoupon() && !mukafaaActivated) {
                mukafaaActivated = true;
                mukafaaPayment.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);
            }

            // Restores the payment type saved in the session by clicking its card, which runs the
            // same handler as a tap.
            if (cashPaymentCard != null && (paymentType == PaymentType.CASH)) {
                cashPaymentCard.performClick();
            } else if (cardPaymentCard != null && (paymentType == PaymentType.CARD)) {
                cardPaymentCard.performClick();
            } else if ((paymentType == PaymentType.CARD_ON_DELIVERY || paymentType == PaymentType.CARD_ON_PICKUP) && cardOnDeliveryCard != null){
                cardOnDeliveryCard.performClick();
            }

            // Now update the translations
            this.setupTranslations();
        }
    }

    @Override
    public final void hideProgress() {
        // Shows the scheduled version of the order dialog, then writes the schedule summary and
        // locks the picker.
        try {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if(isCanProceedFragmentTransaction(fragmentManager)) {
                final OrderDialogFragment dialogFragment = new OrderDialogFragment();
                dialogFragment.scheduled = true;
                dialogFragment.show(fragmentManager, "OrderDialogFragment");
            }

            String color = AppSessionStore.getInstance().getColorMain();
            String prefixTitle = AppSessionStore.getInstance().translateWithDefault("order_scheduled_for", "Order scheduled for:");
            String suffix = AppSessionStore.getInstance().translateWithDefault("at", "at");

            // The time and the date both come from scheduledDate. The result
            // reads "<title> <time> <at> <date>", with time and date in the theme colour.
            String formattedTime = GsonHolder.formatTime(scheduledDate);
            String formattedDate = GsonHolder.formatDate(scheduledDate);

            goodDaySelected = null;
            String hexStartColorForTime = "<font color=" + color + ">";
            String hexStartColorForDate = "<font color=" + color + ">";
            String hexEndColor = "</font>";

            formattedTime = hexStartColorForTime + formattedTime + hexEndColor;
            formattedDate = hexStartColorForDate + formattedDate + hexEndColor;


            // The summary reads like "Order scheduled for: <time> at <date>", with the time and
            // date inside font tags in the theme colour.
            schedTime.setText(Html.fromHtml(prefixTitle + " " + formattedTime + " " + suffix + " " + formattedDate));

            // Shows the remove control and its hint for the schedule just set.
            removeLayout.setVisibility(View.VISIBLE);
            removeLabel.setVisibility(View.VISIBLE);

            // Replaces the no-schedule row with the scheduled card.
            noSchedLayout.setVisibility(View.GONE);
            spacingTop.setVisibility(View.VISIBLE);
            withSchedLayout.setVisibility(View.VISIBLE);

            //modify the place order button
            placeOrder.setText(AppSessionStore.getInstance().translateWithDefault("place_scheduled_order", "PLACE SCHEDULED ORDER"));

            // Further openings of the schedule panel no longer set up the picker.
            scheduleEnabled = false;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the Mukafaa payment card and the related buttons.
     * @param mukafaaDownPayment whether the Mukafaa payment is selected
     * @param clear whether the other payment cards are cleared
     */
    public final void updateMukafaaState(final boolean mukafaaDownPayment, final boolean clear) {
        // When selected: theme-colour stroke, OTP button and number fields shown, place order
        // hidden. When not selected, each of these is reversed and the stroke colour is set to 0.
        mukafaaPayment.setStrokeColor(mukafaaDownPayment ? Color.parseColor(AppSessionStore.getInstance().getColorMain()) : 0);
        placeOrder.setVisibility(mukafaaDownPayment ? View.GONE : View.VISIBLE);
        requestOTP.setVisibility(mukafaaDownPayment ? View.VISIBLE : View.GONE);
        mukafaaNumbers.setVisibility(mukafaaDownPayment ? View.VISIBLE : View.GONE);

        // Other cards lose their stroke only when clear is true and no coupon is held. The
        // has*Option flags skip cards that were never inflated.
        if (!((CheckoutPresenter) presenter).hasCoupon()) {
            if(hasCashOption && clear) {
                cashPaymentCard.setStrokeColor(0);
            }

            if(hasCodOption && clear) {
                cardOnDeliveryCard.setStrokeColor(0);
            }

            if (hasCardOption && clear) {
                cardPaymentCard.setStrokeColor(0);
            }
        }
    }

    public final void selectCashPayment() {
        // Stored in the session before the UI updates; the cash stroke is set only when the card
        // was inflated.
        AppSessionStore.getInstance().setOrderPayment(PaymentType.CASH);
        if(this.cashPaymentCard != null) {
            this.cashPaymentCard.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        }

        // The flags guard the card fields, which stay null when their types were not inflated.
        if(hasCodOption) {
            cardOnDeliveryCard.setStrokeColor(0);
        }

        if(hasCardOption) {
            this.cardPaymentCard.setStrokeColor(0);
        }

        // A coupon keeps the Mukafaa card highlighted. Without one, the Mukafaa state is reset and
        // place order comes back.
        if (((CheckoutPresenter) presenter).hasCoupon()) {
            mukafaaPayment.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        } else {
            mukafaaPayment.setStrokeColor(0);
            mukafaaActivated = false;
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }

        // Open the payment dialog
        if(AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && ((CheckoutPresenter)presenter).getTotalPrice() != 0.0) {
            try {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                if(isCanProceedFragmentTransaction(fragmentManager)) {
                    PaymentCallback cardTokenized = new PaymentCallback(this);
                    final PaymentDialogFragment dialogFragment = new PaymentDialogFragment();
                    dialogFragment.presenter = this.presenter;
                    dialogFragment.paymentCallback = cardTokenized;
                    dialogFragment.show(fragmentManager, "PaymentDialogFragment");
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void updateCardBrandIcons(final ImageView madaIcon, final View madaSeparator, final ImageView visaIcon, final ImageView masterCardIcon, final AppCompatTextView cardNameLabel) {
        // onlyAllowsMada ends true only if "mada" is the one supported type. supportsMada records
        // whether mada appears at all.
        boolean onlyAllowsMada = false;
        boolean supportsMada = false;

        // An empty list shows every brand icon. Both flags stay false, so a given label gets the
        // generic credit-card text.
        if(AppSessionStore.getInstance().getSupportCardTypes().isEmpty()) {
            madaIcon.setVisibility(View.VISIBLE);
            madaSeparator.setVisibility(View.VISIBLE);
            visaIcon.setVisibility(View.VISIBLE);
            masterCardIcon.setVisibility(View.VISIBLE);
        } else {
            // Each known type shows its icon, and unknown types are skipped. ["mada"] sets
            // onlyAllowsMada. ["mada", "visa"] and ["visa", "mada"] both end with it false and
            // supportsMada true. Icons for types that are not listed keep their layout visibility.
            for(String cardType : (List<String>) AppSessionStore.getInstance().getSupportCardTypes()) {
                if(cardType.equalsIgnoreCase("mada")) {
                    onlyAllowsMada = (AppSessionStore.getInstance().getSupportCardTypes().size() == 1);
                    supportsMada = true;
                    madaIcon.setVisibility(View.VISIBLE);
                } else if(cardType.equalsIgnoreCase("visa")) {
                    visaIcon.setVisibility(View.VISIBLE);
                    onlyAllowsMada = false;
                } else if(cardType.equalsIgnoreCase("mastercard")) {
                    masterCardIcon.setVisibility(View.VISIBLE);
                    onlyAllowsMada = false;
                }
            }
        }

        // Apply custom title label
        if(cardNameLabel != null) {
            // The label and separator depend on the flags: mada alone shows the mada text with no
            // separator, mada among others shows the combined text with the separator, and no mada
            // shows the credit-card text with no separator.
            if(onlyAllowsMada) {
                madaSeparator.setVisibility(View.GONE);
                cardNameLabel.setText(AppSessionStore.getInstance().translateWithDefault("mada_bank_card", "mada bank Card"));
            } else if(supportsMada) {
                madaSeparator.setVisibility(View.VISIBLE);
                cardNameLabel.setText(AppSessionStore.getInstance().translate("credit_card_mada_bank_card"));
            } else {
                madaSeparator.setVisibility(View.GONE);
                cardNameLabel.setText(AppSessionStore.getInstance().translateWithDefault("credit_card", "Credit Card"));
            }
        }
    }

    public static void applyPointsInput(final PaymentActivity activity, final Loyalty loyalty, final String points) {
        // Empty input only moves the cursor to the start and sets the presenter's points to 0,
        // without asking for new totals.
        if(points.length() > 0) {
            // The text goes through PriceFormatter.parseAmount before Double.parseDouble reads it.
            final double input = Double.parseDouble(PriceFormatter.parseAmount(points));
            final double currentBalanceAmount = SessionStore.getInstance().getLoyalty().getAttributes().getCurrentBalanceAmount();
            final double pointValue = Double.parseDouble(SessionStore.getInstance().getLoyalty().getAttributes().getPointConversion());
            double maximum;
            if (loyalty.getAttributes().getCurrentBalanceAmount() > ((CheckoutPresenter)activity.presenter).getTotalWithoutDiscount()) {
                maximum = ((CheckoutPresenter)activity.presenter).getTotalWithoutDiscount();
            } else {
                maximum = loyalty.getAttributes().getCurrentBalance();
            }

            // The watcher is removed so that the performClick and setText below do not set it off
            // again, then it is added back.
            activity.etPointsInput.removeTextChangedListener(activity.pointsTextWatcher);
            // With a balance amount of 30, typing 30 or 45 clicks Use All. Typing 12 rewrites the
            // field in PriceFormatter's input format.
            if(input >= currentBalanceAmount) {
                // Set the payment to all the available points
                activity.btnUseAll.performClick();
            } else {
                final String formattedAmount = PriceFormatter.formatInputAmount(activity.etPointsInput.getText().toString());

                // Update the text of the input
                activity.etPointsInput.setText(formattedAmount);
            }
            // The cursor moves to the end of the text that was rewritten.
            activity.etPointsInput.setSelection(activity.etPointsInput.getText().toString().length());
            activity.etPointsInput.addTextChangedListener(activity.pointsTextWatcher);

            // After the rewrite, the field text is parsed as a number and its whole part kept,
            // so "12.5" gives 12.
            activity.pointsToRedeem = (int) Double.parseDouble(PriceFormatter.parseAmount(activity.etPointsInput.getText().toString()));

            // Re-compute the total
            ((CheckoutPresenter)activity.presenter).submitOrder(false, AppSessionStore.getInstance().getOrderStore(), null, activity.pointsToRedeem, false);
        } else {
            activity.etPointsInput.setSelection(0);
            ((CheckoutPresenter)activity.presenter).pointsToRedeem = 0;
        }
    }

}
