package androidx.databinding;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.LocationMapCallback;
import com.ixravel.order.views.OrderTrackActivity;
import com.ixravel.order.views.OrderTypeActivity;

/**
 * The order screens' location-settings answer (kind 0 AddressActivity, 2 OrderTrackActivity, 3 and
 * others OrderTypeActivity: satisfied settings go on to the location step; status 6 starts the
 * resolution) and the order track map's loaded callback (kind 1, target its LocationMapCallback:
 * once a route is drawn, a camera closer than zoom 12 is taken back to 12).
 */
public final class MultiTypeHolder implements OnCompleteListener, OnSuccessListener, GoogleMap.OnMapLoadedCallback {
    public final Object target;
    public final int type;

    public MultiTypeHolder(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        onSettingsSatisfied();
    }

    @Override
    public void onComplete(Task task) {
        try {
            ((Task<?>) task).getResult(ApiException.class);
            onSettingsSatisfied();
        } catch (ApiException ex) {
            ex.printStackTrace();
            if (ex.getStatusCode() != 6) {
                if (ex.getStatusCode() == 8502 && type == 0) {
                    ((AddressActivity) target).dismissDialogs();
                }
                return;
            }
            try {
                ResolvableApiException resolvable = (ResolvableApiException) ex;
                if (type == 0) {
                    ((AddressActivity) target).resolutionLauncher.launch(new IntentSenderRequest.Builder(resolvable.getResolution().getIntentSender()).build());
                } else if (type == 2) {
                    resolvable.startResolutionForResult((OrderTrackActivity) target, 1);
                } else {
                    resolvable.startResolutionForResult((OrderTypeActivity) target, 1);
                }
            } catch (IntentSender.SendIntentException ex1) {
                ex1.printStackTrace();
            }
        }
    }

    private void onSettingsSatisfied() {
        switch (type) {
            case 0:
                ((AddressActivity) target).checkLocationPermission();
                return;
            case 2:
                ((OrderTrackActivity) target).checkLocationPermission();
                return;
            default:
                ((OrderTypeActivity) target).requestUserLocation();
        }
    }

    @Override
    public void onMapLoaded() {
        OrderTrackActivity activity = (OrderTrackActivity) ((LocationMapCallback) target).activity;
        if (activity.routeDrawn) {
            activity.routeDrawn = false;
            if (activity.map.getCameraPosition().zoom > 12.0F) {
                activity.map.moveCamera(CameraUpdateFactory.zoomTo(12.0F));
            }
        }
    }
}
