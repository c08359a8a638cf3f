/*
 * A dialog fragment that asks for a dine-in table number and offers skip and confirm buttons.
 * onCreateView binds the views through ButterKnife, and onViewCreated calls setupViews and then
 * setupTranslations. setupViews fills in the stored table number from AppSessionStore only when
 * that number is non-empty and the session's store key equals tableId, then wires listeners and
 * plays the entrance animation. onDismiss plays a shrink-and-fade exit instead of closing, and the
 * private superOnDismiss, reached through the static finishDismiss, performs the real dismissal.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import dialogs.FragmentDialog;

import imaging.ImageCallback;

import app.auth.listeners.DialogDismissListener;

import translation.Translations;

import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;

import ui.DialogHostFragment;

import java.util.ArrayList;
import java.util.Set;

import app.cart.AppSessionStore;

import views.ViewInflater;

public class DineInTableNumberDialogFragment extends DialogHostFragment implements OrderTypeView {
    /**
     * Compared with AppSessionStore.getStoreKey() in setupViews, so it must be set before the view
     * is created for a saved number to appear; while it is null the saved number is never filled
     * in.
     */
    public String tableId;
    @BindView(com.jasmisbahrain.android.R.id.card)
    CardView card;
    @BindView(com.jasmisbahrain.android.R.id.skip)
    Button skip;
    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;
    @BindView(com.jasmisbahrain.android.R.id.confirm)
    Button confirm;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(com.jasmisbahrain.android.R.id.subtitle)
    TextView subtitle;
    @BindView(com.jasmisbahrain.android.R.id.table_number)
    EditText tableNumber;


    // Runs the default dismissal, bypassing the exit animation
    public static void finishDismiss(DineInTableNumberDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with this fragment as its view; unlike the bookmark dialog, no reference is kept
        // and start() is not called on it.
        new StoreSelectionPresenter(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment is not attached, instead
        // of returning null; the int argument is 4 here.
        return new FragmentDialog(DineInTableNumberDialogFragment.this, requireActivity(), getTheme(), 4);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dine_in_table_number, container, false);
        // Finds DineInTableNumberDialogFragment_ViewBinding by name and fills the seven bound
        // fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Same 300 ms shrink-to-centre and fade-out as the bookmark dialog, with fillAfter holding
        // the card invisible at the end.
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(
                1.0F, 0.0F,
                1.0F, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);

        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);

        animationSet.addAnimation(animation);


        Animation animation_alpha = new AlphaAnimation(1.0F, 0.0F);
        animation_alpha.setDuration(300);    // animation duration
        animation_alpha.setFillBefore(true);
        animation_alpha.setFillAfter(true);
        animationSet.addAnimation(animation_alpha);
        // Tag 2 sets this dialog apart from the bookmark dialog's 1; super.onDismiss is not called
        // in this method, so the window closes only through finishDismiss.
        animation_alpha.setAnimationListener(new DialogDismissListener(this, dialog, 2));

        card.startAnimation(animationSet);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // Full-screen window with a transparent background, so only the layout draws.
            ViewInflater.layoutWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The TypedValue is never resolved, so its data stays 0 (transparent)
            TypedValue typedValue = new TypedValue();
            // The flag is needed before the status bar colour it sets takes effect.
            ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls need the bound views; setupTranslations runs second but only sets the hint on
        // tableNumber, so a number already filled in by setupViews stays in place.
        setupViews();
        setupTranslations();
    }

    /**
     * The OrderTypeView callbacks from here to onAddressChanged are no-ops, so presenter updates
     * leave this dialog unchanged.
     */
    @Override
    public void showStoreWithMessage(Store store, String status) {

    }

    @Override
    public void moveMapTo(LatLng latLng) {
    }

    @Override
    public void preloadImage(String url, ImageCallback callback) {

    }

    @Override
    public void showMarker(LatLng position, String title) {

    }

    @Override
    public void showSelectedFilters(Set newFilter) {

    }

    @Override
    public void showCouponCode(String coupon) {

    }

    @Override
    public void showAddressOnMap(Address address) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showStoreInfo(Store store) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showTitleAndMessage(String title, String Message) {

    }

    @Override
    public void showOrderTypes(ArrayList orderTypes) {

    }

    @Override
    public void showMapForOrderType(OrderType orderType, LatLng from, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showStoreName(String storeName) {

    }

    @Override
    public void showDeliveryAddress(Address address, boolean isChanged) {

    }

    @Override
    public void showAddressSelected(Address address) {

    }

    @Override
    public void showAddressDetails(Address address, boolean isChanged) {

    }

    @Override
    public void showCityName(String cityName) {

    }

    @Override
    public void showNoStores() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFilteredItems(ArrayList items, ArrayList selectedItems) {

    }

    @Override
    public void showStoreOpenState(int storeIndex, Store store, boolean isOpen) {

    }

    @Override
    public void showStoreAtIndex(int position, Store store) {

    }

    @Override
    public void showTimeSlot(String dateTime) {

    }

    @Override
    public void showElvetroCar(CustomerCar customerCar) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showOrderStatusUpdate(OrderStatus orderStatus) {

    }

    @Override
    public void showAddressLabel(String addressLabel) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus, ArrayList orderStatusFlow) {

    }

    @Override
    public void onCartChanged(ArrayList itemArrayList, ArrayList giftsArrayList) {

    }

    @Override
    public void onAddressChanged(Address address) {

    }

    @Override
    public void setupViews() {

        // A tap on the container sends code 1 to DineInTableNumberClickListener, along with this
        // fragment.
        container.setOnClickListener(new DineInTableNumberClickListener(this, 1));
        // Example: with a stored number of 12 and a store key equal to tableId, the field shows
        // 12; an empty stored number, a null key or a different key leaves it empty.
        // getDineInTableNumber() must not return null, since isEmpty is called on it first.
        if (!AppSessionStore.getInstance().getDineInTableNumber().isEmpty()) {
            // The null check comes first so that equals is never called on a null key.
            if (AppSessionStore.getStoreKey() != null && AppSessionStore.getStoreKey().equals(tableId))
                tableNumber.setText(AppSessionStore.getInstance().getDineInTableNumber());
        }

        // Entrance: scale 0 to 1 around the centre and fade 0 to 1 over 300 ms, with fillBefore
        // keeping the card hidden until the animation starts.
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(
                0.0F, 1.0F,
                0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);

        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);

        animationSet.addAnimation(animation);


        Animation animation_alpha = new AlphaAnimation(0.0F, 1.0F); //Fading in
        animation_alpha.setDuration(300);    // animation duration
        animation_alpha.setFillBefore(true);
        animation_alpha.setFillAfter(true);
        animationSet.addAnimation(animation_alpha);

        card.startAnimation(animationSet);

        // Skip is 2 and confirm is 0; nothing is selected in advance here, unlike the bookmark
        // dialog's performClick.
        skip.setOnClickListener(new DineInTableNumberClickListener(this, 2));
        confirm.setOnClickListener(new DineInTableNumberClickListener(this, 0));
    }

    @Override
    public void setupTranslations() {

        Translations.setTranslatedText("select_table", "Select Table", title);
        Translations.setTranslatedText("table_number_notes", "If you don't have table number, please enter 0.", subtitle);
        // Sets only the hint, so a number already filled in stays visible; the translated text
        // appears only while the field is empty.
        tableNumber.setHint(AppSessionStore.getInstance().translateWithDefault("table_number", "Table Number"));
        skip.setText(AppSessionStore.getInstance().translateWithDefault("skip", "SKIP"));
        confirm.setText(AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM"));
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast still runs, so an argument that is not an OrderTypeContract throws
        // ClassCastException; the result is held only in this local variable.
        OrderTypeContract presenter1 = (OrderTypeContract) presenter;
    }

    private void superOnDismiss(DialogInterface dialog) {
        // Private so the unanimated dismissal can be reached from outside only through
        // finishDismiss.
        super.onDismiss(dialog);
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
