/*
 * Receives the menu response for a MenuSyncTask that has cleared the stored menu, and hands the
 * parsed JSON to a new storing MenuSyncTask on a background thread. First it sets the
 * reload_different_menu preference and records any last-modified header. Malformed JSON and
 * reported failures both end in a log entry and a translated error on the presenter's view.
 */
package app.location;

import android.content.SharedPreferences;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cart.AppSessionStore;

import app.prefs.ProfileCallback;

import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiResponse;

/**
 * Menu fetch callback
 */
public final class MenuFetchCallback implements ProfileCallback {
    public final MenuSyncTask menuSyncTask;

    public MenuFetchCallback(MenuSyncTask menuSyncTask) {
        this.menuSyncTask = menuSyncTask;
    }

    @Override
    public final void onSuccess(ApiResponse response, Object data) {
        try {
            // The flag is saved before parsing, so it stays set even when the JSON turns out to be
            // malformed.
            SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
            editor.putBoolean("reload_different_menu", true);
            editor.apply();
            // track time of last change in menu
            if (response.headerNames().contains("last-modified")) {
                AppSessionStore.getInstance().setMenuCdnLastModified(response.header("last-modified"));
            }
            JSONObject jsonObject = new JSONObject(data.toString());
            StoreSelectionPresenter presenter = menuSyncTask.presenter;
            Address address = menuSyncTask.address;
            // A new single-thread executor per response; shutdown lets the queued task finish but
            // accepts no further work.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            AppDatabase database = AppDatabase.getInstance();
            executor.execute(new MenuSyncTask(presenter, jsonObject, database, address));
            executor.shutdown();
        } catch (JSONException e) {
            e.printStackTrace();
            onError("");
        }
    }

    /**
     * data must be non-null because toString is called on it; the JSON failure path passes an
     * empty string.
     */
    @Override
    public final void onError(Object data) {
        ErrorLogger.log(data.toString());
        menuSyncTask.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
    }

}
