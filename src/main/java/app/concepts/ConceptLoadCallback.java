/*
 * Handles the response to loading the concept picked at one list position. On success it sets the
 * concept's id, saves the picked key, resets the cart, makes the concept and its default menu
 * current, may send a login request with the stored token, and moves the view on. On failure or an
 * unsuccessful status it shows an error, preferring the server's detail text.
 */
package app.concepts;

import android.content.SharedPreferences;

import app.api2.ApiClient;

import callbacks.PresenterCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;

import okhttp3.ResponseBody;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.ErrorLogger;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

public final class ConceptLoadCallback implements Callback<SoloResponse<SoloResponseData<Concept>>> {
    public final ConceptPresenter presenter;
    /**
     * Index into presenter.concepts; the saved key is read from that list, not from the response.
     */
    public final int position;

    public ConceptLoadCallback(ConceptPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onFailure(Call<SoloResponse<SoloResponseData<Concept>>> call, Throwable t) {
        ErrorLogger.logError(t);
        presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
    }

    @Override
    public final void onResponse(Call<SoloResponse<SoloResponseData<Concept>>> call, Response<SoloResponse<SoloResponseData<Concept>>> response) {
        if (response.isSuccessful()) {
            SoloResponse body = (SoloResponse) response.body();
            Concept concept = (Concept) ((SoloResponseData) body.getData()).getAttributes();

            // The id comes from the data envelope, so it is set on the attributes object before
            // the concept is stored in the session.
            concept.setId(((SoloResponseData) body.getData()).getId());
            AppSessionStore sessionStore = AppSessionStore.getInstance();
            String key = presenter.concepts.get(position).getKey();
            SharedPreferences.Editor editor = sessionStore.preferences.edit();
            editor.putString("Concept_Key", key);
            editor.apply();
            // The cart is cleared before the new concept and menu id are set, so it starts empty
            // for this concept.
            AppSessionStore.getInstance().clearCart();
            AppSessionStore.getInstance().setConcept(concept);
            AppSessionStore.getInstance().setMenuId(concept.getDefaultMenuId());

            presenter.view.onSessionStarted();

            String token = SessionStore.getInstance().getFirebase();

            // Null, empty and the literal text "null" all count as no token, and then no login
            // request is sent.
            if (token != null && !token.isEmpty() && !token.equalsIgnoreCase("null")) {
                String uniqueId = SessionStore.getInstance().getUniqueId();
                // A random id is made and saved once, so later requests reuse it.
                if (uniqueId.isEmpty()) {
                    uniqueId = UUID.randomUUID().toString();
                    SessionStore.getInstance().setUniqueId(uniqueId);
                }

                String number = null;
                String devICE_NAME = null;
                // When not logged in, number and device name stay null.
                if (SessionStore.getInstance().isLoggedIn()) {
                    devICE_NAME = androidx.compose.ui.platform.h_2.d();
                    // For this one concept key the mobile loses its first character and gets the
                    // concept's dialing code in front, e.g. code "+1" and mobile "05551234" give
                    // "+15551234".
                    if (AppSessionStore.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                        number = AppSessionStore.getInstance().getConcept().getDialingCode() + SessionStore.getInstance().getCustomer().getAttributes().getMobile().substring(1);
                    } else {
                        number = SessionStore.getInstance().getCustomer().getAttributes().getMobile();
                    }
                }


                ApiClient.getCustomerClient().sendLoginRequest(token, uniqueId, number, devICE_NAME, new PresenterCallback(presenter, 7));
            }

            // Runs whether or not a login request was sent, without waiting for its result.
            presenter.view.onNavigateNext();


        } else {
            String errorMessage = AppSessionStore.getInstance().translate("an_error_occurred");

            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    String errorString = errorBody.string();
                    JsonElement el = JsonParser.parseString(errorString);
                    if (el.isJsonObject()) {
                        // An object body gives its "detail"; an array body gives the first
                        // element's, e.g. [{"detail":"Store closed"}] shows "Store closed". A
                        // missing field or empty array throws into the catch below.
                        errorMessage = el.getAsJsonObject().get("detail").getAsString();
                    } else if (el.isJsonArray()) {
                        errorMessage = el.getAsJsonArray().get(0).getAsJsonObject().get("detail").getAsString();
                    }
                }
            } catch (Throwable e) {
                // Unparseable error bodies fall back to the generic message
            }
            presenter.view.showError(errorMessage);
        }
    }
}
