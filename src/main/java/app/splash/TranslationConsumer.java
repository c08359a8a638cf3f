/*
 * Rx consumer for the splash presenter's translation load: kind 0 handles the loaded JSON and any
 * other kind handles the error. On success it stores the JSON text under the Translations
 * preference, marks the content as loaded and moves the activity on to the device and session
 * check. On error it logs the failure and, only when no translations are stored yet, stores the
 * bundled asset and moves on the same way. If translations are already stored, the error path
 * neither sets the flag nor moves on.
 */
package app.splash;

import com.ixravel.splash.SplashActivity;

import translation.Translations;

import app.cart.AppSessionStore;

import logging.ErrorLogger;


import org.json.JSONException;

import io.reactivex.rxjava3.functions.Consumer;
import org.json.JSONObject;

public final class TranslationConsumer implements Consumer<Object> {
    public final int kind;

    public final SplashPresenter owner;

    public TranslationConsumer(SplashPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        switch (kind) {
            case 0: {
                JSONObject base = (JSONObject) obj;
                SplashPresenter presenter = owner;
                // A null value is ignored and nothing further happens. Otherwise the toString
                // round trip builds a separate JSONObject whose text is what gets stored.
                if (base != null) {
                    JSONObject copy = new JSONObject(base.toString());
                    presenter.contentLoaded = true;
                    AppSessionStore instance = AppSessionStore.getInstance();
                    // presenter.activity must be a SplashActivity, or the cast on the next call
                    // fails after the translations are already saved.
                    Translations.putString(instance.preferences, "Translations", copy.toString());
                    ((SplashActivity) presenter.activity).checkDeviceAndSession();
                }
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                SplashPresenter presenter = owner;
                ErrorLogger.log(error.toString());
                // fall back to the bundled translations when none are stored yet
                if (AppSessionStore.getInstance().preferences.getString("Translations", null) == null) {
                    presenter.contentLoaded = true;
                    SplashStateContract view = presenter.activity;
                    SplashActivity activity = (SplashActivity) view;
                    // The asset is read through the logger's JSON helper and stored as text, in
                    // the same form the success path writes.
                    String assetJson = ErrorLogger.readJsonAsset(activity, "translations.json").toString();
                    Translations.putString(AppSessionStore.getInstance().preferences, "Translations", assetJson);
                    ((SplashActivity) view).checkDeviceAndSession();
                }
                return;
            }
        }
    }
}
