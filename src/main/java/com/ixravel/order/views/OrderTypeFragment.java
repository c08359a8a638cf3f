package com.ixravel.order.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.NavigationActivity;
import com.jasmisbahrain.android.R;
import com.ixravel.fulladdress.view.FullAddressFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import app.cart.SessionStore;
import app.coupons.nav.ConfirmClickListener;
import app.order.MenuChangeDialogListener;
import app.order.ElvetroBundleHandler;
import app.routing.DynamicLinks;
import logging.ErrorLogger;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;
import androidx.activity.result.contract.ActivityResultContracts;
import app.order.ActivityResultHandler;
import app.order.OrderTypeAddressListener;
import app.order.OrderTypeClickListener;
import app.order.OrderTypeFragmentAction;
import app.order.OrderTypeFragmentArgs;
import app.typeref.ViewFinder;
import databinding.FragmentOrderTypeBinding;
import imaging.ImageCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.dispatch3.DispatchTask;
import app.location2.LocationTracker;
import app.order.OrderTypeFragmentRunnable;
import app.order.OrderTypeLocationCallback;
import app.order.OrderTypeMapReadyCallback;
import formatting.PriceFormatter;

import ui.adapters.AddressAdapter;
import ui.adapters.StoreAdapter;

/**
 * Picks how the order is had: delivery to a saved address, pickup at a store, curbside with a car
 * or dine-in with a table number. The StoreSelectionPresenter loads the stores and addresses and
 * applies the choice to the session; this view shows them and goes back to the bag when done.
 */
