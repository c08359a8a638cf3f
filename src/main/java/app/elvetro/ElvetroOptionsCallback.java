/*
 * Parses the data field of an options reply and writes the result into the shared ElvetroHolder,
 * so later code can read holder.colors or holder.makers without fetching again. With showAfterLoad
 * set, the list is stored first, then the activity's dialogs are dismissed, and only then does the
 * fragment's picker open. Errors from both types go through the same logging and generic message.
 */
package app.elvetro;

import androidx.fragment.app.FragmentActivity;

import app.cart.AppSessionStore;

import app.checks.RuntimeChecks;

import logging.ErrorLogger;

import json.GsonHolder;

import app.prefs.ResponseCallback;

import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one elvetro option list into the holder. callType 0 loads colours and any other value
 * loads car makers. When showAfterLoad is set, the matching picker dialog opens once the list is
 * stored.
 */
public final class ElvetroOptionsCallback implements ResponseCallback {
    public final int callType;
    public final boolean showAfterLoad;
    public final ElvetroHolder holder;

    /**
     * The argument order differs from the fields: z is showAfterLoad and i is callType.
     */
    public ElvetroOptionsCallback(ElvetroHolder holder, boolean z, int i) {
        this.callType = i;
        this.holder = holder;
        this.showAfterLoad = z;
    }

    @Override
    public final void onError(Object obj) {
        switch (this.callType) {
            case 0:
                ErrorLogger.log(obj);
                ((ElvetroFragment) this.holder.fragment).showError(RuntimeChecks.errorMessage(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
            default:
                ErrorLogger.log(obj);
                ((ElvetroFragment) this.holder.fragment).showError(RuntimeChecks.errorMessage(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.callType) {
            case 0:
                try {
                    // obj is re-parsed from its string form; non-JSON text throws JSONException
                    // and shows the generic error.
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    String data = "";
                    if (!jSONObject.isNull("data")) {
                        data = jSONObject.optString("data");
                    }
                    // With an absent or null data field the string is empty and Gson returns null,
                    // so colors can become null; unlike makers, it gets no empty-list fallback.
                    Object fromJson = GsonHolder.getGson().fromJson(data, new StringListTypeToken().getType());
                    ElvetroHolder elvetroHolder = this.holder;
                    elvetroHolder.colors = (List) fromJson;
                    if (this.showAfterLoad) {
                        ElvetroFragment elvetroFragment = (ElvetroFragment) elvetroHolder.fragment;
                        List list = elvetroHolder.colors;
                        // colors is passed to RuntimeChecks.checkParameter before any dialog is
                        // changed.
                        RuntimeChecks.checkParameter(list, "colors");
                        FragmentActivity activity = elvetroFragment.getActivity();
                        // getActivity() is null once the fragment is detached; the picker then
                        // opens without dismissing dialogs.
                        if (activity != null) {
                            ((BaseActivity) activity).dismissDialogs();
                        }
                        elvetroFragment.showCarsDialog();
                        return;
                    }
                    // Without showAfterLoad the list is only stored for later use.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((ElvetroFragment) this.holder.fragment).showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
            default:
                try {
                    JSONObject jSONObject2 = new JSONObject(obj.toString());
                    String data = "";
                    if (!jSONObject2.isNull("data")) {
                        data = jSONObject2.optString("data");
                    }
                    Object fromJson2 = GsonHolder.getGson().fromJson(data, new CarMakerListType().getType());
                    ElvetroHolder elvetroHolder2 = this.holder;
                    // A null parse result becomes an empty list, so the add below never runs on
                    // null.
                    elvetroHolder2.makers = fromJson2 != null ? (List) fromJson2 : new ArrayList();
                    // A default CarMaker is appended on every load. For example, five makers from
                    // the server leave six entries, the last one blank. The list is replaced on
                    // each load, so the blank entries do not pile up.
                    elvetroHolder2.makers.add(new CarMaker());
                    if (this.showAfterLoad) {
                        ElvetroFragment elvetroFragment2 = (ElvetroFragment) elvetroHolder2.fragment;
                        RuntimeChecks.checkParameter(elvetroHolder2.makers, "makers");
                        FragmentActivity activity2 = elvetroFragment2.getActivity();
                        if (activity2 != null) {
                            ((BaseActivity) activity2).dismissDialogs();
                        }
                        // The maker picker opens only after makers has been assigned and extended.
                        elvetroFragment2.showMakersDialog();
                        return;
                    }
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    ((ElvetroFragment) this.holder.fragment).showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
        }
    }
}
