/*
 * Reacts to edits in one of two text fields, and the mode given at construction picks which. Mode
 * 0 treats the owner as an add-address dialog and rewrites its phone field through PriceFormatter.
 * Any other mode treats the owner as the addresses screen and turns the search text into Places
 * autocomplete requests. The constructor takes a CheckoutView, but each branch casts it to a
 * concrete screen class, so the owner must match the mode or the cast throws ClassCastException.
 * latestQuery is shared between afterTextChanged and the asynchronous success callbacks, so only
 * the newest query's answer reaches the presenter.
 */
package com.ixravel.addresses.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.checkout4.AddressPresenter;
import app.checkout4.CheckoutView;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;


import formatting.PriceFormatter;

public final class AddressTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 is the phone-number path and every other value is
     * the search path.
     */
    public final int mode;
    /**
     * The owning screen, stored as Object and cast to the class the mode expects on each text
     * change.
     */
    public final Object object;
    /**
     * Text of the most recent non-empty search, or null after the field is emptied; success
     * callbacks compare their own query against it.
     */
    private String latestQuery;

    public AddressTextWatcher(CheckoutView view, int mode) {
        this.mode = mode;
        this.object = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Reformat the phone number without re-triggering this watcher
                AddAddressDialogFragment fragment = ((AddAddressDialogFragment) object);
                // setText fires afterTextChanged again, so without this removal the watcher would
                // react to its own output and recurse.
                fragment.phoneNumber.removeTextChangedListener(this);
                fragment.phoneNumber.setText(PriceFormatter.formatPhoneNumber(fragment.phoneNumber.getText().toString()));
                // The caret is placed at the end of the formatted text.
                fragment.phoneNumber.setSelection(fragment.phoneNumber.getText().length());
                fragment.phoneNumber.addTextChangedListener(this);
                break;
            default:
                // Non-empty text shows the clear button and starts a lookup; empty text hides the
                // clear button, the results label and the results list.
                if (s.length() > 0) {
                    AddressesActivity instance = ((AddressesActivity) object);
                    instance.clear.setVisibility(View.VISIBLE);
                    AddressPresenter presenter = (AddressPresenter) instance.presenter;
                    PlacesClient placesClient = instance.placesClient;
                    String query = s.toString();
                    latestQuery = query;
                    // Look up place predictions for the typed text
                    AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
                    FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(token).setQuery(query).build();
                    // The predictions replace the presenter's list, which the screen then shows.
                    placesClient.findAutocompletePredictions(request).addOnSuccessListener(response -> {
                        // For example, typing "ab" and then "abc" sends two requests; if the "ab"
                        // reply lands after "abc" was typed, query is "ab" but latestQuery is
                        // "abc", so that reply is dropped.
                        if (!query.equals(latestQuery)) {
                            return;
                        }
                        presenter.predictions.clear();
                        presenter.predictions.addAll(response.getAutocompletePredictions());
                        presenter.view.showAddressLists(presenter.predictions);
                    });
                } else {
                    // Resetting to null makes any reply still in flight fail the equals check, so
                    // a cleared field is not refilled by an old search.
                    latestQuery = null;
                    AddressesActivity instance = ((AddressesActivity) object);
                    instance.clear.setVisibility(View.GONE);
                    instance.searchedPlacesLabel.setVisibility(View.GONE);
                    instance.searchedPlaces.setVisibility(View.GONE);
                }
        }
    }
}
