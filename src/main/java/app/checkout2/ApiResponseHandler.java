package app.checkout2;

import android.os.Handler;
import android.os.Looper;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cart.AppSessionStore;
import app.prefs.ResponseCallback;

import com.ixravel.fulladdress.view.ActionRunnable;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import json.GsonHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves both response paths onto the main looper because they update the view. showDialog is
 * passed on as closeOnSuccess and forceRefresh as showResult.
 */
public final class ApiResponseHandler implements ResponseCallback {
    public final CheckoutPresenter presenter;
    public final int quantity;
    public final boolean forceRefresh;
    public final Store store;
    public final String storeId;
    public final boolean showDialog;

    public ApiResponseHandler(int quantity, CheckoutPresenter presenter, Store store, String storeId, boolean forceRefresh, boolean showDialog) {
        this.presenter = presenter;
        this.quantity = quantity;
        this.forceRefresh = forceRefresh;
        this.store = store;
        this.storeId = storeId;
        this.showDialog = showDialog;
    }

    /**
     * Priority: a non-null error field first, then missing or null messages, then a messages
     * object whose array fields are merged into one list.
     */
    public static void handleError(ApiResponseHandler handler, Object obj) {
        if (obj instanceof JSONObject) {
            try {
                JSONObject json = (JSONObject) obj;
                String messagesKey = "messages";
                String errorKey = "error";
                if (json.has(errorKey) && !json.isNull(errorKey)) {
                    handler.presenter.view.showError(ErrorMessages.format(AppSessionStore.getInstance().translate("an_error_occurred"), json, null));
                } else if (!json.has(messagesKey) || json.isNull(messagesKey)) {
                    handler.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                } else {
                    Object messagesValue = json.get(messagesKey);
                    // When messages exists but is not an object, nothing is shown.
                    if (messagesValue instanceof JSONObject) {
                        JSONObject messages = (JSONObject) messagesValue;
                        ArrayList list = new ArrayList();
                        Iterator keys = messages.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // Non-array values are skipped, and array elements must deserialize as
                            // strings.
                            if (messages.get(key) instanceof JSONArray) {
                                list.addAll((List) GsonHolder.getGson().fromJson(messages.get(key).toString(), new StringListTypeToken().getType()));
                            }
                        }
                        handler.presenter.view.showValidationErrors(list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
            }
        } else {
            handler.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
        }
    }

    @Override
    public final void onError(Object obj) {
        ErrorLogger.logError(obj);
        // Posted with this handler and the error so the error is handled on the main thread.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(15, this, obj));
    }

    @Override
    public final void onSuccess(Object obj) {

        // quantity becomes the points value that OrderResponseTask uses for loyalty display.
        new Handler(Looper.getMainLooper()).post(
                new OrderResponseTask(this, obj, this.quantity, this.forceRefresh, this.store, this.storeId, this.showDialog)
        );
    }
}
