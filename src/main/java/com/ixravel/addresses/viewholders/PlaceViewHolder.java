/*
 * Shows one Places autocomplete prediction as a card row. bindPrediction sets the card stroke by
 * selection state and installs a PlaceClickListener that carries the row index, this holder and
 * the selected flag. It then fills the name and address text views from the prediction's primary
 * and full text. Of the CheckoutView callbacks, only setPresenter, which stores a ResultListener,
 * and setupFonts do anything. context must be set before a selected row is bound, because the
 * stroke is derived from it.
 */
package com.ixravel.addresses.viewholders;

import common.Fonts;
import android.content.Context;
import android.location.Address;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;



import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import logging.ErrorLogger;

import app.checkout4.CheckoutView;
import app.checkout4.ResultListener;

public class PlaceViewHolder extends RecyclerView.ViewHolder implements CheckoutView
{
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;

    @BindView(R.id.name)
    TextView name;

    /**
     * Assigned by setPresenter, whose cast throws ClassCastException when the argument is not a
     * ResultListener.
     */
    public ResultListener presenter;

    public Context context;

    public PlaceViewHolder(View itemView){
        super(itemView);
    }

    /**
     * index is the row's position and goes to the click listener. selected marks the selected row.
     */
    public final void bindPrediction(int index, AutocompletePrediction autocompletePrediction, boolean selected) {
        // A selected row gets a 2dp stroke in the primary colour.
        if (selected) {
            this.card.setStrokeWidth(ErrorLogger.dpToPx(2, this.context));
            this.card.setStrokeColor(ErrorLogger.getPrimaryColor(this.context));
        } else {
            // A width of 0 draws no stroke, so any colour left from an earlier selected bind stays
            // set but is not shown.
            this.card.setStrokeWidth(0);
        }
        // A new listener on each bind keeps the index and selected flag in step with the row the
        // recycled holder now shows.
        this.container.setOnClickListener(new PlaceClickListener(index, this, selected));
        // With a null style argument, getPrimaryText and getFullText return plain text. name gets
        // the primary part, and address gets the full description.
        this.name.setText(autocompletePrediction.getPrimaryText(null).toString());
        this.address.setText(autocompletePrediction.getFullText(null).toString());
    }

    @Override
    public final void onAddressSaved(com.ixravel.solosdk.api.models.objects.Address address) {
    }

    @Override
    public final void onLocationResolved(Address address, Place place) {
    }

    @Override
    public final void onPlaceAddressResolved(Place place, com.ixravel.solosdk.api.models.objects.Address address) {
    }

    @Override
    public final void onPlaceSelected(Place place) {
    }

    @Override
    public final void selectOrderType(int i) {
    }

    @Override
    public final void setMode(int i) {
    }

    @Override
    public final void setPresenter(Object o) {
        this.presenter = (ResultListener) o;
    }

    @Override
    public final void setRequestCode(int i) {
    }

    @Override
    public final void setupFonts() {
        this.name.setTypeface(Fonts.getLightTypeface());
        this.address.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public final void setupTranslations() {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void showAddressGroups(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
    }

    @Override
    public final void showAddressLists(ArrayList arrayList) {
    }

    @Override
    public final void showError(String str) {
    }

    @Override
    public final void moveMapTo(LatLng latLng) {
    }

    @Override
    public final void setTab(int i) {
    }
}
