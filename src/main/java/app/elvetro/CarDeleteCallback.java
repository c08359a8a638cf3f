/*
 * Handles replies for one car in the list, identified by its position. callType 0 parses the
 * returned car and hands it to onCarUpdated. Any other value treats the call as a deletion and
 * updates the fragment's selection, list, empty view and adapter directly. Both types report
 * errors the same way through showError. The fragment's cars, carAdapter and binding must be set,
 * and position must still index the car the call was made for.
 */
package app.elvetro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElvetroBinding;

import app.cart.AppSessionStore;

import app.checks.RuntimeChecks;

import logging.ErrorLogger;

import json.GsonHolder;

import app.prefs.ResponseCallback;

import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.adapter.CarListAdapter;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import org.json.JSONException;
import org.json.JSONObject;

public final class CarDeleteCallback implements ResponseCallback {
    public final int callType;
    public final int position;
    public final ElvetroHolder holder;

    public CarDeleteCallback(ElvetroHolder holder, int position, int callType) {
        this.callType = callType;
        this.holder = holder;
        this.position = position;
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
                    // The payload is re-parsed from its string form; text that is not a JSON
                    // object throws JSONException and shows the generic error.
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    String str = "";
                    // A missing or null data field leaves the string empty, and Gson returns null
                    // for empty input, so onCarUpdated can receive null.
                    if (!jSONObject.isNull("data")) {
                        str = jSONObject.optString("data");
                    }
                    ((ElvetroFragment) this.holder.fragment).onCarUpdated(GsonHolder.getGson().fromJson(str, CustomerCar.class), this.position);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((ElvetroFragment) this.holder.fragment).showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
            default:
                ElvetroFragment elvetroFragment = (ElvetroFragment) this.holder.fragment;
                // getActivity() is null once the fragment is detached, and dialogs are then left
                // alone.
                FragmentActivity activity = elvetroFragment.getActivity();
                if (activity != null) {
                    ((BaseActivity) activity).dismissDialogs();
                }
                CarListAdapter carListAdapter = elvetroFragment.carAdapter;
                RuntimeChecks.checkNotNull(carListAdapter);
                // The selection check reads the car at position before the removal below, because
                // afterwards that index would point to the next car.
                if (RuntimeChecks.areEqual(carListAdapter.selectedCarId, ((CustomerCar) elvetroFragment.cars.get(this.position)).id)) {
                    CarListAdapter carListAdapter2 = elvetroFragment.carAdapter;
                    RuntimeChecks.checkNotNull(carListAdapter2);
                    // An empty id means no car is selected, so the action button is disabled along
                    // with it.
                    carListAdapter2.selectedCarId = "";
                    ElvetroBinding elvetroBinding = elvetroFragment.binding;
                    if (elvetroBinding != null) {
                        elvetroBinding.actionButton.setEnabled(false);
                    } else {
                        // binding must be initialised before a deletion reply arrives; otherwise
                        // this throws.
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                // Removal is by index. With three cars and position 1, the second car goes and two
                // remain, so the empty view stays hidden.
                elvetroFragment.cars.remove(this.position);
                // Deleting the last car hides navigation, toggles selection mode and shows the
                // empty view.
                if (elvetroFragment.cars.isEmpty()) {
                    elvetroFragment.setNavigationVisible(false);
                    elvetroFragment.toggleSelectionMode();
                    ElvetroBinding elvetroBinding2 = elvetroFragment.binding;
                    if (elvetroBinding2 != null) {
                        elvetroBinding2.empty.setVisibility(View.VISIBLE);
                    } else {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    ElvetroBinding elvetroBinding3 = elvetroFragment.binding;
                    if (elvetroBinding3 != null) {
                        elvetroBinding3.empty.setVisibility(View.GONE);
                    } else {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                RecyclerView.Adapter adapter = elvetroFragment.carAdapter;
                RuntimeChecks.checkNotNull(adapter);
                // A full refresh is used because every row after the removed position has shifted.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
