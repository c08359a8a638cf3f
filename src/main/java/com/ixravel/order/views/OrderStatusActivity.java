/*
 * Shows the progress of one order as a checklist of steps (confirmed, preparing, on the way,
 * delivered, rating) and keeps it current while on screen. onResume reads the order_id extra and
 * enqueues a request for that order, whose answer goes to an OrderResponseCallback holding the
 * presenter. showOrderDetails fills the order code and asks the presenter to refreshOrder. Status
 * lists arrive in showOrderTypes, which applies each status through showOrderStatusUpdate and,
 * while the first status is before ARRIVED_AT_CUSTOMER, posts an OrderStatusRunnable one minute
 * later on refreshHandler. onPause and onBackPressed clear that handler, so no refresh runs once
 * the screen is left.
 */
package com.ixravel.order.views;

import common.Fonts;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.order.OrderStatusClickListener;
import app.order.OrderStatusRunnable;
import app.cart.AppSessionStore;
import config.ApiConfig;
import app.location.OrderResponseCallback;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;
import app.api2.ApiClient;
import app.api3.OrderApi;
import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import logging.ErrorLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class OrderStatusActivity extends BaseActivity implements OrderTypeView {

    /**
     * Typed as the contract, but several methods cast it to StoreSelectionPresenter; any other
     * implementation set through setPresenter makes those casts throw ClassCastException.
     */
    public OrderTypeContract presenter;

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.code)
    TextView code;

    @BindView(R.id.id_label)
    TextView idLabel;

    @BindView(R.id.confirmed_time)
    TextView confirmedTime;

    @BindView(R.id.preparing_time)
    TextView preparingTime;

    @BindView(R.id.on_the_way_time)
    TextView onTheWayTime;

    @BindView(R.id.delivered_time)
    TextView deliveredTime;

    @BindView(R.id.confirmed)
    MaterialCheckBox confirmed;

    @BindView(R.id.preparing)
    MaterialCheckBox preparing;

    @BindView(R.id.on_the_way)
    MaterialCheckBox onTheWay;

    @BindView(R.id.delivered)
    MaterialCheckBox delivered;

    @BindView(R.id.rating)
    MaterialCheckBox rating;

    @BindView(R.id.track)
    MaterialButton track;

    @BindView(R.id.rate)
    MaterialButton rate;

    @BindView(R.id.cancel)
    MaterialButton cancel;

    /**
     * Null until showOrderTypes first schedules a refresh, which is why each use checks for null
     * first; each new schedule clears the old handler's callbacks before posting.
     */
    public Handler refreshHandler;

    /**
     * Empty until onResume finds an order_id extra; then it holds the id of the order last
     * requested.
     */
    public String orderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);

        ButterKnife.bind(this);
        presenter = new StoreSelectionPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume read the order_id of the new
        // intent instead of the one the activity was first started with.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((StoreSelectionPresenter) presenter).start();
        // The presenter is started before the order is fetched, so it is running when the response
        // arrives.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_id")) {
            orderId = getIntent().getExtras().getString("order_id");
            StoreSelectionPresenter selectionPresenter = (StoreSelectionPresenter) presenter;
            ApiClient apiClient = ApiClient.getInstance();
            // The callback is tied to the presenter together with the selector 12, whose meaning
            // lies inside OrderResponseCallback.
            OrderResponseCallback callback = new OrderResponseCallback(selectionPresenter, 12);
            // fetch the order together with its related data
            apiClient.enqueue(((OrderApi) apiClient.service).getOrder(ApiConfig.session.getToken(), orderId,
                    "items,location,customerAddress,payments,loyalty-points-transactions"), callback);
        } else {
            // With no order_id there is nothing to fetch; showError reports it and also closes the
            // screen.
            showError(AppSessionStore.getInstance().translate("retrieving_order_details_error"));
        }
    }

    /**
     * Clears the pending refresh while the screen is not shown. The next onResume fetches the order
     * again, which schedules a new refresh.
     */
    @Override
    public void onPause() {
        if(refreshHandler != null){
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderTypeContract) presenter;
    }

    @Override
    public void showMapForOrderType(OrderType order, LatLng latLng, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public void preloadImage(String image, imaging.ImageCallback callback) {

    }

    @Override
    public void showTitleAndMessage(String titleText, String messageText) {

    }

    @Override
    public void showOrderTypes(ArrayList orderTypes) {
        // An empty list skips both the checklist updates and the refresh, yet the content below is
        // still revealed.
        if (orderTypes.size() > 0) {
            // The raw list is read as OrderStatus items; an element of any other type throws
            // ClassCastException in this loop.
            for (OrderStatus status : (ArrayList<OrderStatus>) orderTypes) {
                // Each status only checks steps and never unchecks one, so once all statuses are
                // applied every step up to the furthest one reached is checked, whatever the list
                // order.
                showOrderStatusUpdate(status);
            }
            // Only the first element decides whether to poll again: a first element whose sequence
            // is below ARRIVED_AT_CUSTOMER schedules a refresh even if a later element is at or
            // past it.
            if(((OrderStatus) orderTypes.get(0)).getSequence() < OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()){
                if(refreshHandler != null){
                    // Clearing the previous handler first keeps repeated status lists from
                    // stacking several pending refreshes.
                    refreshHandler.removeCallbacksAndMessages(null);
                }
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                refreshHandler = new Handler();
                // 60000 ms is one minute; OrderStatusRunnable receives this activity and runs once
                // after that delay.
                refreshHandler.postDelayed(new OrderStatusRunnable(this), 60000);
            }
        }
        // The spinner gives way to the content and the cancel button whether or not the list held
        // any status.
        progress.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        dismissDialogs();
        // The order code is preferred and an empty code falls back to the order id; getCode must
        // not return null, since isEmpty on null throws NullPointerException.
        if(!orderDetails.getCode().isEmpty()){
            code.setText(orderDetails.getCode());
        }else{
            code.setText(orderDetails.getId());
        }
        ((StoreSelectionPresenter) presenter).refreshOrder();
    }



    @Override
    public void showMarker(LatLng target, String name) {

    }

    @Override
    public void moveMapTo(LatLng target) {

    }

    @Override
    public void showAddressSelected(Address address) {

    }

    @Override
    public void showAddressDetails(Address address, boolean isSelected) {

    }

    @Override
    public void showStoreInfo(Store store) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus, ArrayList rawData) {

    }

    @Override
    public void showOrderStatusUpdate(OrderStatus orderStatus) {
        // The realtime service calls back on its own thread: the checklist is changed on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> showOrderStatusUpdate(orderStatus));
            return;
        }
        // New formatters on every call mean no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // Parsing and formatting both use the default time zone, so the clock time is shown
        // unshifted: a time part of 14:05:00 becomes 2:05 PM. DateFormat.parse stops after the
        // seconds, so any trailing text is ignored rather than rejected.
        inputFormat.setTimeZone(TimeZone.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        outputFormat.setTimeZone(TimeZone.getDefault());

        // The step is checked only after parsing succeeds, so a malformed time leaves it unchecked
        // and just prints the stack trace.
        if (orderStatus.getSequence() == OrderStatusType.POSTED.getValue()) {
            try {
                Date date = inputFormat.parse(orderStatus.getTime());
                confirmed.setChecked(true);
                confirmed.setTextColor(ErrorLogger.getThemeColor(this));
                confirmedTime.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (orderStatus.getSequence() == OrderStatusType.IN_KITCHEN.getValue()) {
            // A later status can arrive without the earlier ones; an earlier step not yet checked
            // is checked with a blank time, which replaces its on_progress text, while a step
            // already checked keeps its time.
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(ErrorLogger.getThemeColor(this));
                confirmedTime.setText("");
            }
            try {
                Date date = inputFormat.parse(orderStatus.getTime());
                preparing.setChecked(true);
                preparing.setTextColor(ErrorLogger.getThemeColor(this));
                preparingTime.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Same pattern one step further: confirmed and preparing are filled in blank if missing,
        // then on the way gets this status's time.
        if (orderStatus.getSequence() == OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(ErrorLogger.getThemeColor(this));
                confirmedTime.setText("");
            }
            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(ErrorLogger.getThemeColor(this));
                preparingTime.setText("");
            }
            try {
                Date date = inputFormat.parse(orderStatus.getTime());
                onTheWay.setChecked(true);
                onTheWay.setTextColor(ErrorLogger.getThemeColor(this));
                onTheWayTime.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Uses >= rather than ==, so every sequence at or past ARRIVED_AT_CUSTOMER counts as
        // delivered and completes the whole list.
        if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(ErrorLogger.getThemeColor(this));
                confirmedTime.setText("");
            }
            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(ErrorLogger.getThemeColor(this));
                preparingTime.setText("");
            }
            if (!onTheWay.isChecked()) {
                onTheWay.setChecked(true);
                onTheWay.setTextColor(ErrorLogger.getThemeColor(this));
                onTheWayTime.setText("");
            }
            try {
                Date date = inputFormat.parse(orderStatus.getTime());
                delivered.setChecked(true);
                delivered.setTextColor(ErrorLogger.getThemeColor(this));
                deliveredTime.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Delivery also unlocks rating: the rating step is checked, and the rate button gets
            // white text on the theme color and becomes clickable.
            rating.setChecked(true);
            rating.setTextColor(ErrorLogger.getThemeColor(this));
            rate.setTextColor(ContextCompat.getColor(this, R.color.white));
            rate.setBackgroundColor(ErrorLogger.getThemeColor(this));
            // The first state, the negated state_pressed, matches when not pressed and the second
            // when pressed; both map to the theme color, so the outline does not change on press.
            ColorStateList colorState = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_pressed}
                    },
                    new int[]{
                            ErrorLogger.getThemeColor(this),
                            ErrorLogger.getThemeColor(this)
                    }
            );
            rate.setStrokeColor(colorState);
            rate.setClickable(true);
            // From here cancel is greyed and unclickable, the same state onOrderCancelled sets.
            cancel.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text));
            cancel.setClickable(false);
        }
    }

    @Override
    public void showAddressLabel(String label) {

    }

    @Override
    public void showAddressOnMap(Address address) {

    }

    @Override
    public void showTimeSlot(String timeSlot) {

    }

    @Override
    public void showDeliveryAddress(Address address, boolean isValid) {

    }

    @Override
    public void showElvetroCar(CustomerCar car) {

    }

    @Override
    public void showCouponCode(String couponCode) {

    }

    @Override
    public void showFilteredItems(ArrayList items, ArrayList filters) {

    }

    @Override
    public void showSelectedFilters(Set selectedFilters) {

    }

    @Override
    public void showError(String msg) {
        // The toast is shown first; onBackPressed then clears any pending refresh before finish
        // closes the screen.
        dismissDialogs();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Unlike showError, this leaves the screen open.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A cancelled order is not offered for cancelling again: cancel is greyed and made
     * unclickable, as for an order that has reached the customer.
     */
    @Override
    public void onOrderCancelled() {
        cancel.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text));
        cancel.setClickable(false);
    }

    @Override
    public void showNoStores() {

    }

    @Override
    public void showStoreName(String storeName) {

    }

    @Override
    public void showStoreOpenState(int state, Store store, boolean isCurrent) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showStoreWithMessage(Store store, String message) {

    }

    @Override
    public void showStoreAtIndex(int index, Store store) {

    }

    @Override
    public void showCityName(String cityName) {

    }

    @Override
    public void onAddressChanged(Address newAddress) {

    }

    @Override
    public void onCartChanged(ArrayList items, ArrayList filters) {

    }

    @Override
    public void setupFonts() {
        // The heading keeps the regular face, while the order code and the five checklist labels
        // use the light one.
        message.setTypeface(Fonts.getRegularTypeface());

        code.setTypeface(Fonts.getLightTypeface());

        confirmed.setTypeface(Fonts.getLightTypeface());
        preparing.setTypeface(Fonts.getLightTypeface());
        onTheWay.setTypeface(Fonts.getLightTypeface());
        delivered.setTypeface(Fonts.getLightTypeface());
        rating.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {
        // message carries the heading here. Each time label starts as on_progress, and
        // showOrderStatusUpdate later replaces it with a formatted time or a blank.
        ViewInflater.translateText("order_status_caps", message);
        ViewInflater.translateText("your_order_id", idLabel);
        ViewInflater.translateButton("live_tracking", track);
        confirmed.setText(AppSessionStore.getInstance().translate("order_confirmed"));
        ViewInflater.translateText("on_progress", confirmedTime);
        preparing.setText(AppSessionStore.getInstance().translate("preparing_food"));
        ViewInflater.translateText("on_progress", preparingTime);
        onTheWay.setText(AppSessionStore.getInstance().translate("food_on_the_way"));
        ViewInflater.translateText("on_progress", onTheWayTime);
        delivered.setText(AppSessionStore.getInstance().translate("delivered_to_you"));
        ViewInflater.translateText("on_progress", deliveredTime);
        rating.setText(AppSessionStore.getInstance().translate("rating"));
        ViewInflater.translateButton("rate_now", rate);
        ViewInflater.translateButton("cancel_order", cancel);
    }

    @Override
    public void setupViews() {
        // The four buttons share one listener class and differ only by the selectors 0 to 3, which
        // OrderStatusClickListener interprets.
        back.setOnClickListener(new OrderStatusClickListener(this, 0));
        track.setOnClickListener(new OrderStatusClickListener(this, 1));
        rate.setOnClickListener(new OrderStatusClickListener(this, 2));
        cancel.setOnClickListener(new OrderStatusClickListener(this, 3));

    }

    @Override
    public void onBackPressed() {
        // Dropping the pending refresh first stops a queued OrderStatusRunnable, which holds this
        // activity, from running after the screen is left.
        if(refreshHandler != null){
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
        finish();
    }
}
