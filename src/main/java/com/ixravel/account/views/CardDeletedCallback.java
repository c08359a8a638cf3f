package com.ixravel.account.views;

import app.cart.AppSessionStore;
import app.listeners.DialogListener;
import app.prefs.ResponseCallback;

import com.google.gson.Gson;

import logging.ErrorLogger;

/**
 * Answers a card deletion asked from the edit-profile screen: the card leaves the list and the
 * stored cards, or the error is shown.
 */
public final class CardDeletedCallback implements ResponseCallback {
    public final DialogListener listener;

    public CardDeletedCallback(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        EditProfileActivity activity = (EditProfileActivity) listener.owner;
        activity.dismissDialogs();
        activity.savedCards.remove(listener.position);
        AppSessionStore.getInstance().setCustomerCards(new Gson().toJson(activity.savedCards));
        activity.setupViews();
    }

    @Override
    public void onError(Object o) {
        ErrorLogger.logError(o);
        EditProfileActivity activity = (EditProfileActivity) listener.owner;
        activity.dismissDialogs();
        activity.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
    }
}
