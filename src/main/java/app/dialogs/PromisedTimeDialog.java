/*
 * Shows the promised time for an order before checkout: minutes until ready, an order type label,
 * the address, a branch photo or icon, and a static map of the location. The caller sets callback,
 * orderType, location, minutes, address and branchImageUrl before the view is built. onCreateView
 * reads them, fills the texts from translations with fallbacks, loads images with Glide and wires
 * the three buttons to PromisedTimeClickListener. Cancelling or dismissing reports to
 * callback.onDialogClosed, and onStart sizes and colours the window.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.OrderType;

import cart.CartEnabler;

import app.cart.SessionStore;
import app.cart.AppSessionStore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import textutil.TextHelper;

import views.ViewInflater;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PromisedTimeDialog extends DialogFragment {
    public static final int NO_REQUEST = 0;
    /**
     * Needed in onCancel, onDismiss and every button action; the click listener also reaches the
     * cart fragment through it.
     */
    public CartEnabler callback;
    public OrderType orderType;
    /**
     * Must be non-null when the view is built, since its latitude and longitude go into the map
     * URL.
     */
    public LatLng location;
    /**
     * Shown as the number before the translated "mins" word; for example, 15 gives "15 mins" with
     * the default text.
     */
    public int minutes;
    public String address;
    public String branchImageUrl;

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling, by back press or a touch outside, tells the callback that the dialog closed,
        // so callback must already be set.
        callback.onDialogClosed();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // no title bar
            dialog.requestWindowFeature(1);
        }
        View view = inflater.inflate(R.layout.fragment_dialog_promised_time, container, false);
        MaterialButton confirmButton = (MaterialButton) view.findViewById(R.id.confirm);
        TextView title = (TextView) view.findViewById(butterknife.R.id.title);
        View closeButton = (ImageButton) view.findViewById(R.id.buttonClose);
        ImageView homeIcon = (ImageView) view.findViewById(R.id.homeIcon);
        TextView readyLabel = (TextView) view.findViewById(R.id.labelReady);
        TextView minutesText = (TextView) view.findViewById(R.id.mins);
        TextView typeText = (TextView) view.findViewById(R.id.type);
        TextView addressText = (TextView) view.findViewById(R.id.address);
        ImageView rectangleIcon = (ImageView) view.findViewById(R.id.rectangleIcon);
        ImageView staticMap = (ImageView) view.findViewById(R.id.staticMap);
        ImageView branchImage = (ImageView) view.findViewById(R.id.branchImage);
        MaterialButton changeButton = (MaterialButton) view.findViewById(R.id.btn_change);
        ((MaterialCardView) view.findViewById(R.id.card)).setBackgroundResource(R.color.page_background_color);
        minutesText.setText(minutes + " " + AppSessionStore.getInstance().translateWithDefault("mins", "mins"));
        changeButton.setText(AppSessionStore.getInstance().translate("change"));
        confirmButton.setText(AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM"));
        addressText.setText(address);
        // By default the branch photo is hidden and the icon is shown. Only a pickup, elvetro or
        // dine-in order with a non-empty image URL swaps them.
        branchImage.setVisibility(View.GONE);
        homeIcon.setVisibility(View.VISIBLE);
        OrderType orderType = this.orderType;
        // The label chosen here is only a starting value. The DINE_IN and DELIVERY branches below
        // overwrite typeText, so only the other types and a null type keep it.
        if (orderType != null && orderType.equals(OrderType.ELVETRO)) {
            TextHelper.setTranslatedText("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM", typeText);
        } else {
            TextHelper.setTranslatedText("pickup_from_label", "PICKUP FROM", typeText);
        }
        OrderType selectedType = this.orderType;
        // The same strategy, caching original and transformed data on disk, is used for both the
        // branch photo and the map image.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        if (selectedType != null) {
            switch (selectedType) {
                case PICKUP:
                case ELVETRO:
                    {
                        rectangleIcon.setVisibility(View.VISIBLE);
                        // PICKUP and ELVETRO share this branch; both use the pickup ready text and
                        // the branch icon.
                        readyLabel.setText(AppSessionStore.getInstance().translateWithDefault("pickup_ready_label", "Your order will be ready in"));
                        homeIcon.setImageResource(R.drawable.branch_icon);
                        String imageUrl = this.branchImageUrl;
                        // A null or empty URL leaves the branch icon in place of the photo.
                        if (imageUrl != null && !imageUrl.isEmpty()) {
                            homeIcon.setVisibility(View.GONE);
                            branchImage.setVisibility(View.VISIBLE);
                            // CenterCrop runs before RoundedCorners, so the corners are cut on the
                            // cropped image; skipMemoryCache(false) keeps the memory cache in use.
                            Glide.with(requireActivity()).load(this.branchImageUrl).skipMemoryCache(false).diskCacheStrategy(cacheStrategy)
                                    .transform(new CenterCrop(),
                                    new RoundedCorners(requireActivity().getResources()
                                    .getDimensionPixelSize(R.dimen.category_icon_12dp))).into(branchImage);
                        }
                        break;
                    }
                case DINE_IN:
                    {
                        rectangleIcon.setVisibility(View.VISIBLE);
                        readyLabel.setText(AppSessionStore.getInstance().translateWithDefault("pickup_ready_label", "Your order will be ready in"));
                        typeText.setText(AppSessionStore.getInstance().translateWithDefault("dining_at_caps", "DINING AT"));
                        homeIcon.setImageResource(R.drawable.branch_icon);
                        String imageUrl = this.branchImageUrl;
                        if (imageUrl != null && !imageUrl.isEmpty()) {
                            branchImage.setVisibility(View.VISIBLE);
                            homeIcon.setVisibility(View.GONE);
                            Glide.with(requireActivity()).load(this.branchImageUrl).skipMemoryCache(false).diskCacheStrategy(cacheStrategy)
                                    .transform(new CenterCrop(),
                                    new RoundedCorners(requireActivity().getResources()
                                    .getDimensionPixelSize(R.dimen.category_icon_12dp))).into(branchImage);
                        }
                        break;
                    }
                case DELIVERY:
                    // Delivery hides the rectangle icon, shows the home icon and never loads the
                    // branch photo, even when a URL is set.
                    rectangleIcon.setVisibility(View.GONE);
                    readyLabel.setText(AppSessionStore.getInstance().translateWithDefault("delivery_ready_label", "Your order will be delivered in"));
                    typeText.setText(AppSessionStore.getInstance().translateWithDefault("deliver_to_caps", "DELIVER TO"));
                    homeIcon.setImageResource(R.drawable.home_icon);
                    break;
                default:
                    break;
            }
        }
        // Any language other than "ar", compared without case, maps to "en"; for example, "AR"
        // gives "ar" and "fr" gives "en".
        String language = !SessionStore.getInstance().getLanguage().equalsIgnoreCase("ar") ? "en" : "ar";
        // the Maps key is stored Base64 encoded in the resources
        String apiKey = new String(Base64.decode(getResources().getString(R.string.google_maps_api_key_encoded), 0));
        // Example: location 12.5, 45.25 with Arabic gives
        // "...staticmap?language=ar&center=12.5,45.25&zoom=15&size=400x400&key=" followed by the
        // decoded key.
        String mapUrl = TextHelper.concat("https://maps.googleapis.com/maps/api/staticmap?language=", language, "&center=").append(location.latitude)
                .append(",").append(location.longitude).append("&zoom=15&size=400x400&key=").append(apiKey).toString();
        // The map image is only center-cropped, without rounded corners.
        Glide.with(requireActivity()).load(mapUrl).skipMemoryCache(false).diskCacheStrategy(cacheStrategy).transform(new CenterCrop())
                .into(staticMap);
        // These action codes match the switch in PromisedTimeClickListener: 0 closes, 1 confirms,
        // and 2 falls to its default change branch.
        closeButton.setOnClickListener(new PromisedTimeClickListener(this, 0));
        // Upper-cased after translation, so even a lower-case translation shows in capitals.
        title.setText(AppSessionStore.getInstance().translateWithDefault("promised_time_caps", "PROMISED TIME").toUpperCase());
        confirmButton.setOnClickListener(new PromisedTimeClickListener(this, 1));
        changeButton.setOnClickListener(new PromisedTimeClickListener(this, 2));
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // super runs first, then the callback is told that the dialog closed.
        callback.onDialogClosed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, as when the fragment is not shown as a dialog, and the window
        // setup is then skipped.
        if (dialog != null) {
            // full width, wrapped height, transparent background
            ViewInflater.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window pans rather than resizes when the
            // keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue value = new TypedValue();
            // Reads colorPrimaryDark from the activity theme; value.data holds the resolved colour
            // used for the status bar below.
            requireActivity().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor
            // needs to take effect.
            ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(value.data);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Only calls super; all view setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }
}
