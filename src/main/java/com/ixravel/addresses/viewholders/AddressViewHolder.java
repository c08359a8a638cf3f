/*
 * Shows one saved address as a card row in a RecyclerView list. bindAddress styles the card stroke
 * and icon by selection state and label, wires the row click to an AddressClickListener, and fills
 * the first address line and the delivery instructions. Of the CheckoutView callbacks, only
 * setPresenter and setupFonts have bodies: setPresenter only casts its argument, and setupFonts
 * sets the typefaces of the two text views. The view fields are filled by
 * AddressViewHolder_ViewBinding, and context must be set before bindAddress, because both stroke
 * branches compute width and colour from it.
 */
package com.ixravel.addresses.viewholders;

import common.Fonts;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import app.common.AddressClickListener;

import logging.ErrorLogger;

import app.checkout4.CheckoutView;
import app.checkout4.ResultListener;

public class AddressViewHolder extends RecyclerView.ViewHolder implements CheckoutView
{
    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(company.tap.gosellapi.R.id.container)
    ConstraintLayout container;

    @BindView(butterknife.R.id.icon)
    ImageView icon;

    @BindView(R.id.instructions)
    TextView instructions;

    @BindView(R.id.line)
    TextView line;
    /**
     * Used by bindAddress for the primary colour and the dp-to-pixel conversion; the constructor
     * does not set it, so whoever creates the holder assigns it.
     */
    public Context context;
    public ResultListener presenter;

    public AddressViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * Every visual state is set on each call because holders are recycled. A selected row gets a
     * 2dp primary-colour stroke and the selected icon whatever its label. Otherwise it gets a 1dp
     * grey stroke and a home or work icon chosen by label, or no icon. In the unselected branch
     * equalsIgnoreCase is called on label, so the label must be non-null there.
     */
    public final void bindAddress(Address address, boolean selected){
        String label = address.getAttributes().getLabel();
        if (selected) {
            this.card.setStrokeColor(ErrorLogger.getPrimaryColor(this.context));
            this.card.setStrokeWidth(ErrorLogger.dpToPx(2, this.context));
            this.icon.setImageResource(R.drawable.address_selected);
            this.icon.setVisibility(View.VISIBLE);
        } else {
            this.card.setStrokeColor(Color.parseColor("#BEBEBE"));
            this.card.setStrokeWidth(ErrorLogger.dpToPx(1, this.context));
            // Labels may be stored in English or Arabic
            if (label.equalsIgnoreCase("Home") || label.equalsIgnoreCase("الصفحة الرئيسية")) {
                this.icon.setImageResource(R.drawable.address_home);
                this.icon.setVisibility(View.VISIBLE);
            } else if (label.equalsIgnoreCase("Work") || label.equalsIgnoreCase("عمل")) {
                this.icon.setImageResource(R.drawable.address_work);
                this.icon.setVisibility(View.VISIBLE);
            } else {
                this.icon.setVisibility(View.GONE);
            }
        }
        // The listener is rebuilt on each bind with the code 4, this holder and the bound address,
        // so a recycled row reports the address it now shows.
        this.container.setOnClickListener(new AddressClickListener(4, this, address));
        this.line.setText(address.getAttributes().getLine1());
        String str = address.getAttributes().getInstructions();
        // Instructions show only for non-KW addresses whose text is non-null, non-empty and not
        // "-". For example, country "BH" with "Gate 2" shows the text, while "KW", or any country
        // with "-", hides it. getCountry() is dereferenced first, so every address needs a
        // country.
        if (!address.getAttributes().getCountry().equals("KW") && str != null && !str.isEmpty() && !str.equals("-")) {
            this.instructions.setText(str);
            this.instructions.setVisibility(View.VISIBLE);
            return;
        }
        // Hiding has to be explicit, because a recycled holder may still show instructions from an
        // earlier address.
        this.instructions.setVisibility(View.GONE);
    }

    @Override
    public final void onAddressSaved(Address address) {
    }

    @Override
    public final void onLocationResolved(android.location.Address address, Place place) {
    }

    @Override
    public final void onPlaceAddressResolved(Place place, Address address) {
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
        // The argument is only cast into a local: a non-ResultListener argument throws
        // ClassCastException, and the presenter field is left as it was.
        ResultListener resultListener = (ResultListener) o;
    }

    @Override
    public final void setRequestCode(int i) {
    }

    @Override
    public final void setupFonts() {
        this.line.setTypeface(Fonts.getRegularTypeface());
        this.instructions.setTypeface(Fonts.getBoldTypeface());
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
