/*
 * A dialog fragment that lets the user choose one of four labels (home, work, friends house,
 * hangout) for an address, then save or cancel. onCreateView inflates the layout and binds the
 * fields through ButterKnife. onCreate creates a StoreSelectionPresenter with this fragment as its
 * view, and onViewCreated starts it. setupViews attaches the click listeners and plays a
 * scale-and-fade entrance on the card, and setupTranslations fills in the texts. onDismiss plays
 * the reverse animation instead of closing; the private superOnDismiss, reached only through the
 * static finishDismiss, performs the real dismissal.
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
import android.widget.ImageView;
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

import app.order.AddressSelection;
import app.cart.AppSessionStore;

import views.ViewInflater;

public class BookmarkAddressDialogFragment extends DialogHostFragment implements OrderTypeView {

    public String label = "";
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvFriendsHouse)
    TextView tvFriendsHouse;
    @BindView(R.id.tvHangout)
    TextView tvHangout;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.ivFriendsHouse)
    ImageView ivFriendsHouse;
    @BindView(R.id.ivHangout)
    ImageView ivHangout;
    @BindView(com.jasmisbahrain.android.R.id.container)
    ConstraintLayout container;
    @BindView(com.jasmisbahrain.android.R.id.content)
    ConstraintLayout content;
    @BindView(com.jasmisbahrain.android.R.id.card)
    CardView card;
    @BindView(R.id.title)
    TextView title;
    @BindView(com.jasmisbahrain.android.R.id.cancel)
    Button cancel;
    @BindView(com.jasmisbahrain.android.R.id.save)
    Button save;

    public AddressSelection helper;

    /**
     * Set in onCreate and replaceable through setPresenter; onViewCreated casts it back to
     * StoreSelectionPresenter, so whatever is stored here must be that type by the time the view
     * is created, or the cast throws ClassCastException.
     */
    public OrderTypeContract presenter;

    // Runs the default dismissal, bypassing the exit animation
    public static void finishDismiss(BookmarkAddressDialogFragment fragment, DialogInterface dialog) {
        // A static bridge is needed because superOnDismiss is private and onDismiss is overridden
        // to animate; calling fragment.onDismiss here would start the exit animation again instead
        // of closing the dialog.
        fragment.superOnDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing this makes the fragment the presenter's view; the same instance is started later
        // in onViewCreated.
        presenter = new StoreSelectionPresenter(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the window as a FragmentDialog that holds this fragment, the host activity and
        // the theme; the final int argument is 3 here, where the table-number dialog passes 4.
        return new FragmentDialog(BookmarkAddressDialogFragment.this, getActivity(), getTheme(), 3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
        // ButterKnife.bind finds BookmarkAddressDialogFragment_ViewBinding by name and fills every
        // @BindView field; this must happen before setupViews or setupTranslations touch those
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The exit shrinks the card to nothing around its centre while fading it out, both over
        // 300 ms; the true argument makes both children share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(
                1.0F, 0.0F,
                1.0F, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);

        animation.setDuration(300);
        animation.setFillBefore(true);
        // fillAfter keeps the card at scale 0 and alpha 0 once the animation ends, so it does not
        // snap back to full size before the window goes away.
        animation.setFillAfter(true);

        animationSet.addAnimation(animation);


        Animation animation_alpha = new AlphaAnimation(1.0F, 0.0F);
        animation_alpha.setDuration(300);    // animation duration
        animation_alpha.setFillBefore(true);
        animation_alpha.setFillAfter(true);
        animationSet.addAnimation(animation_alpha);


        // The listener is on the fade, not the set, and gets this fragment, the dialog and the tag
        // 1; super.onDismiss is not called in this method, so the default dismissal runs only when
        // finishDismiss is called.
        animation_alpha.setAnimationListener(new DialogDismissListener(BookmarkAddressDialogFragment.this, dialog, 1));
        card.startAnimation(animationSet);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // Stretches the window to the full screen in both directions and clears its default
            // background, so only the layout's own backgrounds show.
            ViewInflater.layoutWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The TypedValue is never resolved, so its data stays 0 (transparent)
            TypedValue typedValue = new TypedValue();
            // The window must carry this flag before the status bar colour it sets is drawn;
            // without the flag, setStatusBarColor has no visible effect.
            ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Unlike the table-number dialog, this method does not call setupViews or
        // setupTranslations directly; it starts the presenter after the views are bound.
        super.onViewCreated(view, savedInstanceState);

        ((StoreSelectionPresenter) presenter).start();

    }

    /**
     * The OrderTypeView callbacks from here to onAddressChanged are no-ops, so store, map, order
     * or cart updates the presenter sends leave this dialog unchanged.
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

        // Each control wired in this method gets its own int code, which
        // BookmarkAddressClickListener receives together with this fragment; the container uses 5.
        container.setOnClickListener(new BookmarkAddressClickListener(this, 5));

        // The entrance mirrors onDismiss: scale from 0 to 1 around the centre and fade from 0 to
        // 1, both over 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(
                0.0F, 1.0F,
                0.0F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);

        animation.setDuration(300);
        // fillBefore applies the start values (scale 0, alpha 0) at once, so the card does not
        // show at full size for a frame before it grows.
        animation.setFillBefore(true);
        animation.setFillAfter(true);

        animationSet.addAnimation(animation);


        Animation animation_alpha = new AlphaAnimation(0.0F, 1.0F); //Fading in
        animation_alpha.setDuration(300);    // animation duration
        animation_alpha.setFillBefore(true);
        animation_alpha.setFillAfter(true);
        animationSet.addAnimation(animation_alpha);

        card.startAnimation(animationSet);

        // Cancel is 6 and save is 0, so the codes do not follow the on-screen order.
        cancel.setOnClickListener(new BookmarkAddressClickListener(this, 6));
        save.setOnClickListener(new BookmarkAddressClickListener(this, 0));

        // The four label icons take codes 1 to 4 in the order home, work, friends house, hangout.
        ivHome.setOnClickListener(new BookmarkAddressClickListener(this, 1));
        ivWork.setOnClickListener(new BookmarkAddressClickListener(this, 2));
        ivFriendsHouse.setOnClickListener(new BookmarkAddressClickListener(this, 3));
        ivHangout.setOnClickListener(new BookmarkAddressClickListener(this, 4));

        // Fires the listener set on ivHome just above, so the home choice runs once before any
        // user tap; it has to come after the setOnClickListener calls, or no listener would run.
        ivHome.performClick();
    }

    @Override
    public void setupTranslations() {

        // Every text is set from a translation key together with an English default.
        Translations.setTranslatedText("bookmark_this_address", "Bookmark this address", title);

        // Buttons go through AppSessionStore.translateWithDefault and set the returned string,
        // while labels go through Translations.setTranslatedText, which takes the view directly.
        cancel.setText(AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL"));
        save.setText(AppSessionStore.getInstance().translateWithDefault("save_now_caps", "SAVE NOW"));

        Translations.setTranslatedText("home", "Home", tvHome);
        Translations.setTranslatedText("work", "Work", tvWork);
        Translations.setTranslatedText("friends_house", "Friends House", tvFriendsHouse);
        Translations.setTranslatedText("hangout", "Hangout", tvHangout);
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Unchecked cast: an argument that is not an OrderTypeContract throws ClassCastException,
        // and the stored value replaces the one made in onCreate.
        this.presenter = (OrderTypeContract) presenter;
    }

    private void superOnDismiss(DialogInterface dialog) {
        // Kept private so the unanimated dismissal can be reached from outside only through
        // finishDismiss.
        super.onDismiss(dialog);
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