public final class OrderTypeFragment extends Fragment implements OrderTypeView {
    public FragmentOrderTypeBinding binding;
    public OrderTypeContract orderPresenter;
    public StoreAdapter pickupStoresAdapter;
    public StoreAdapter dineInStoresAdapter;
    public StoreAdapter elvetroAdapter;
    public AddressAdapter bookmarkedAdapter;
    public AddressAdapter otherAddressesAdapter;
    public GoogleMap googleMap;
    public DialogFragment bookmarkDialog;
    public FullAddressFragment fullAddressDialog;
    public ActivityResultLauncher deliveryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
    public ActivityResultLauncher addressActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
    public ActivityResultLauncher resolutionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultHandler(this, 0));
    /** The car screen: its RESULT_OK makes the order curbside and shows the chosen car. */
    public ActivityResultLauncher elvetroLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 4));
    /** The location permission: granted goes on to the device's position, denied loads the stores without it. */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 1));
    public final Lazy<OrderTypeFragmentArgs> navArgs = LazyKt.lazy(() ->
            OrderTypeFragmentArgs.fromBundle(getArguments() != null ? getArguments() : new Bundle()));
    public final ArrayList storeMarkers = new ArrayList();
    public Marker locationMarker;
    public OrderType currentOrderType = OrderType.NONE;
    public boolean shouldShowOrderTypes = true;
    public boolean hasPendingRequest;
    public boolean pendingAddressUpdate;
    public boolean isPickup;
    public boolean isElvetro;
    public boolean isDineIn;
    public boolean isDelivery;
    public boolean elvetroCarSelected;
    /** The store to highlight once a car is chosen (blank: the current order store). */
    public String lastQuery = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderTypeBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new StoreSelectionPresenter(this);
        // the branches' map in the page's main area; their list's panel opens halfway over it
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.order_type_map)).getMapAsync(new OrderTypeMapReadyCallback(this));
        binding.slidingPanel.setAnchorPoint(0.5f);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            new OrderTypeFragmentAction(this, 5).invoke(activity);
        }
        // views, texts, the remote settings (Kuwait full-address form) and the customer's cars
        ((StoreSelectionPresenter) orderPresenter).start();
        // The type the home's order-type sheet was tapped for, once (not again when back from sign-in)
        int selected = getArguments() == null ? 0 : getArguments().getInt("selectedOrderType");
        if (selected != 0) getArguments().remove("selectedOrderType");
        OrderType stored = selected != 0 ? OrderType.Companion.fromInt(selected) : AppSessionStore.getInstance().getOrderType();
        setOrderType(stored == null || stored == OrderType.NONE ? OrderType.DELIVERY : stored);
    }

    @Override
    public void setupViews() {
        binding.deliveryButton.setOnClickListener(v -> setOrderType(OrderType.DELIVERY));
        binding.pickupButton.setOnClickListener(v -> setOrderType(OrderType.PICKUP));
        binding.dineInButton.setOnClickListener(v -> setOrderType(OrderType.DINE_IN));
        binding.elvetroButton.setOnClickListener(v -> setOrderType(OrderType.ELVETRO));
        binding.secondButton.setOnClickListener(v -> confirmSelection());
        binding.firstButton.setOnClickListener(new OrderTypeClickListener(this, 4));
        binding.actionFab.setOnClickListener(new OrderTypeClickListener(this, 0));
        binding.elvetroLayout.setOnClickListener(new OrderTypeClickListener(this, 6));
    }

    @Override
    public void setupTranslations() {
        AppSessionStore session = AppSessionStore.getInstance();
        binding.titleText.setText(session.translateWithDefault("order_type", "How would you like your order?"));
        binding.deliveryButton.setText(session.translateWithDefault("delivery", "Delivery"));
        binding.pickupButton.setText(session.translateWithDefault("pickup", "Pickup"));
        binding.dineInButton.setText(session.translateWithDefault("dine_in", "Dine-in"));
        binding.elvetroButton.setText(session.translateWithDefault("curbside", "Curbside"));
        binding.firstButton.setText(session.translateWithDefault("add_new_address", "Add new address"));
        binding.secondButton.setText(session.translateWithDefault("continue_caps", "CONTINUE"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setPresenter(Object presenter) {
        orderPresenter = (OrderTypeContract) presenter;
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, HashMap params, String label, double value) {
    }

    /** Shows the addresses (delivery) or the stores for this order type and loads them. */
    public final void setOrderType(OrderType type) {
        currentOrderType = type;
        isDelivery = type == OrderType.DELIVERY;
        isPickup = type == OrderType.PICKUP;
        isElvetro = type == OrderType.ELVETRO;
        isDineIn = type == OrderType.DINE_IN;
        // Delivery becomes the order's type once its address is chosen (AddressClickListener,
        // ConfirmClickListener 1, a new address), so a bag's pickup order is asked about first.
        if (!isDelivery) {
            AppSessionStore.getInstance().setOrderType(type);
        }
        binding.recyclerView.setVisibility(isDelivery ? View.VISIBLE : View.GONE);
        binding.itemsRecycler.setVisibility(isDelivery ? View.VISIBLE : View.GONE);
        binding.firstButton.setVisibility(isDelivery ? View.VISIBLE : View.GONE);
        binding.listRecycler.setVisibility(isDelivery ? View.GONE : View.VISIBLE);
        binding.emptyState.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.VISIBLE);
        setCarSectionVisible(isElvetro);
        binding.listRecycler.setAdapter(type == OrderType.DINE_IN ? dineInStoresAdapter : isElvetro ? elvetroAdapter : pickupStoresAdapter);
        // the branches' panel: hidden for delivery (its addresses are over the map), else down to
        // its strip until the type's list is in (showFilteredItems)
        binding.slidingPanel.post(new OrderTypeFragmentRunnable(this, isDelivery ? 1 : 0));
        fetchStores();
    }

    public final void fetchStores() {
        StoreSelectionPresenter presenter = (StoreSelectionPresenter) orderPresenter;
        if (isDelivery) {
            presenter.loadAddresses(false);
        } else {
            presenter.start();
            presenter.loadStoresFromDatabase(1);
        }
    }

    /** Continue: the chosen store (or address) is applied by the presenter, which reports back. */
    public final void confirmSelection() {
        StoreSelectionPresenter presenter = (StoreSelectionPresenter) orderPresenter;
        if (isDelivery) {
            if (presenter.selectedAddress == null) {
                showMessage(AppSessionStore.getInstance().translateWithDefault("select_address", "Please select an address"));
                return;
            }
            presenter.fetchStoresNearAddress(presenter.selectedAddress);
            return;
        }
        StoreAdapter adapter = currentOrderType == OrderType.DINE_IN ? dineInStoresAdapter : isElvetro ? elvetroAdapter : pickupStoresAdapter;
        int position = adapter == null ? -1 : adapter.selectedPosition;
        if (position < 0) {
            showMessage(AppSessionStore.getInstance().translateWithDefault("select_branch", "Please select a branch"));
            return;
        }
        if (isElvetro && AppSessionStore.getInstance().getElvetroCar() == null) {
            showMessage(AppSessionStore.getInstance().translateWithDefault("select_car", "Please select a car"));
            return;
        }
        presenter.selectStore(isPickup || isDineIn, isElvetro, position);
    }

    public final void setCarSectionVisible(boolean visible) {
        binding.elvetroLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        CustomerCar car = AppSessionStore.getInstance().getElvetroCar();
        elvetroCarSelected = car != null;
        if (car != null && car.attributes != null) {
            binding.elvetroCarText.setText(car.attributes.plateNumber);
        }
    }

    /**
     * Back to where the order type was asked for (the bag), or out of this screen. An application
     * with a menu per order type first loads the chosen type's menu when it differs from the one
     * loaded (the same check as MenuChangeDialogListener's); onMenuSynced comes back here.
     */
    public final void returnToCheckout() {
        dismissDialogs();
        AppSessionStore session = AppSessionStore.getInstance();
        String menuId = session.preferences.getString("different_menu_id", "");
        MenuUtils.getMenuUrlForOrderType();
        if (session.hasOrderTypeMenus() && !menuId.equals(session.preferences.getString("different_menu_id", ""))) {
            showLoadingDialog();
            ((StoreSelectionPresenter) orderPresenter).cacheAddress(null);
            return;
        }
        NavController navController = ViewFinder.findNavControllerOrNull(this);
        if (navController != null && navController.popBackStack()) {
            return;
        }
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public final void navigateWithAction(String action) {
        returnToCheckout();
    }

    /** The car chosen on the car screen comes back through the session: show it again. */
    public final void updateElvetroCar() {
        setCarSectionVisible(isElvetro);
    }

    /** A yes/no prompt on the hosting activity: yes runs onConfirm, no runs onCancel. */
    public final void showPromptDialog(String message, android.content.DialogInterface.OnClickListener onConfirm, android.content.DialogInterface.OnClickListener onCancel) {
        if (getActivity() instanceof BaseActivity) {
            AppSessionStore session = AppSessionStore.getInstance();
            ((BaseActivity) getActivity()).showAlertDialog(message, "", session.translateWithDefault("yes", "Yes"), onConfirm, session.translateWithDefault("no", "No"), onCancel);
        }
    }

    /** The car screen; a guest signs in first and comes back to it (ElvetroBundleHandler 0). */
    public final void openElvetro() {
        if (SessionStore.getInstance().isLoggedIn()) {
            openElvetroActivity();
            return;
        }
        ErrorLogger.setResultListener(this, new ElvetroBundleHandler(this, 0));
        ViewFinder.findNavController(this).navigate(R.id.nav_auth, DynamicLinks.Companion.createOptions(true, false, 0).toBundle());
    }

    /** The car screen (nav_elvetro) on its own: add or pick a car. */
    public final void openElvetroActivity() {
        Intent intent = new Intent(requireContext(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_elvetro);
        intent.putExtra("elvetro", true);
        elvetroLauncher.launch(intent);
    }

    /** The full-address form (Kuwait): the address made there is created and chosen (OrderTypeAddressListener). */
    public final void openAddressPicker() {
        fullAddressDialog = FullAddressFragment.Companion.newInstance(false, new OrderTypeAddressListener(this));
        fullAddressDialog.show(getChildFragmentManager(), "FullAddressFragment");
    }

    /** A new address was made (the map screen, the full-address form): the newest address is chosen with its branch (ResponseHandler2 kind 2). */
    public final void notifyAddressChange() {
        ((StoreSelectionPresenter) orderPresenter).loadAddresses(true);
    }

    /** The device's location settings are checked (OrderTypeLocationCallback), then its position asked for. */
    public final void requestLocationUpdates() {
        LocationRequest request = LocationRequest.create();
        request.setInterval(60000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true).build()).addOnCompleteListener(new OrderTypeLocationCallback(this));
    }

    /** With the location permission the presenter follows the device's position; without it the permission is asked (ActivityResultHandler 1). */
    public final void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ((StoreSelectionPresenter) orderPresenter).setLocationTask(new LocationTracker(requireContext()));
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public final void onLocationSettingsSatisfied() {
        requestLocationPermission();
    }

    /** The branch at this position of the list is the chosen one: its marker shows its distance and the map moves to it, the others are plain (as OrderTypeActivity.updateStoreMarker). */
    public final void updateStoreMarkers(int position, boolean selected) {
        for (Object item : storeMarkers) {
            Marker marker = (Marker) item;
            if (marker == null) continue;
            if (String.valueOf(position).equals(marker.getTitle())) {
                View view = getLayoutInflater().inflate(R.layout.marker_store, null);
                Store store = ((StoreSelectionPresenter) orderPresenter).getStore(position, !isElvetro && !isPickup, isElvetro);
                ((TextView) view.findViewById(R.id.distance)).setText(store == null ? "" : PriceFormatter.formatDistance(store.getAttributes().getDistance()));
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(ErrorLogger.getBitmapFromView(requireContext(), view)));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15.0F));
            } else {
                marker.setIcon(ErrorLogger.getMarkerIcon(R.drawable.marker_store_unselected, requireContext()));
            }
        }
    }

    public final void dismissDialogs() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void showEmptyState() {
        dismissDialogs();
    }

    @Override
    public void showMessage(String message) {
        new app.order.OrderTypeTask(this, message, 0).run();
    }

    @Override
    public void showError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void showTitleAndMessage(String title, String message) {
        showMessage(message);
    }

    @Override
    public void showCityName(String cityName) {
    }

    @Override
    public void showStoreName(String title) {
    }

    /** A tap on a branch's number (StoreViewHolder): calls it, once CALL_PHONE is granted (as OrderTypeActivity does). */
    @Override
    public void showStoreInfo(Store store) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(android.net.Uri.parse("tel:" + store.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(callIntent);
        } else {
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 2);
        }
    }

    @Override
    public void showElvetroCar(CustomerCar car) {
        setCarSectionVisible(isElvetro);
    }

    @Override
    public void preloadImage(String imageUrl, ImageCallback callback) {
    }

    /** A saved address chosen while the bag holds a pickup order of another menu: asks before the bag is emptied for delivery. */
    @Override
    public void showAddressSelected(Address address) {
        String message = AppSessionStore.getInstance().translateWithDefault("change_delivery_instead_label", "Your current Pickup order will be removed from cart. Would you like to proceed and have your order delivered instead?");
        showPromptDialog(message, new ConfirmClickListener(1, this, address), new MenuChangeDialogListener(this, 0));
    }

    /** The chosen type's menu is stored (MenuSyncTask, off the main thread): an address update that waited for it goes on, else back. */
    @Override
    public void onMenuSynced(Address address) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pendingAddressUpdate) {
                pendingAddressUpdate = false;
                notifyAddressChange();
            } else {
                returnToCheckout();
            }
        });
    }

    /** The presenter's lists changed: show them again. */
    @Override
    public void showOrderTypes(ArrayList orderTypes) {
        refreshLists();
    }

    @Override
    public void showStoreAtIndex(int index, Store store) {
        refreshLists();
    }

    @Override
    public void showAddressLabel(String title) {
        returnToCheckout();
    }

    @Override
    public void showAddressOnMap(Address address) {
    }

    @Override
    public void showDeliveryAddress(Address address, boolean scrollTop) {
        refreshLists();
    }

    @Override
    public void showAddressDetails(Address address, boolean scrollTop) {
        refreshLists();
    }

    @Override
    public void moveMapTo(LatLng address) {
    }

    @Override
    public void showMapForOrderType(OrderType type, LatLng position, LatLng store, LatLngBounds bounds) {
    }

    @Override
    public void showTimeSlot(String slot) {
    }

    /** The delivery minimum of the chosen address's area (StoreSelectionPresenter.checkDeliveryMinimum): its OK applies the selection. */
    @Override
    public void showCouponCode(String code) {
        new app.order.OrderTypeTask(this, code, 2).run();
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
    }

    @Override
    public void showOrderStatus(OrderStatus status, ArrayList times) {
    }

    @Override
    public void showOrderStatusUpdate(OrderStatus status) {
    }

    @Override
    public void onAddressChanged(Address newAddress) {
        if (newAddress != null) {
            AppSessionStore.getInstance().setOrderAddress(newAddress);
        }
        returnToCheckout();
    }

    @Override
    public void onCartChanged(ArrayList cartItems, ArrayList invalidItems) {
    }

    /** The device's position (the presenter's location fix): its marker, and the map moves to it. */
    @Override
    public void showMarker(LatLng position, String identifier) {
        if (googleMap == null) return;
        if (locationMarker != null) locationMarker.remove();
        locationMarker = googleMap.addMarker(new MarkerOptions().position(position).icon(ErrorLogger.getMarkerIcon(R.drawable.marker_location, requireContext())).anchor(0.5f, 0.5f));
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(position));
    }

    /**
     * The sorted stores (SortTask): the lists again; DispatchTask 24 shows this type's branches with
     * their markers, then the confirm button and curbside's empty state for them (ActionRunnable 14).
     * The panel opens anchored over the map for a branch list and hides for delivery (as OrderTypeActivity).
     */
    @Override
    public void showFilteredItems(ArrayList pickupStores, ArrayList csDelivery) {
        // A sort that ends after the page was left (a branch chosen quickly) has no page to show.
        if (!isAdded()) return;
        refreshLists();
        new DispatchTask(24, this, pickupStores, csDelivery).run();
        binding.slidingPanel.setPanelState(isDelivery ? SlidingUpPanelLayout.PanelState.HIDDEN : SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    @Override
    public void showSelectedFilters(Set filters) {
    }

    /** The store was applied to the session by the presenter: the order type is chosen. */
    @Override
    public void showStoreWithMessage(Store store, String message) {
        AppSessionStore.getInstance().setOrderType(currentOrderType);
        AppSessionStore.getInstance().setOrderStore(store);
        returnToCheckout();
    }

    @Override
    public void showStoreOpenState(int position, Store store, boolean isOpen) {
        ((StoreAdapter) binding.listRecycler.getAdapter()).select(position, true);
        updateStoreMarkers(position, false);
        // a dine-in branch that asks for the table number asks it now (as OrderTypeActivity does)
        if (currentOrderType == OrderType.DINE_IN && store.getAttributes().hasPromptForTableNumber == 1) {
            DineInTableNumberDialogFragment tableDialog = new DineInTableNumberDialogFragment();
            tableDialog.tableId = store.getId();
            tableDialog.show(getChildFragmentManager(), "DineInTableNumberDialogFragment");
        }
    }

    private void refreshLists() {
        dismissDialogs();
        for (Object adapter : new Object[]{bookmarkedAdapter, otherAddressesAdapter, pickupStoresAdapter, dineInStoresAdapter, elvetroAdapter}) {
            if (adapter != null) {
                ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAddresses(ArrayList savedAddresses, ArrayList nearbyAddresses) {
        refreshLists();
    }

    @Override
    public void hideProgress() {
        dismissDialogs();
    }

    /** The chosen branch lacks items of the bag (DispatchTask 21): they are listed in CartDialogFragment. */
    @Override
    public void showNoStores() {
        new app.order.OrderTypeFragmentRunnable(this, 6).run();
    }
}
