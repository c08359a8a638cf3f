/*
 * Row holder in an order-status timeline that shows one status: its time, its description, and a
 * marker and line coloured by whether the step is done. The constructor binds the views,
 * initialises the line for the row's view type, then applies bold fonts; updateStatus fills the
 * row each time a status is bound. It implements OrderTypeView, but every interface method other
 * than setupFonts has an empty body.
 */
package com.ixravel.order.viewholders;

import common.Fonts;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageCallback;

import app.location.OrderTypeContract;
import app.location.OrderTypeView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderTypeView {

    /**
     * Filled by TimeLineViewHolder_ViewBinding, which looks each view up by the same id.
     */
    @BindView(R.id.timeline)
    TimelineView timelineView;

    @BindView(butterknife.R.id.time)
    TextView time;

    @BindView(R.id.description)
    TextView description;

    /**
     * Needed to load the done and pending marker drawables in updateStatus.
     */
    public final Context context;

    public TimeLineViewHolder(Context context, View itemView, int viewType) {

        super(itemView);
        // Binding must come first; initLine and setupFonts dereference the bound fields and would
        // throw on null otherwise.
        ButterKnife.bind(this, itemView);
        this.context = context;
        // The row's view type is handed to the timeline view before any status is bound.
        timelineView.initLine(viewType);
        setupFonts();
    }

    /**
     * The interface callbacks from here on do nothing in this holder, so a presenter calling them
     * has no visible effect.
     */
    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showTitleAndMessage(String title, String message) {

    }

    @Override
    public final void showError(String message) {

    }
    @Override
    public final void showEmptyState() {

    }
    @Override
    public final void showNoStores() {

    }
    @Override
    public final void showStoreName(String storeName) {

    }
    @Override
    public final void showAddressSelected(Address address) {

    }
    @Override
    public final void showStoreInfo(Store store) {

    }
    @Override
    public final void showStoreWithMessage(Store store, String text) {

    }
    @Override
    public final void showAddressOnMap(Address address) {

    }
    @Override
    public final void showDeliveryAddress(Address address, boolean isLabeled) {

    }
    @Override
    public final void showAddressDetails(Address address, boolean isFirstStep) {

    }
    @Override
    public final void showSelectedFilters(Set filters) {

    }
    @Override
    public final void showAddressLabel(String addressLabel) {

    }
    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }
    @Override
    public final void showOrderTypes(ArrayList orderTypes) {

    }
    @Override
    public final void showLoadingDialog() {

    }
    @Override
    public final void hideProgress() {

    }
    @Override
    public final void showFilteredItems(ArrayList filteredStoresList, ArrayList storesList) {

    }
    @Override
    public final void showStoreOpenState(int position, Store store, boolean isOpen) {

    }
    @Override
    public final void showTimeSlot(String deliveryTime) {

    }
    @Override
    public final void showCityName(String cityName) {

    }
    @Override
    public final void showElvetroCar(CustomerCar selectedCar) {

    }
    @Override
    public final void showCouponCode(String couponCode) {

    }
    @Override
    public final void showOrderStatus(OrderStatus orderStatus, ArrayList orderTimelineStatus) {

    }
    @Override
    public final void showOrderStatusUpdate(OrderStatus orderStatus) {

    }
    @Override
    public final void showStoreAtIndex(int position, Store store) {

    }
    @Override
    public final void showMarker(LatLng latLng, String message) {

    }
    @Override
    public final void moveMapTo(LatLng latLng) {

    }
    @Override
    public final void showMapForOrderType(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {

    }
    @Override
    public final void preloadImage(String imagePath, ImageCallback imageCallback) {

    }
    @Override
    public final void setupViews() {

    }
    @Override
    public final void setupFonts() {

        // Both texts share the bold typeface from Fonts, whatever the status.
        time.setTypeface(Fonts.getBoldTypeface());
        description.setTypeface(Fonts.getBoldTypeface());
    }
    @Override
    public final void setupTranslations() {

    }
    @Override
    public final void setPresenter(Object presenter) {

    }
    @Override
    public final void onAddressChanged(Address address) {

    }
    @Override
    public final void onCartChanged(ArrayList appMenuItems, ArrayList cartItems) {

    }



    /**
     * Builds the time text by replacing "T" with a space and appending " GMT", parsing that as a
     * GMT instant, and printing it as "h:mm a" in the device zone. For example, a value ending in
     * "T13:05:00" becomes "... 13:05:00 GMT", which shows as "4:05 PM" on a device three hours
     * ahead of GMT.
     */
    public final void updateStatus(OrderStatus status) {

        // A null time or the literal text "null" leaves the time blank.
        if (status.getTime() != null && !status.getTime().equalsIgnoreCase("null")) {
            try {
                String rawTime = status.getTime().replace("T", " ") + " GMT";
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                inputFormat.setTimeZone(TimeZone.getDefault());

                Date parsedDate = inputFormat.parse(rawTime);
                DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                outputFormat.setTimeZone(TimeZone.getDefault());

                String formattedTime = outputFormat.format(parsedDate);
                time.setText(formattedTime);
            } catch (Exception ex) {

                ex.printStackTrace();
                time.setText("");
            }
        } else {
            time.setText("");
        }

        // The description is set for every status, whether or not the time parsed.
        description.setText(status.getDescription());

        // Done steps get the done marker, green lines and description, and a black time; pending
        // steps are grey throughout.
        if (status.isDone()) {

            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.marker_timeline_done));
            // getItemViewType is this holder's current row type, and initLine is re-run with it
            // after each colour change.
            timelineView.setStartLineColor(Color.parseColor("#12C735"), getItemViewType());
            timelineView.initLine(getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#12C735"), getItemViewType());
            timelineView.initLine(getItemViewType());
            time.setTextColor(Color.parseColor("#000000"));
            description.setTextColor(Color.parseColor("#12C735"));
        } else {

            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.marker_timeline_pending));
            timelineView.setStartLineColor(Color.parseColor("#C6C6C6"), getItemViewType());
            timelineView.initLine(getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#C6C6C6"), getItemViewType());
            timelineView.initLine(getItemViewType());
            time.setTextColor(Color.parseColor("#C6C6C6"));
            description.setTextColor(Color.parseColor("#C6C6C6"));
        }
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
