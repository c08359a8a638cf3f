/*
 * Groups three map and location callbacks for the order type fragment, each reading and writing
 * only through that fragment. When the map finishes loading, it sets a starting camera, asks for
 * location updates and passes action 6 to the host. A marker click either refreshes the markers
 * for a store already selected in one of the adapters or asks the presenter for the store and
 * shows its open state. A finished location-settings task either continues on success or loads
 * stores and, when the settings can be resolved, launches the resolution request.
 */
package app.order;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Store;

import anim.AnimationResources;
import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;
import com.google.android.gms.maps.CameraUpdateFactory;
import util.Checks;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.tasks.OnCompleteListener;

public final class OrderTypeLocationCallback implements OnCompleteListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMarkerClickListener {
    public final OrderTypeFragment fragment;

    public OrderTypeLocationCallback(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapLoaded() {
        OrderTypeFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        GoogleMap googleMap = fragment.googleMap;
        // googleMap is null until the ready callback stores it; the camera move is then skipped,
        // but location is still requested.
        if (googleMap != null) {
            // Default camera position until the user's location is known
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(24.7193534d, 46.4861749d), 15.0f));
        }
        fragment.requestLocationUpdates();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // A host that is not a BaseActivity passes null here, and runIfNotNull receives action
            // 6.
            AnimationResources.runIfNotNull(
                    (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity),
                    new OrderTypeFragmentAction(fragment, 6));
        }
    }

    @Override
    public final boolean onMarkerClick(Marker mapMarker) {
        OrderTypeFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        try {
            // A null or empty title skips the click. A non-numeric title throws
            // NumberFormatException, which is printed, and the method still returns false.
            if (mapMarker.getTitle() != null) {
                String title = mapMarker.getTitle();
                if (title != null && title.length() != 0) {
                    // The marker title holds the store id
                    String storeIdText = mapMarker.getTitle();
                    int storeId;
                    if (storeIdText != null) {
                        storeId = Integer.parseInt(storeIdText);
                    } else {
                        storeId = 0;
                    }
                    // The id is compared with the selected position of the dine-in, pickup and
                    // elvetro adapters, in that order; the first match refreshes the markers. For
                    // example, title "3" with the pickup adapter at position 3 calls
                    // updateStoreMarkers(3, true).
                    if (fragment.dineInStoresAdapter != null && fragment.dineInStoresAdapter.selectedPosition == storeId) {
                        fragment.updateStoreMarkers(storeId, true);
                    } else if (fragment.pickupStoresAdapter != null && fragment.pickupStoresAdapter.selectedPosition == storeId) {
                        fragment.updateStoreMarkers(storeId, true);
                    } else if (!(fragment.elvetroAdapter == null || fragment.elvetroAdapter.selectedPosition != storeId)) {
                        fragment.updateStoreMarkers(storeId, true);
                    } else {
                        OrderTypeContract presenter = fragment.orderPresenter;
                        if (presenter == null) {
                            Checks.throwUninitializedPropertyAccessException("orderPresenter");
                            throw null;
                        }
                        boolean elvetro = fragment.isElvetro;
                        // The second argument is true only when neither isElvetro nor isPickup is
                        // set, and the third mirrors isElvetro. For example, pickup gives (false,
                        // false) and elvetro gives (false, true).
                        Store store = ((StoreSelectionPresenter) presenter).getStore(storeId, !elvetro && !fragment.isPickup, elvetro);
                        // When the presenter finds no store for the id and mode, nothing is shown.
                        if (store != null) {
                            fragment.showStoreOpenState(storeId, store, true);
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Returning false lets the map run its default marker handling as well, such as moving the
        // camera and showing the info window.
        return false;
    }

    @Override
    public final void onComplete(Task task) {
        OrderTypeFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(task, "task");
        // getResult rethrows a failed task's exception as ApiException; success goes on to
        // onLocationSettingsSatisfied.
        try {
            ((Task<?>) task).getResult(ApiException.class);
            fragment.onLocationSettingsSatisfied();
        } catch (ApiException apiException) {
            // Stores are fetched on every failure before any resolution attempt, so the list loads
            // even if the user then declines the settings dialog.
            fragment.fetchStores();
            apiException.printStackTrace();
            // The location settings can be fixed through a resolution dialog.
            if (apiException.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    PendingIntent pendingIntent = ((ResolvableApiException) apiException).getStatus().getResolution();
                    Checks.checkNotNullExpressionValue(pendingIntent, "it.resolution");
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    Checks.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    ActivityResultLauncher launcher = fragment.resolutionLauncher;
                    // With no resolution launcher, the settings dialog is not shown, but the
                    // stores are still being fetched.
                    if (launcher != null) {
                        launcher.launch(request);
                    }
                } catch (Exception e) {
                    // Only a failed intent sender is handled here; anything else propagates
                    if (!(e instanceof IntentSender.SendIntentException)) {
                        throw e;
                    }
                    e.printStackTrace();
                }
            } else {
                // For any other status code, nothing follows besides the stack trace printed
                // above.
                apiException.getStatusCode();
            }
        }
    }
}
