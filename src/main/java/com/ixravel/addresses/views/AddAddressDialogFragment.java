/*
 * Dialog form for entering a delivery address's phone number, label and note. onCreate creates an
 * AddressPresenter around this fragment, onCreateView inflates the layout and binds the view
 * fields, and onViewCreated calls setupViews, setupFonts and setupTranslations through the
 * presenter's view. setupViews prefills from the address field when it is set, or else from the
 * logged-in customer. It then attaches the watcher and listeners that drive label choice and
 * submission. address is public and is read in setupViews, so it must be assigned before the view
 * is created for the prefill to use it.
 */
package com.ixravel.addresses.views;

import common.Fonts;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.AddressCallback;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;

import ui.DialogHostFragment;
import ui.MvpView;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import views.ViewInflater;

import config.AppConfig;

import formatting.PriceFormatter;

import app.checkout4.AddressPresenter;
import app.checkout4.CheckoutView;
import app.checkout4.ResultListener;

public class AddAddressDialogFragment extends DialogHostFragment implements CheckoutView {
    public ResultListener presenter;
    public AddressCallback callback;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.label_container)
    MaterialCardView labelContainer;
    @BindView(R.id.note)
    TextInputEditText note;

    @BindView(R.id.phone_number)
    TextInputEditText phoneNumber;

    @BindView(R.id.submit)
    TextView submit;
    public Address address = null;

    @Override
    public final void onPlaceAddressResolved(Place place, Address address) {
    }

    @Override
    public final void selectOrderType(int i) {
    }

    @Override
    public final void setMode(int i) {
    }

    @Override
    public final void setRequestCode(int i) {
    }

    @Override
    public final void setTab(int i) {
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
    public final void onLocationResolved(android.location.Address address, Place place) {
    }

    @Override
    public final void moveMapTo(LatLng latLng) {
    }

    @Override
    public final void onPlaceSelected(Place place) {
    }

    @Override
    public final void onAddressSaved(Address address) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is created before any view exists, so onViewCreated can reach it; a later
        // setPresenter call replaces it.
        this.presenter = new AddressPresenter(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_add_address, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cast assumes presenter is still the AddressPresenter from onCreate; after
        // setPresenter with another ResultListener type, it throws ClassCastException. Views are
        // set up before fonts and translations are applied.
        MvpView mvpView = ((AddressPresenter) this.presenter).view;
        mvpView.setupViews();
        mvpView.setupFonts();
        mvpView.setupTranslations();
    }

    @Override
    public final void setPresenter(Object o) {
        this.presenter = (ResultListener) o;
    }

    @Override
    public final void setupFonts() {
        this.phoneNumber.setTypeface(Fonts.getRegularTypeface());
        this.label.setTypeface(Fonts.getRegularTypeface());
        this.note.setTypeface(Fonts.getRegularTypeface());
        this.submit.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public final void setupTranslations() {
        this.phoneNumber.setHint(AppSessionStore.getInstance().translate("enter_phone_number_caps"));
        this.label.setHint(AppSessionStore.getInstance().translate("home"));
        this.note.setHint(AppSessionStore.getInstance().translate("landmark_other_infos"));
        ViewInflater.setTranslatedText("submit", this.submit);
    }

    @Override
    public final void setupViews() {
        // Both fields are cleared so the append calls below start from empty, whichever prefill
        // branch runs.
        this.phoneNumber.setText("");
        this.note.setText("");
        if (this.address != null) {
            this.phoneNumber.append(PriceFormatter.formatNumber(this.address.getAttributes().getTelephone()));
            // The stored label is mapped to a translated display key. For example, "عمل" shows the
            // work translation and "Gym" falls through to other. getLabel() must be non-null here.
            String label = this.address.getAttributes().getLabel();
            // Labels may be stored in English or Arabic
            if (label.equalsIgnoreCase("Home") || label.equalsIgnoreCase("الصفحة الرئيسية")) {
                ViewInflater.setTranslatedText("home", this.label);
            } else if (label.equalsIgnoreCase("Work") || label.equalsIgnoreCase("عمل")) {
                ViewInflater.setTranslatedText("work", this.label);
            } else {
                ViewInflater.setTranslatedText("other", this.label);
            }
            this.note.append(this.address.getAttributes().getInstructions());
        } else if (SessionStore.getInstance().isLoggedIn()) {
            this.label.setText(AppSessionStore.getInstance().translate("home"));
            if (AppConfig.getAppId().equalsIgnoreCase("YOUR_APP_ID")) {
                // The mobile's first character is dropped and the concept's dialing code is
                // prefixed. For example, "+973" and "033334444" give "+97333334444" before
                // formatting. An empty mobile makes substring(1) throw.
                this.phoneNumber.append(PriceFormatter.formatNumber(AppSessionStore.getInstance().getConcept().getDialingCode() + SessionStore.getInstance().getCustomer().getAttributes().getMobile().substring(1)));
            } else {
                this.phoneNumber.append(PriceFormatter.formatNumber(SessionStore.getInstance().getCustomer().getAttributes().getMobile()));
            }
            this.note.setText("");
        }
        // Listeners are attached after prefilling, so the watcher never sees the initial text. The
        // label container and submit share AddAddressClickListener and are told apart by the
        // second argument, 0 or 1.
        this.phoneNumber.addTextChangedListener(new AddressTextWatcher(this, 0));
        this.labelContainer.setOnClickListener(new AddAddressClickListener(this, 0));
        this.note.setOnEditorActionListener(new NoteEditorActionListener(this));
        this.submit.setOnClickListener(new AddAddressClickListener(this, 1));
    }
}
