/*
 * Serves as two unrelated callbacks, and object decides which role applies. As a task listener it
 * handles a location settings check for AddressesActivity. As a popup-menu listener it copies the
 * picked item's title into a label on the fragment of an AddAddressClickListener. Each method
 * casts object to the type it expects, so an instance must be used only in the role matching the
 * object it was built with.
 */
package com.ixravel.addresses.views;

import android.content.IntentSender;
import android.view.MenuItem;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

public final class LocationSettingsListener implements com.google.android.gms.tasks.OnCompleteListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final Object object;

    public LocationSettingsListener(Object object) {
        this.object = object;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        ((AddAddressClickListener) object).fragment.label.setText(item.getTitle());
        // Returning true marks the menu click as handled.
        return true;
    }

    @Override
    public void onComplete(Task task) {
        try {
            ((Task<?>) task).getResult(ApiException.class);
            ((AddressesActivity) object).requestCurrentLocation();
        } catch (ApiException e) {
            e.printStackTrace();

            // Status codes other than the two below are printed and otherwise ignored.
            switch (e.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Let the user turn the required location settings on
                    try {
                        // This cast holds because RESOLUTION_REQUIRED failures come as
                        // ResolvableApiException.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult((AddressesActivity) object, 0);
                    } catch (IntentSender.SendIntentException sie) {
                        sie.printStackTrace();
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    ((AddressesActivity) object).showError("Settings change unavailable");
                    break;
            }
        }
    }
}
