/*
 * Fills one order-history row from an OrderHistory: a status icon and colour chosen by the order's
 * sequence, an order ID with fallbacks, and the creation time converted from UTC to the device
 * zone. It also sets up a tinted price card, a reorder button and an optional table label. Taps on
 * the row, the reorder button and the details button each get their own OrderClickListener
 * carrying the order and the codes 1, 0 and 2. setupTranslations sets the two button labels
 * separately from binding, and the public context must be set before bindOrderHistory.
 */
package com.ixravel.history.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;



import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.order2.OrderDetailsView;
import app.order2.OrderTrackingBase;

import app.cart.AppSessionStore;
import app.cart.Constants;

import logging.ErrorLogger;

import json.GsonHolder;

import formatting.PriceFormatter;

import translation.Translations;

public class OrderViewHolder extends RecyclerView.ViewHolder implements OrderDetailsView {

    /**
     * Used for drawables and colour resources in bindOrderHistory, so it must be non-null before
     * that call.
     */
    public Context context;
    public OrderTrackingBase presenter;

    // Views
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ivTable)
    ImageView ivTable;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.table_number)
    TextView tableNumber;
    @BindView(R.id.price_container)
    MaterialCardView priceContainer;
    @BindView(R.id.reorder)
    MaterialButton reorder;
    @BindView(R.id.details)
    MaterialButton details;
    @BindView(R.id.spacer)
    View spacer;

    /**
     * The price card is tinted with the low 24 bits of the theme colour and alpha 0x0D, so a theme
     * colour of 0xFF2196F3 becomes "#0D2196F3", a faint wash of the same hue. Every view touched
     * here is set on both sides of each condition, so a recycled holder keeps no state from an
     * earlier order, except date and time, which keep their old text if parsing fails.
     */
    public void bindOrderHistory(OrderHistory orderHistory) {
        // bind views to data and click listeners
        container.setOnClickListener(new OrderClickListener(this, orderHistory, 1));

        //set order history icon / status by sequence
        int sequence = orderHistory.getSequence();

        // Sequences are compared as the getValue numbers of OrderStatusType. INITIATED through
        // DELIVERY_IN_PROGRESS inclusive counts as pending and uses the session's main colour,
        // ARRIVED_AT_CUSTOMER through FINISHED counts as finished, and any value outside both
        // ranges counts as cancelled; the last two use fixed colours.
        if (sequence >= OrderStatusType.INITIATED.getValue() && sequence <= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_order_status_pending));
            // Color.parseColor throws IllegalArgumentException if the stored main colour is not a
            // form it accepts, such as "#RRGGBB".
            status.setTextColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        }
        else if (sequence >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && sequence <= OrderStatusType.FINISHED.getValue()) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_order_status_finished));
            status.setTextColor(Color.parseColor("#10C735"));
        }
        else {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_order_status_cancelled));
            status.setTextColor(Color.parseColor("#F22424"));
        }

        // set status
        status.setText(orderHistory.getDescription());

        // get order ID to display
        String orderId = orderHistory.getDisplayId();

        // Each fallback treats null, an empty string and the text "null" in any case as missing. A
        // display ID of "NULL" with code "A12" shows "A12", and the raw id is used only when the
        // code is missing too.
        if (orderId == null || orderId.isEmpty() || orderId.equalsIgnoreCase("null"))
            orderId = orderHistory.getCode();

        if (orderId == null || orderId.isEmpty() || orderId.equalsIgnoreCase("null"))
            orderId = orderHistory.getId();

        // set order ID
        id.setText(AppSessionStore.getInstance().translateWithDefault("order_id_label", "Order ID (x)").replace("(x)", PriceFormatter.formatNumber(orderId)));


        // set order date and order time
        try {
            // The server timestamp carries no zone, so it is read as UTC and then formatted in the
            // device zone; 14:05 UTC on a device at UTC+3 prints as "05:05 PM" in English.
            SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            formatServer.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date dateOfOrder = formatServer.parse(orderHistory.getCreatedAt());

            SimpleDateFormat formateLocale = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            formateLocale.setTimeZone(TimeZone.getDefault());

            // With this pattern, the output splits on spaces into the date, the hh:mm time and the
            // AM/PM marker, and the time view rejoins the last two.
            String[] formattedDate = formateLocale.format(dateOfOrder).split(" ");

            date.setText(formattedDate[0]);
            time.setText(formattedDate[1] + " " + formattedDate[2]);
        }
        catch (ParseException e) {
            // On a parse failure the stack trace is printed, and the date and time views are left
            // as they were.
            e.printStackTrace();
        }

        // set order total price
        priceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (ErrorLogger.getThemeColor(itemView.getContext()) & 0xFFFFFF))));
        // The discount flag parsed from getDiscountDisplay is passed to formatPrice together with
        // the default policy when the total is rendered.
        Boolean discount = GsonHolder.parseBoolean(orderHistory.getDiscountDisplay());

        price.setText(PriceFormatter.formatPrice(Constants.defaultPolicy, orderHistory.getTotal(), true, discount, 8));

        // Reorder is offered only for reorderable orders at or past FINISHED. In menu-only apps
        // the button keeps its visibility and its click listener and only switches to the disabled
        // tint.
        Boolean orderIsDeliverable = orderHistory.isReorderable() && orderHistory.getSequence() >= OrderStatusType.FINISHED.getValue();
        reorder.setVisibility(orderIsDeliverable ? View.VISIBLE : View.GONE);
        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
        }
        else reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));

        // A non-empty table label shows the table icon and text; with the fallback "Table (x)" and
        // label "7", the text reads "Table 7".
        if (!orderHistory.getTableLabel().isEmpty()) {
            ivTable.setVisibility(View.VISIBLE);
            tableNumber.setVisibility(View.VISIBLE);
            tableNumber.setText(AppSessionStore.getInstance().translateWithDefault("table", "Table (x)").replace("(x)", orderHistory.getTableLabel()));
        }
        else {
            ivTable.setVisibility(View.GONE);
            tableNumber.setVisibility(View.GONE);
        }

        // The codes are 0 for reorder, 2 for details and 1 for the whole row, and each bind
        // replaces the listeners with ones holding the current order.
        reorder.setOnClickListener(new OrderClickListener(this, orderHistory, 0));
        details.setOnClickListener(new OrderClickListener(this, orderHistory, 2));
        // The spacer follows isReorderable alone, without the FINISHED check, so a reorderable
        // order still in progress shows the spacer while the reorder button stays hidden.
        spacer.setVisibility(orderHistory.isReorderable() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {

    }

    /**
     * The button labels come from these keys with upper-case fallbacks. bindOrderHistory never
     * calls this method, so it must be called separately for the labels to be set.
     */
    @Override
    public void setupTranslations() {
        Translations.applyButtonText("reorder_this_caps", "REORDER THIS", reorder);
        Translations.applyButtonText("more_details_caps", "MORE DETAILS", details);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Empty callbacks; the row reacts to none of them.
     */
    @Override
    public void showOrderList(ArrayList orders, boolean preProcessing) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails, ArrayList menuItems) {

    }

    @Override
    public void showDriverPhone(String number) {

    }

    @Override
    public void showStatusHistory(ArrayList statusHistories, boolean isHistoryAccordionOpen) {

    }

    @Override
    public void showOrderStatus(OrderDetails orderDetails, OrderStatus orderStatus) {

    }

    @Override
    public void showOrderSummary(OrderHistory orderHistory) {

    }

    @Override
    public void showOrderProgress(OrderStatus orderStatus, ArrayList orderStatusHistory) {

    }

    @Override
    public void showRoute(LatLng storeLocation, LatLng driverLocation) {

    }

    @Override
    public void showDriverLocation(LatLng driverLocation, String address) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoDriver() {

    }

    @Override
    public void updateBadge(int cartCount) {

    }

    @Override
    public void showStoreDetails(OrderDetails orderDetails, Store store) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Returns an empty string for every key.
     */
    @Override
    public String getLocalizedText(String key) {
        return "";
    }


    /**
     * Only passes the view up; the fields are filled by OrderViewHolder_ViewBinding and the
     * context by the creator.
     */
    public OrderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Ignores its argument, and the public presenter field is not set here.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
