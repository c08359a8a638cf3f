/*
 * Renders one branch row from a Store: the selection stroke, today's opening hours with an OPEN or
 * CLOSED badge, the name, address, distance and telephone. bindStore does all the drawing, and it
 * sets each view it touches on every call because a recycled holder keeps whatever the previous
 * store left. The holder passes itself to StoreClickListener for row and telephone clicks, and its
 * presenter is filled only through setPresenter.
 */
package com.ixravel.branches;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Store;

import translation.Translations;

import app.branches.BranchesPresenterContract;
import app.branches.BranchesView;
import app.branches.StoreClickListener;

import java.util.ArrayList;
import java.util.Calendar;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

import logging.ErrorLogger;

import formatting.PriceFormatter;

public class BranchViewHolder extends RecyclerView.ViewHolder implements BranchesView {
    public BranchesPresenterContract presenter;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.open_closed)
    TextView openClosed;
    @BindView(R.id.deliveryHours)
    TextView deliveryHours;
    @BindView(R.id.pickupHours)
    TextView pickupHours;
    @BindView(R.id.distance_container)
    MaterialCardView distanceContainer;
    @BindView(R.id.open_closed_container)
    MaterialCardView openClosedContainer;
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(company.tap.gosellapi.R.id.container)
    LinearLayout container;

    public BranchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a
        // BranchesPresenterContract.
        this.presenter = (BranchesPresenterContract) presenter;
    }

    @Override
    public void selectStore(int position, boolean v) {

    }

    @Override
    public void showStores(ArrayList stores) {

    }

    @Override
    public void moveCamera(LatLng latLng) {

    }

    @Override
    public void showStoreDetails(Store store) {

    }


    /**
     * A null store hides the whole card; any other store makes it visible again at the end. The
     * attributes, line1 and telephone values are dereferenced without null checks, so the Store
     * must carry them.
     */
    public void bindStore(Store store, boolean isSelected) {
        if (store != null) {
            /* Card */
            if (isSelected) {
                // Selected rows get a stroke in the session's main colour, which Color.parseColor
                // must be able to read or it throws IllegalArgumentException; unselected rows get
                // a transparent stroke so a reused holder loses an old highlight.
                card.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
            } else {
                card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            }


            /* Opening hours of the current day */
            java.util.Calendar cd = Calendar.getInstance();
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a list
            // index from 0 to 6; a Tuesday is 3 and becomes index 2, which is used to read all
            // three hour lists.
            int currentDay = cd.get(Calendar.DAY_OF_WEEK) - 1; // There are 7 days in a week (from 0 to 6)

            if (currentDay < 0) {
                currentDay = 0;
            }

            // Each of the three flags is true only when its list exists and has an entry at
            // today's index; a two-entry list on a Tuesday (index 2) gives false, which keeps the
            // later get(currentDay) calls in range.
            boolean pickup = true;

            if (store.getAttributes().openingHoursPickup == null) {
                pickup = false;
            } else if (currentDay >= store.getAttributes().openingHoursPickup.size()) {
                pickup = false;
            }

            boolean delivery = true;

            if (store.getAttributes().openingHoursDeliver == null) {
                delivery = false;
            } else if (currentDay >= store.getAttributes().openingHoursDeliver.size()) {
                delivery = false;
            }

            boolean utcHours = true;
            if (store.getAttributes().openingHoursUtc == null) {
                utcHours = false;
            } else if (currentDay >= store.getAttributes().openingHoursUtc.size()) {
                utcHours = false;
            }

            // The single hours line is used only when neither delivery nor pickup hours cover
            // today but the UTC list does, and then the badge follows getOpen(). Any other mix,
            // including all three missing, takes the else branch.
            if (!pickup && !delivery && utcHours) {
                String openHours = PriceFormatter.formatOpeningHours(store);
                // Empty formatted hours are shown as a dash so the line is never blank.
                if (openHours.isEmpty()) {
                    openHours = "-";
                }

                hours.setText(openHours);
                hours.setVisibility(View.VISIBLE);
                deliveryHours.setVisibility(View.GONE);
                pickupHours.setVisibility(View.GONE);

                /* Card background */
                if (store.getAttributes().getOpen()) {
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                    Translations.setTranslatedText("open_caps", "OPEN", openClosed);
                    openClosed.setTextColor(Color.parseColor("#10C735"));
                } else {
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                    Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                    openClosed.setTextColor(Color.parseColor("#F22424"));
                }
            } else {
                // In the split layout the combined line is hidden, and the delivery and pickup
                // lines each appear only when their flag is true, as the translated label, a colon
                // and the formatted open and close values.
                hours.setVisibility(View.GONE);
                if (delivery) {
                    String openHours = PriceFormatter.formatHours(
                            store.getAttributes().openingHoursDeliver.get(currentDay).getOpen(),
                            store.getAttributes().openingHoursDeliver.get(currentDay).getClosed()
                    );
                    deliveryHours.setText(AppSessionStore.getInstance().translateWithDefault("delivery", "Delivery") + ": " + openHours);
                    deliveryHours.setVisibility(View.VISIBLE);
                } else deliveryHours.setVisibility(View.GONE);

                // The badge in this branch depends only on pickup. getOpenPickup() chooses OPEN or
                // CLOSED when pickup hours exist, and without them the badge is CLOSED even if
                // delivery hours are shown.
                if (pickup) {
                    String openHours = PriceFormatter.formatHours(
                            store.getAttributes().openingHoursPickup.get(currentDay).getOpen(),
                            store.getAttributes().openingHoursPickup.get(currentDay).getClosed()
                    );
                    pickupHours.setText(AppSessionStore.getInstance().translateWithDefault("pickup", "Pickup") + ": " + openHours);
                    pickupHours.setVisibility(View.VISIBLE);
                    /* Card background */
                    if (store.getAttributes().getOpenPickup()) {
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                        Translations.setTranslatedText("open_caps", "OPEN", openClosed);
                        openClosed.setTextColor(Color.parseColor("#10C735"));
                    } else {
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                        Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                        openClosed.setTextColor(Color.parseColor("#F22424"));
                    /* Card background */
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                        Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                        openClosed.setTextColor(Color.parseColor("#F22424"));
                    }
                } else {
                    pickupHours.setVisibility(View.GONE);
                    /* Card background */
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                    Translations.setTranslatedText("closed_caps", "CLOSED", openClosed);
                    openClosed.setTextColor(Color.parseColor("#F22424"));

                }

            }

            /* Selected */
            if (isSelected) {
                card.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
            } else {
                card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            }

            /* Item clicked */
            container.setOnClickListener(new StoreClickListener(this, 0));

            name.setText(store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));

            /* Distance */
            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format(
                    "#0D%06X",
                    (0xFFFFFF & ErrorLogger.getThemeColor(itemView.getContext()))))
            );
            /* Address + Distance */
            String line1 = store.getAttributes().getLine1();
            // getLine1 must not return null, since isEmpty is called on it; an empty line leaves
            // the address text empty.
            address.setText(line1.isEmpty() ? "" : line1);

            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format(
                    "#0D%06X",
                    (0xFFFFFF & ErrorLogger.getThemeColor(itemView.getContext()))))
            );

            // A distance of -1 hides the distance text, and so does a formatted string that comes
            // back empty.
            if (store.getAttributes().getDistance() != -1) {
                String distanceTxt = PriceFormatter.formatDistance(store.getAttributes().getDistance());

                if (!distanceTxt.isEmpty()) {
                    distance.setText(distanceTxt);
                    distance.setVisibility(View.VISIBLE);
                } else distance.setVisibility(View.GONE);
            } else {
                distance.setVisibility(View.GONE);
            }

            /* Contact */

            String phone = store.getAttributes().getTelephone();
            // An empty telephone is shown as a dash; a null one would throw here.
            telephone.setText(phone.isEmpty() ? "-" : phone);
            telephone.setOnClickListener(new StoreClickListener(this, 1));


            // The null-store branch hides the card, so a holder reused for a real store needs it
            // shown again.
            card.setVisibility(View.VISIBLE);
        } else {
            /* Hide */
            card.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(String s) {

    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
