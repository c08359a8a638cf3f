/*
 * Holds the text views and delete icon of one saved-address row, which ButterKnife fills in the
 * constructor. It implements AccountView so that a presenter can register with it. setPresenter is
 * the only callback that does anything, storing the presenter as an AccountTarget, and every other
 * callback is empty. The isProfile flag decides whether the delete icon is shown.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.ui.AccountTarget;
import app.account.ui.AccountView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LocationViewHolder extends RecyclerView.ViewHolder implements AccountView {
    /**
     * These fields are package-private so LocationViewHolder_ViewBinding, in the same package, can
     * assign them.
     */
    TextView type,
            address,
            zip;
    public AccountTarget presenter;
    android.widget.ImageView delete;


    public LocationViewHolder(AccountTarget presenter, boolean isProfile, View view) {
        super(view);
        // Binding has to come first, because delete is null until ButterKnife sets it and the next
        // line uses it.
        butterknife.ButterKnife.bind(this, view);
        delete.setVisibility(isProfile? View.VISIBLE:View.GONE);
        this.presenter = presenter;
    }

    /**
     * The AccountView callbacks from here on do nothing for a row, so a presenter's calls on this
     * view have no visible effect.
     */
    @Override
    public final void showAddressForm(String firstName, String lastName, String gender, String mobile, String email) {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showPrompt(String message) {

    }

    @Override
    public final void showDatedMessage(String message, Date date) {

    }

    @Override
    public final void showLabel(String label) {

    }

    @Override
    public final void showAddresses(ArrayList addresses) {

    }

    @Override
    public final void showPointsEarned(Double pointsLabel) {

    }

    @Override
    public final void showNotice(String message) {

    }

    @Override
    public final void showSuccess(String message) {

    }

    @Override
    public final void showInfo(String message) {

    }

    @Override
    public final void showWarning(String message) {

    }

    @Override
    public final void showError(String message) {

    }

    @Override
    public final void showTitle(String message) {

    }

    @Override
    public final void setLoading(boolean loading) {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void setPresenter(Object presenter) {
// Anything that is not an AccountTarget makes this cast throw ClassCastException.
this.presenter=(AccountTarget) presenter;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {

    }

    @Override
    public final void onProfileSaved() {

    }

    @Override
    public final void onProfileUpdated() {

    }

    @Override
    public final void onAccountDeleted() {

    }

    @Override
    public final void onAddressRemoved() {

    }

    @Override
    public final void logEvent(String event, HashMap params, String currency, double amount) {

    }

    @Override
    public void setCartExpiry() {
    }
}
