/*
 * Shows one step of an order's status timeline as a list row. The constructor binds the views,
 * sets up the timeline line for the row's view type and applies bold fonts. bindStatus then fills
 * the row from an OrderStatus: it formats the time, sets the description, hides the driver chat
 * controls, and colours the marker, lines and text by whether the step is done and whether the
 * order was cancelled. Apart from setupFonts, the interface methods here do nothing, and
 * getLocalizedText returns an empty string.
 */
package com.ixravel.history.viewholders;

import common.Fonts;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.order2.OrderDetailsView;
import app.cart.AppSessionStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderDetailsView {


    @BindView(R.id.timeline)
    TimelineView timelineView;


    @BindView(R.id.timelineDummy)
    TimelineView dummyTimeline;

    @BindView(R.id.chatDriverLabel)
    TextView chatDriverLabel;
    @BindView(R.id.driverChatButton)
    ConstraintLayout driverChatButton;
    @BindView(R.id.driverChat)
    ConstraintLayout driverChat;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.description)
    TextView description;

    public final Context context;


    /**
     * ButterKnife.bind has to run first, because initLine and setupFonts use bound fields that
     * stay null until then; context is kept for the drawable lookups in bindStatus.
     */
    public TimeLineViewHolder(Context context, @NonNull View view, int viewType) {
        super(view);

        ButterKnife.bind(this, view);
        this.context = context;
        timelineView.initLine(viewType);
        setupFonts();
    }

    /**
     * isCancelled only affects done steps, giving them the cancelled marker and a red tint;
     * pending steps are drawn grey whatever its value.
     */
    public final void bindStatus(boolean isCancelled, OrderStatus orderStatus) {

        // The time is left blank when it is null, the literal text null, or empty, so none of
        // these ever reaches the parser.
        if (orderStatus.getTime() != null
                && !orderStatus.getTime().equalsIgnoreCase("null") && !orderStatus.getTime().isEmpty()) {
            try {
                // The T separator becomes a space and GMT is appended to fit the pattern below,
                // and the parsed z zone makes the value read as GMT. For example, 14:30:00 shows
                // as 5:30 PM on a device set three hours ahead of GMT.
                String dateTimeString = orderStatus.getTime().replace("T", " ") + " GMT";
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                inputFormat.setTimeZone(TimeZone.getDefault());

                Date date;
                date = inputFormat.parse(dateTimeString);

                SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                outputFormat.setTimeZone(TimeZone.getDefault());
                String formattedDate = outputFormat.format(date);

                time.setText(formattedDate);
            } catch (Exception e) {
                e.printStackTrace();
                time.setText("");
            }
        } else {
            time.setText("");
        }

        description.setText(orderStatus.getDescription());

        // hide driver chat
        driverChat.setVisibility(View.GONE);
        driverChatButton.setVisibility(View.GONE);

        // On a done step the lines and description take the session's main colour, or fixed red
        // when cancelled, while the time text is near-black in both cases. Color.parseColor throws
        // IllegalArgumentException if getColorMain returns a string it cannot parse.
        if (orderStatus.isDone()) {
            //active
            timelineView.setMarker(ContextCompat.getDrawable(context, isCancelled ? R.drawable.ic_marker_timeline_cancelled : R.drawable.ic_marker_timeline_done));

            timelineView.setStartLineColor(Color.parseColor(!isCancelled ? AppSessionStore.getInstance().getColorMain() : "#F22424"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor(!isCancelled ? AppSessionStore.getInstance().getColorMain() : "#F22424"), getItemViewType());


            time.setTextColor(Color.parseColor("#141414"));
            description.setTextColor(Color.parseColor(!isCancelled ? AppSessionStore.getInstance().getColorMain() : "#F22424"));

        } else {
            //Pending
            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_timeline_pending));

            // A pending step greys out both line halves, the time and the description alike.
            timelineView.setStartLineColor(Color.parseColor("#B5B5B5"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#B5B5B5"), getItemViewType());

            time.setTextColor(Color.parseColor("#B5B5B5"));
            description.setTextColor(Color.parseColor("#B5B5B5"));
        }


    }


    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Runs from the constructor after binding, so both text views already exist.
     */
    @Override
    public void setupFonts() {
        time.setTypeface(Fonts.getBoldTypeface());
        description.setTypeface(Fonts.getBoldTypeface());
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails, ArrayList list) {

    }

    @Override
    public void showStoreDetails(OrderDetails orderDetails, Store store) {

    }

    @Override
    public void showOrderSummary(OrderHistory orderHistory) {

    }

    @Override
    public void showOrderStatus(OrderDetails orderDetails, OrderStatus orderStatus) {

    }

    @Override
    public void showDriverLocation(LatLng latLng, String s) {

    }

    @Override
    public void showStatusHistory(ArrayList<OrderStatus> list, boolean b) {

    }

    @Override
    public void showOrderProgress(OrderStatus orderStatus, ArrayList list) {

    }

    @Override
    public void showOrderList(ArrayList<OrderHistory> list, boolean b) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void updateBadge(int i) {

    }

    @Override
    public void showNoDriver() {

    }

    @Override
    public void showRoute(LatLng latLng, LatLng latLng1) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showDriverPhone(String s) {

    }

    @Override
    public void cancel() {

    }

    /**
     * Returns an empty string for every key.
     */
    @Override
    public String getLocalizedText(String s) {
        return "";
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
