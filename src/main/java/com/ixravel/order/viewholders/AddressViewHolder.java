/*
 * Renders one saved address as a swipeable row in a RecyclerView list and wires its taps.
 * bindAddress does all the drawing: it registers the row's SwipeLayout in a SelectionState shared
 * by every row, and restores that address's swipe position and drag lock by id. It then fills the
 * bookmark, label, label icon and address line, and attaches new click handlers. The OrderTypeView
 * overrides have empty bodies, apart from setPresenter, which only casts its argument. The view
 * fields are filled by AddressViewHolder_ViewBinding from the item view, and bindAddress needs
 * them already set.
 */
package com.ixravel.order.viewholders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apachat.swipereveallayout.core.SwipeLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import imaging.ImageCallback;

import app.location.OrderTypeContract;
import app.location.OrderTypeView;

import selection.SelectionState;
import selection.SwipeStateListener;

import java.util.ArrayList;
import java.util.Set;

import app.cart.AppHelper;

import cart.ClickHandler;

import logging.ErrorLogger;

/**
 * The holder keeps no per-row data of its own, so each call to bindAddress fully redraws a
 * recycled row from the Address it is given.
 */
public class AddressViewHolder extends RecyclerView.ViewHolder implements OrderTypeView {
    @BindView(R.id.card)
    MaterialCardView card;
    /**
     * The container id is read from another package's R class rather than the app's. The binding
     * class uses that same id, so the two must change together.
     */
    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.icon_label)
    ImageView iconLabel;
    @BindView(R.id.icon_selected)
    ImageView iconSelected;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.swipe_reveal_address)
    SwipeLayout swipeRevealAddress;
    @BindView(R.id.ib_delete_address)
    ImageButton ibDeleteAddress;
    @BindView(R.id.bookmark)
    FloatingActionButton bookmark;

    public OrderTypeContract presenter;

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // Only the type is checked here; this holder does not keep the presenter.
        OrderTypeContract orderTypePresenter = (OrderTypeContract) presenter;
    }


    @Override
    public final void showAddressSelected(Address address) {

    }


    @Override
    public final void setupViews() {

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
     * Every bound field stays null here until the binding class runs on this holder, and
     * bindAddress dereferences them without checks.
     */
    public AddressViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * address, its attributes and selectionState must be non-null, since each is dereferenced
     * directly. selectionState is shared across rows and keyed by address id, so this method both
     * reads and writes other rows' bookkeeping.
     */
    public final void bindAddress(Address address, SelectionState selectionState) {

        SwipeLayout swipeLayout = swipeRevealAddress;
        String id = address.getId();
        SelectionState selection = selectionState;

        if (swipeLayout.shouldRequestLayout()) {
            swipeLayout.requestLayout();
        }
        // A recycled layout may still be mapped under the id of the address it showed before.
        // Removing it by value before the put leaves the new id as the only key pointing at this
        // layout.
        selection.views.values().remove(swipeLayout);
        selection.views.put(id, swipeLayout);
        swipeLayout.abort();
        // The listener is built with the current id on every bind, so it never holds the id of an
        // address this holder showed earlier.
        swipeLayout.setDragStateChangeListener(new SwipeStateListener(selection, id, swipeLayout));
        // The first time an id is seen, it is recorded as state 0 and shown closed. A known id
        // with state 0, 1 or 4 is also closed, and any other stored value opens it; for example,
        // state 2 opens.
        if (!selection.states.containsKey(id)) {
            selection.states.put(id, 0);
            swipeLayout.close(false);
        } else {
            // The unboxing cast throws if the map holds null or a non-Integer value for this id.
            int state = (Integer) selection.states.get(id);
            if (state == 0 || state == 1 || state == 4) {
                swipeLayout.close(false);
            } else {
                swipeLayout.open(false);
            }
        }
        // Drag is locked exactly when the id is in lockedIds and unlocked otherwise, so a recycled
        // row never keeps the previous address's lock.
        swipeLayout.setLockDrag(selection.lockedIds.contains(id));


        String addressLabel = address.getAttributes().getLabel();
        // A missing label, an empty one, or the literal text "null" in any letter case all count
        // as unlabelled. In that case the bookmark gets its unselected drawable and both label
        // views are hidden.
        if (addressLabel == null || addressLabel.isEmpty() || addressLabel.equalsIgnoreCase("null")) {
            bookmark.setImageResource(R.drawable.bookmark_unselected);
            bookmark.setColorFilter(Color.parseColor("#BABABA"));
            label.setVisibility(View.GONE);
            iconLabel.setVisibility(View.GONE);
        } else {
            bookmark.setImageResource(R.drawable.bookmark_selected);
            bookmark.setColorFilter(Color.parseColor("#F22424"));
            label.setText(address.getAttributes().getLabel());
            label.setVisibility(View.VISIBLE);
            iconLabel.setVisibility(View.VISIBLE);
            // The icon is chosen by comparing the label, ignoring case, with two spellings per
            // known kind. For example, "HOME" gets the house icon, while an unmatched label such
            // as "Gym" falls through to the generic icon.
            if (addressLabel.equalsIgnoreCase("Home") || addressLabel.equalsIgnoreCase("البيت")) {
                iconLabel.setImageResource(R.drawable.ic_house);
            } else if (addressLabel.equalsIgnoreCase("Work") || addressLabel.equalsIgnoreCase("عمل")) {
                iconLabel.setImageResource(R.drawable.ic_work_address);
            } else if (addressLabel.equalsIgnoreCase("Friends House") || addressLabel.equalsIgnoreCase("منزل صديقي")) {
                iconLabel.setImageResource(R.drawable.ic_friend_house);
            } else {
                iconLabel.setImageResource(R.drawable.ic_control);
            }
        }
        line.setText(ErrorLogger.toDisplayText(address.getAttributes().getLine1()));
        // Listeners are replaced on every bind so taps act on this address. The container and
        // bookmark share AddressClickListener, told apart by the last argument, 0 or 1, while the
        // delete button uses ClickHandler with code 10.
        container.setOnClickListener(new AddressClickListener(this, addressLabel, address, 0));
        bookmark.setOnClickListener(new AddressClickListener(this, addressLabel, address, 1));
        ibDeleteAddress.setOnClickListener(new ClickHandler(10, this, address));
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
