/*
 * Handles one page of the store request: it parses the stores from "data", attaches facilities
 * from "included" to them, then either requests the next page or finishes. The page number given
 * at construction decides both whether the presenter's list is reset and whether this is the last
 * page. State lives in the presenter's stores list, which each page's callback appends to in turn,
 * so pages must be requested one after another, as loadStores does. Failures and unparsable bodies
 * both end in an error message on the view.
 */
package app.branches;

import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Iterator;

import app.cart.AppSessionStore;

import app.prefs.ResponseCallback;

import json.GsonHolder;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.errors.ErrorMessages;

public final class FacilitiesCallback implements ResponseCallback {
    public final BranchesPresenter presenter;
    public final int requestPage;

    public FacilitiesCallback(BranchesPresenter branchesPresenter, int i) {
        this.presenter = branchesPresenter;
        this.requestPage = i;
    }

    @Override
    public void onError(Object response) {
        ErrorLogger.log(response);
        // The translated generic text is combined with the response by ErrorMessages.formatError.
        // No further page is requested after an error, so the list stays as loaded so far.
        this.presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("an_error_occurred"), response, null));
    }

    @Override
    public void onSuccess(Object response) {
        int currentPage;
        Throwable e;
        BranchesPresenter branchesPresenter = this.presenter;
        try {
            // The body is parsed from its string form; a missing "data" array or malformed JSON
            // lands in the outer catch.
            JSONObject jSONObject = new JSONObject(response.toString());
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            Pagination parse = Pagination.parse(jSONObject);
            try {
                currentPage = this.requestPage;
                // Page 1 starts a fresh list, so a reload from deliver replaces the old stores
                // instead of duplicating them.
                if (currentPage == 1) {
                    branchesPresenter.stores = new ArrayList<>();
                }
                for (int i = 0; i < jSONArray.length(); i++) {
                    branchesPresenter.stores.add(Store.parseStore(jSONArray.getJSONObject(i)));
                }
                // Facilities arrive in "included". Each one is attached to every store whose
                // facility ids contain its id. That includes stores from
                // earlier pages.
                if (jSONObject.has("included") && !jSONObject.isNull("included")) {
                    ArrayList<Facility> deserialized = (ArrayList<Facility>) GsonHolder.getGson().fromJson(jSONObject.getJSONArray("included").toString(), new FacilitiesTypeToken().getType());
                    for (Facility facility : deserialized) {
                        Iterator it = branchesPresenter.stores.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Store store = (Store) it.next();
                            if (store.getFacilitiesIds().contains(facility.getId())) {
                                // Copies the store's current facilities, appends to the copy and
                                // sets it back, rather than adding to the returned list itself.
                                ArrayList arrayList = new ArrayList(store.getFacilities());
                                arrayList.add(facility);
                                store.setFacilities(arrayList);
                                continue;
                            }
                        }
                    }
                }
                // Trace with 3 total pages: page 1 resets the list and loads page 2, page 2 loads
                // page 3, and page 3 equals the total and ends the chain. A non-empty list is
                // sorted and shown through sortStoresByDistance; an empty one is shown as is.
                if (currentPage == parse.getTotalPages()) {
                    if (branchesPresenter.stores.size() > 0) {
                        branchesPresenter.sortStoresByDistance();
                        return;
                    } else {
                        branchesPresenter.view.showStores(branchesPresenter.stores);
                        return;
                    }
                }
                branchesPresenter.loadStores(currentPage + 1);
            } catch (JSONException e2) {
                e = e2;
                e.printStackTrace();
                // Shows a generic translated error; stores parsed before the failure stay in the
                // list.
                branchesPresenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
            }
        } catch (JSONException e3) {
            e = e3;
            e.printStackTrace();
            branchesPresenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
        }
    }
}
