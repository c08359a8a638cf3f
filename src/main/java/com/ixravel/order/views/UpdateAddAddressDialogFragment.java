/*
 * A full-screen dialog that collects a note and, for guests, a phone number for an address. Its
 * card scales and fades in, and scales and fades out again on dismiss. onCreateView binds the
 * views, then onViewCreated runs setupViews before setupTranslations. setupViews picks the
 * logged-in or guest layout and gives each button an UpdateAddressClickListener with its own code.
 * The class implements OrderTypeView, but showStoreName is the only callback with a body. The skip
 * button's path sends a trimmed, non-empty phone number to addressPresenter.updateAddress.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import formatting.PriceFormatter;
import imaging.ImageCallback;
import app.auth.listeners.DialogDismissListener;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;
import app.format.SaveCardController;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import translation.Translations;
import ui.DialogHostFragment;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.Set;

public class UpdateAddAddressDialogFragment extends DialogHostFragment implements OrderTypeView {

    /**
     * Static, so its value is shared by every instance. When true, setupViews taps the home icon
     * once its listener is in place.
     */
    public static boolean autoSelectHome;

    /**
     * This callback and the others through setPresenter have empty bodies, so a presenter calling
     * them changes nothing on this dialog.
     */
    @Override
    public void showNoStores() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showDeliveryAddress(Address address, boolean stores) {

    }

    @Override
    public void showAddressDetails(Address address, boolean callToAddLocation) {

    }

    @Override
    public void showAddressSelected(Address address) {

    }

    @Override
    public void onAddressChanged(Address address) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showElvetroCar(CustomerCar customerCar) {

    }

    @Override
    public void showMapForOrderType(OrderType orderType, LatLng center, LatLng nE, LatLngBounds cityBounds) {

    }

    @Override
    public void showStoreInfo(Store store) {

    }

    @Override
    public void showFilteredItems(ArrayList filteredCategories, ArrayList filteredItem) {

    }

    @Override
    public void showCityName(String city) {

    }

    @Override
    public void showTitleAndMessage(String title, String message) {

    }

    @Override
    public void showTimeSlot(String deliveryTimeSlot) {

    }

    @Override
    public void showAddressOnMap(Address address) {

    }

    @Override
    public void showOrderTypes(ArrayList list) {

    }

    @Override
    public void showOrderStatusUpdate(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus, ArrayList list) {

    }

    @Override
    public void showAddressLabel(String label) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void preloadImage(String imageUrl, ImageCallback imageCallback) {

    }

    @Override
    public void showSelectedFilters(Set selectedFilters) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showStoreAtIndex(int index, Store store) {

    }

    @Override
    public void showStoreWithMessage(Store store, String message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showMarker(LatLng pos, String name) {

    }

    @Override
    public void moveMapTo(LatLng location) {

    }

    @Override
    public void showStoreOpenState(int storeStatus, Store store, boolean showDialog) {

    }

    @Override
    public void onCartChanged(ArrayList list, ArrayList categories) {

    }

    @Override
    public void showCouponCode(String couponCode) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.note_label)
    TextView noteLabel;

    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.note)
    EditText note;

    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.skip)
    Button skip;

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.ivFriendsHouse)
    ImageView ivFriendsHouse;
    @BindView(R.id.ivHangout)
    ImageView ivHangout;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvFriendsHouse)
    TextView tvFriendsHouse;
    @BindView(R.id.tvHangout)
    TextView tvHangout;

    /**
     * editing becomes true in setupViews when address is non-null, and it is passed on as the last
     * argument to updateAddress.
     */
    public boolean editing = false;
    /**
     * Must be set before the view is created for its instructions to fill the note field.
     */
    public Address address = null;
    public String label = "";
    /**
     * Used by saveTypedPhoneNumber. It is not assigned anywhere in this class.
     */
    public SaveCardController addressPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this view, but no reference to it is kept here, and setPresenter
        // has an empty body.
        new StoreSelectionPresenter(this);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        // Login state selects both the translation key and its fallback, so logged-in users see
        // the driver-note title and guests see the save title.
        title.setText(
                AppSessionStore.getInstance().translateWithDefault(SessionStore.getInstance().isLoggedIn() ? "note_to_driver_caps" : "save_address", SessionStore.getInstance().isLoggedIn() ? "NOTE TO DRIVER" : "SAVE ADDRESS")
        );
        Translations.setTranslatedText("note_to_driver", "Note to driver", noteLabel);
        Translations.setTranslatedText("phone_number", "Phone number", phoneNumberLabel);
        note.setHint(AppSessionStore.getInstance().translateWithDefault("note_placeholder", "House number, floor, door color, landmarks, cars outside, etc.")
        );
        // Unlike the other labels, skip is translated without a fallback text.
        skip.setText(AppSessionStore.getInstance().translate("skip"));
        save.setText(AppSessionStore.getInstance().translateWithDefault("save", "SAVE").toUpperCase());
        confirm.setText(AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM"));
        Translations.setTranslatedText("home", "Home", tvHome);
        Translations.setTranslatedText("work", "Work", tvWork);
        Translations.setTranslatedText("friends_house", "Friends House", tvFriendsHouse);
        Translations.setTranslatedText("hangout", "Hangout", tvHangout);
    }

    @Override
    public void setupViews() {

        // Taps on the outer container use code 6 and the close button uses code 7.
        container.setOnClickListener(new UpdateAddressClickListener(this, 6));

        AnimationSet set;

        // Animate card to reveal it smoothly
        set = new AnimationSet(true);

        // The card grows from zero size about its own centre while fading in. Both animations last
        // 300 ms and keep their first and last frames.
        Animation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        anim = new AlphaAnimation(0, 1);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        card.startAnimation(set);

        close.setOnClickListener(new UpdateAddressClickListener(this, 7));

        // Skip saves directly through saveTypedPhoneNumber rather than through a click-listener
        // code.
        skip.setOnClickListener(v -> saveTypedPhoneNumber(this));

        if (SessionStore.getInstance().isLoggedIn()) {
            phoneNumberLabel.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.GONE);
            // For logged-in users the phone field is hidden but filled from the customer's mobile
            // with "+" removed before formatting, so skip still has a number to send. For example,
            // "+123" becomes "123".
            phoneNumber.setText(PriceFormatter.formatNumber(SessionStore.getInstance().getCustomer().getAttributes().getMobile().replace("+", "")));
            noteLabel.setVisibility(View.GONE);

        } else {
            skip.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);
            phoneNumberLabel.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            noteLabel.setVisibility(View.VISIBLE);
        }

        // The watcher is added after the prefill above, so that setText does not notify it.
        phoneNumber.addTextChangedListener(new PhoneNumberWatcher(this));
        // A supplied address switches the dialog to editing and loads its stored instructions into
        // the note.
        if (address != null) {
            editing = true;
            note.setText(address.getAttributes().getInstructions());
        }
        note.setOnEditorActionListener(new NoteEditorActionListener(this));
        confirm.setOnClickListener(new UpdateAddressClickListener(this, 3));

        save.setOnClickListener(new UpdateAddressClickListener(this, 4));

        ivHome.setOnClickListener(new UpdateAddressClickListener(this, 5));

        ivWork.setOnClickListener(new UpdateAddressClickListener(this, 0));

        ivFriendsHouse.setOnClickListener(new UpdateAddressClickListener(this, 1));

        ivHangout.setOnClickListener(new UpdateAddressClickListener(this, 2));

        // performClick runs the home icon's listener, so it must come after that listener is set.
        if (autoSelectHome) {
            ivHome.performClick();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is a FragmentDialog built with this fragment, the activity, the theme and
        // code 5.
        return new FragmentDialog(this, getActivity(), getTheme(), 5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_update_add_address, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Animate the card out before the dialog is dismissed
        AnimationSet set = new AnimationSet(true);

        // This is the entry animation in reverse: the card shrinks to its centre while fading out,
        // over the same 300 ms.
        Animation anim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        anim = new AlphaAnimation(1, 0);
        anim.setDuration(300);
        anim.setFillBefore(true);
        anim.setFillAfter(true);
        set.addAnimation(anim);

        // anim now refers to the fade, so the listener hangs on it alone. Both animations share a
        // duration, so the fade ends when the scale does. The listener gets the dialog and code 3,
        // and the base dismissal is left to it.
        anim.setAnimationListener(new DialogDismissListener(this, dialog, 3));

        card.startAnimation(set);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window is made to fill the screen on a transparent background, so only the card
            // shows.
            ViewInflater.setLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // An empty TypedValue holds 0, so the status bar is drawn transparent
            TypedValue typedValue = new TypedValue();
            ViewInflater.addFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps need the views bound in onCreateView, and setupViews runs first.
        setupViews();
        setupTranslations();
    }

    /**
     * Dismisses at once by calling the base onDismiss and skipping the exit animation. It goes
     * through superOnDismiss because super can only be reached from inside the instance.
     */
    public static void dismissWithoutAnimation(UpdateAddAddressDialogFragment fragment, DialogInterface dialog) {
        fragment.superOnDismiss(dialog);
    }

    private void superOnDismiss(final DialogInterface dialog) {
        // for lambda calls
        super.onDismiss(dialog);
    }

    public static void saveTypedPhoneNumber(UpdateAddAddressDialogFragment updateAddAddressDialogFragment) {
        // Null text is treated as empty, and the text is trimmed before use.
        String number = updateAddAddressDialogFragment.phoneNumber.getText() != null ? updateAddAddressDialogFragment.phoneNumber.getText().toString().trim() : "";

        // An empty number does nothing, and the dialog stays open.
        if (!number.isEmpty()) {
            updateAddAddressDialogFragment.dismissDialogs();
            updateAddAddressDialogFragment.closeKeyboard(updateAddAddressDialogFragment.note);
            // The trimmed number is sent with two empty strings, true, and the editing flag.
            updateAddAddressDialogFragment.addressPresenter.updateAddress(number, "", "", true, updateAddAddressDialogFragment.editing);
        }
    }

    @Override
    public void showStoreName(String name) {
        // The received text is shown as the phone-number error. Empty text hides the error, and
        // non-empty text is shown only while the phone container is visible, which is the guest
        // layout. Logged-in users never see it.
        if (name.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {

            if (phoneNumberContainer.getVisibility() == View.VISIBLE) {
                phoneNumberError.setText(name);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
