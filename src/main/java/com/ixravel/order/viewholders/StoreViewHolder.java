/*
 * Renders one store as a card in a RecyclerView list. bindStore does all the drawing: for a null
 * store it only hides the card. Otherwise it outlines the card when selected and uses today's
 * entry in the store's per-day hour lists to fill either a single hours line or separate delivery
 * and pickup lines, plus an open or closed badge. It then fills the name, address, distance,
 * telephone and a row of facility chips, and attaches StoreClickListener to the container and the
 * telephone. setPresenter stores the presenter, and setupViews tints three text views with the
 * session's main color.
 */
package com.ixravel.order.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import imaging.ImageCallback;

import app.location.OrderTypeContract;
import app.location.OrderTypeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

import listeners.StoreClickListener;

import logging.ErrorLogger;

import translation.Translations;

import formatting.PriceFormatter;

/**
 * The shown store is kept in the public store field, which is reassigned at the start of every
 * bindStore. Code given this holder, such as the click listeners, therefore sees the store
 * currently bound.
 */
public class StoreViewHolder extends RecyclerView.ViewHolder implements OrderTypeView {
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.distance_container)
    MaterialCardView distanceContainer;
    @BindView(R.id.open_closed_container)
    MaterialCardView openClosedContainer;
    @BindView(company.tap.gosellapi.R.id.container)
    LinearLayout container;
    @BindView(R.id.deliveryHours)
    TextView deliveryHours;
    @BindView(R.id.pickupHours)
    TextView pickupHours;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.open_closed)
    TextView openClosed;
    @BindView(R.id.facilities)
    LinearLayout facilities;
    public boolean expanded, selected;
    /** The list's mode, set by StoreAdapter: pickup stores or delivery stores. */
    public boolean isPickup, isDelivery;
    /**
     * Assigned only through setPresenter, where an argument that is not an OrderTypeContract
     * throws ClassCastException at the cast.
     */
    public OrderTypeContract presenter;
    public Store store;

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderTypeContract) presenter;
    }

    /**
     * bindStore gives openClosed its own color for each state. If setupViews runs after a bind,
     * the badge text takes the main color instead.
     */
    @Override
    public final void setupViews() {
        int color = Color.parseColor(AppSessionStore.getInstance().getColorMain());
        name.setTextColor(color);
        openClosed.setTextColor(color);
        distance.setTextColor(color);
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void showLoadingDialog() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showTitleAndMessage(String title, String description) {

    }

    @Override
    public final void showCouponCode(String coupon) {

    }

    @Override
    public final void onCartChanged(ArrayList cart, ArrayList disabledProducts) {

    }

    @Override
    public final void showCityName(String name) {

    }

    @Override
    public final void showStoreName(String name) {

    }

    @Override
    public final void showAddressLabel(String name) {

    }

    @Override
    public final void showDeliveryAddress(Address address, boolean validate) {

    }

    @Override
    public final void showTimeSlot(String timeSlot) {

    }

    @Override
    public final void showElvetroCar(CustomerCar car) {

    }

    @Override
    public final void showMapForOrderType(OrderType orderType, LatLng storeLocation, LatLng userLocation, LatLngBounds userLocationBounds) {

    }

    @Override
    public final void showStoreWithMessage(Store storeAt, String message) {

    }

    @Override
    public final void showStoreInfo(Store store) {

    }

    @Override
    public final void showNoStores() {

    }

    @Override
    public final void showAddressSelected(Address address) {

    }

    @Override
    public final void showStoreAtIndex(int position, Store storeAt) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public final void showMarker(LatLng place, String title) {

    }

    @Override
    public final void moveMapTo(LatLng locationLatLng) {

    }

    @Override
    public final void onAddressChanged(Address address) {

    }

    @Override
    public final void showAddressOnMap(Address address) {

    }

    @Override
    public final void showAddressDetails(Address address, boolean doNotUpdatePin) {

    }

    @Override
    public final void showStoreOpenState(int position, Store storeAt, boolean selected) {

    }

    @Override
    public final void showFilteredItems(ArrayList filteredProducts, ArrayList cart) {

    }

    @Override
    public final void showOrderTypes(ArrayList orderDataModelArrayList) {

    }

    @Override
    public final void showSelectedFilters(Set selectedItems) {

    }

    @Override
    public final void showOrderStatus(OrderStatus orderStatus, ArrayList orderStatusDetails) {

    }

    @Override
    public final void showOrderStatusUpdate(OrderStatus orderStatus) {

    }

    @Override
    public final void preloadImage(String url, ImageCallback cb) {

    }

    @Override
    public final void showEmptyState() {

    }


    /**
     * The fields stay null until StoreViewHolder_ViewBinding runs on this holder, and bindStore
     * uses them without checks.
     */
    public StoreViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * selectedStore only controls the card outline. A null store hides the whole card and leaves
     * every other view as the previous bind left it.
     */
    public final void bindStore(Store store, boolean selectedStore) {

        this.store = store;
        Store storeAt = store;
        if (storeAt != null) {

            if (selectedStore) {
                card.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
            } else {
                card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            }

            // Calendar numbers the days 1 to 7 starting from Sunday, so subtracting 1 gives an
            // index from 0 to 6 with Sunday at 0. For example, Wednesday, value 4, reads entry 3
            // of each hours list.
            int dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            if (dayIndex < 0)
                dayIndex = 0;

            // Each flag is true only when that list exists and has an entry at today's index. For
            // example, a three-entry list on Wednesday (index 3) counts as having no hours, which
            // keeps the get calls below in range.
            boolean hasPickupHours = storeAt.getAttributes().openingHoursPickup != null && dayIndex < storeAt.getAttributes().openingHoursPickup.size();
            boolean hasDeliveryHours = storeAt.getAttributes().openingHoursDeliver != null && dayIndex < storeAt.getAttributes().openingHoursDeliver.size();
            boolean hasOpeningHours = storeAt.getAttributes().openingHoursUtc != null && dayIndex < storeAt.getAttributes().openingHoursUtc.size();


            // The single hours line is used only when today has general hours but neither delivery
            // nor pickup hours. Its text comes from formatStoreHours, shown as "-" when empty, and
            // the badge follows getOpen.
            if (!hasPickupHours && !hasDeliveryHours && hasOpeningHours) {
                String nextOpenTime = PriceFormatter.formatStoreHours(storeAt);
                if (nextOpenTime.isEmpty()) {
                    nextOpenTime = "-";
                }
                hours.setText(nextOpenTime);
                hours.setVisibility(View.VISIBLE);
                deliveryHours.setVisibility(View.GONE);
                pickupHours.setVisibility(View.GONE);

                if (storeAt.getAttributes().getOpen()) {
                    // Each badge background is its text color's hex with a 0D alpha byte placed in
                    // front.
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                    Translations.setTranslatedText("open_caps", "OPEN", openClosed);
                    openClosed.setTextColor(Color.parseColor("#10C735"));
                } else {
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                    Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                    openClosed.setTextColor(Color.parseColor("#F22424"));
                }

            } else {

                // In this branch the badge depends on pickup alone. It shows open only when pickup
                // hours exist today and getOpenPickup is true, and closed in every other case, so
                // a store with only delivery hours today shows closed.
                hours.setVisibility(View.GONE);

                // Delivery Hours
                if (hasDeliveryHours) {
                    // Today's open and close values are joined by formatHoursRange and prefixed
                    // with the translated label, giving text like "Delivery: " followed by the
                    // range.
                    String openingTime = PriceFormatter.formatHoursRange(storeAt.getAttributes().openingHoursDeliver.get(dayIndex).getOpen(), storeAt.getAttributes().openingHoursDeliver.get(dayIndex).getClosed());
                    deliveryHours.setText(AppSessionStore.getInstance().translateWithDefault("delivery", "Delivery") + ": " + openingTime);
                    deliveryHours.setVisibility(View.VISIBLE);
                } else {
                    deliveryHours.setVisibility(View.GONE);
                }

                if (hasPickupHours) {
                    String openingTime = PriceFormatter.formatHoursRange(storeAt.getAttributes().openingHoursPickup.get(dayIndex).getOpen(), storeAt.getAttributes().openingHoursPickup.get(dayIndex).getClosed());
                    pickupHours.setText(AppSessionStore.getInstance().translateWithDefault("pickup", "Pickup") + ": " + openingTime);
                    pickupHours.setVisibility(View.VISIBLE);
                    if (storeAt.getAttributes().getOpenPickup()) {
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                        Translations.setTranslatedText("open_caps", "OPEN", openClosed);
                        openClosed.setTextColor(Color.parseColor("#10C735"));
                    } else {
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                        Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                        openClosed.setTextColor(Color.parseColor("#F22424"));

                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                        Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                        openClosed.setTextColor(Color.parseColor("#F22424"));
                    }
                } else {
                    pickupHours.setVisibility(View.GONE);
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                    Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                    openClosed.setTextColor(Color.parseColor("#F22424"));
                }

            }
            if (selectedStore) {
                card.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
            } else {
                card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            }
            // A new StoreClickListener is attached on each bind, tagged 0 for the container and 1
            // for the telephone. It replaces any listener left from an earlier store.
            container.setOnClickListener(new StoreClickListener(this, 0));

            // The store name is picked using the app's current locale tag.
            name.setText(storeAt.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
            // The tint keeps the theme color's low 24 bits and puts alpha 0D in front. For
            // example, a theme color of 0xFF1E88E5 becomes "#0D1E88E5".
            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & ErrorLogger.getThemeColor(itemView.getContext())))));

            String storeLine1 = storeAt.getAttributes().getLine1();
            if (storeLine1.isEmpty())
                storeLine1 = "";
            address.setText(storeLine1);

            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & ErrorLogger.getThemeColor(itemView.getContext())))));

            // A distance of exactly -1.0 hides the distance text, and so does an empty formatted
            // result. Otherwise the formatted value is shown.
            if (storeAt.getAttributes().getDistance().doubleValue() != -1.0d) {
                String distance = PriceFormatter.formatDistance(storeAt.getAttributes().getDistance());
                if (!distance.isEmpty()) {
                    this.distance.setText(distance);
                    this.distance.setVisibility(View.VISIBLE);
                } else {
                    this.distance.setVisibility(View.GONE);
                }
            } else {
                this.distance.setVisibility(View.GONE);
            }

            // An empty telephone is shown as "-", while a null one throws at isEmpty.
            String storeTelephone = storeAt.getAttributes().getTelephone();
            telephone.setText(storeTelephone.isEmpty() ? "-" : storeTelephone);
            telephone.setOnClickListener(new StoreClickListener(this, 1));
            // Chips are rebuilt on every bind. removeAllViews first clears those left from an
            // earlier store on this recycled holder. The copy into shownFacilities then drops
            // repeats, as judged by Facility.equals, while keeping first-seen order.
            if (storeAt.getFacilities().size() > 0) {
                facilities.setVisibility(View.VISIBLE);
                facilities.removeAllViews();
                ArrayList<Facility> shownFacilities = new ArrayList();
                for (Facility facility : storeAt.getFacilities()) {
                    if (!shownFacilities.contains(facility)) {
                        shownFacilities.add(facility);
                    }
                }
                for (Facility facility2 : shownFacilities) {
                    // Because the chip is inflated with a null parent, its root's layout
                    // attributes are not applied, and addView gives it the container's default
                    // layout parameters.
                    View view = ((LayoutInflater) facilities.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_facility, null);
                    MaterialCardView facilityContainer = view.findViewById(R.id.facility_container);
                    TextView name = view.findViewById(R.id.name);
                    ImageView icon = view.findViewById(butterknife.R.id.icon);
                    // The chip background turns a main color "#RRGGBB" into "#26RRGGBB" by adding
                    // an alpha byte after the hash. For example, "#1E88E5" becomes "#261E88E5".
                    facilityContainer.setCardBackgroundColor(Color.parseColor(AppSessionStore.getInstance().getColorMain().replace("#", "#26")));
                    name.setTextColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                    name.setText(facility2.getAttributes().getName());
                    // Glide loads each facility icon into its own chip asynchronously, using the
                    // request options from ImageCallback.create().
                    Glide.with(facilities.getContext()).load(facility2.getAttributes().getIcon()).apply(ImageCallback.create()).into(icon);
                    facilities.addView(view);
                }
            } else {
                facilities.setVisibility(View.GONE);
            }
            // Visibility is set again here because an earlier bind of this recycled holder may
            // have hidden the card for a null store.
            card.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
