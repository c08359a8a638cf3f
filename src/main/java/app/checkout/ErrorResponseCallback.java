/*
 * Passes a network reply into an RxJava emitter. On success, the reply is emitted as the stream's
 * item and the stream is completed. A failure is not passed to the emitter; instead it resets the
 * checkout totals and, when asked, shows the server's error. The error text comes from an error
 * field, from a messages object of string arrays, or else a generic translated message.
 */
package app.checkout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import json.GsonHolder;
import app.cart.AppSessionStore;
import app.cart.MessageSeverity;
import app.errors.ErrorMessages;
import app.logging.Logger2;
import app.prefs.ResponseCallback;
import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponseCallback implements ResponseCallback {
    public final CartPresenter presenter;
    public final ObservableEmitter subject;
    /**
     * When true, totals are shown with the promo flag, and errors are shown even if showErrors is
     * false.
     */
    public final Boolean showErrorsOnly;
    public final Boolean showErrors;

    public ErrorResponseCallback(CartPresenter presenter, ObservableEmitter subject, Boolean showErrorsOnly, Boolean showErrors) {
        this.presenter = presenter;
        this.subject = subject;
        this.showErrorsOnly = showErrorsOnly;
        this.showErrors = showErrors;
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.logError(error);
        CartPresenter presenter = this.presenter;
        presenter.view.hideProgress();
        CheckoutView view = presenter.view;
        boolean hasPromo;
        if (showErrorsOnly || AppSessionStore.getInstance().hasCouponOrCampaign()) {
            hasPromo=true;
        } else {
            hasPromo=false;
        }
        // Subtotal and total both come from the cart subtotal, with zeros and an empty list for
        // the other values, so the screen shows the plain cart amount.
        double subtotal = presenter.calculateSubtotal();
        double total = presenter.calculateSubtotal();
        AppSessionStore.getInstance().getOrderType();
        view.showTotals(
                hasPromo,
                subtotal,
                0d, total,
                new ArrayList<>(), 0d
        );

        if (showErrors || showErrorsOnly) {
            if (error instanceof JSONObject) {
                try {
                    JSONObject jsonObject = (JSONObject) error;
                    // A non-null error field is formatted by ErrorMessages; failing that, messages
                    // is read; failing both, a generic message is shown.
                    if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                        presenter.view.showError(ErrorMessages.errorMessage(
                                AppSessionStore.getInstance().translate("an_error_occurred"),
                                jsonObject,
                                null));
                    } else if (jsonObject.has("messages") && !jsonObject.isNull("messages")) {
                        // Only array values inside a messages object are collected. For example,
                        // {email:[Invalid], phone:[Required, Too short]} gives three lines in key
                        // iteration order. A messages value that is not an object shows nothing.
                        Object obj = jsonObject.get("messages");
                        if (obj instanceof JSONObject) {
                            Iterator<String> iterator = ((JSONObject) obj).keys();
                            ArrayList<String> msgs = new ArrayList<>();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if (((JSONObject) obj).get(key) instanceof JSONArray) {//array of strings
                                    JSONArray array = (JSONArray) ((JSONObject) obj).get(key);
                                    Type type = new StringListType().getType();
                                    List<String> list = GsonHolder.getGson().fromJson(array.toString(), type);
                                    msgs.addAll(list);
                                }
                            }
                            presenter.view.showSummary(msgs);
                        }
                    } else
                        presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));

                    // Logged at error level whenever the branches above finish without a
                    // JSONException.
                    Logger2.log(MessageSeverity.ERROR, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));

                }
            } else {
                presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object response) {
        final ObservableEmitter emitter = this.subject;
        // The response is the single item emitted on this stream.
        if (!emitter.isDisposed()) {
            emitter.onNext(response);
        }
        // Checked again after onNext, so completion is skipped if the emitter was disposed in
        // between. onComplete disposes the emitter.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }

    }
}
