/*
 * Dialog button handler for the address flow, with type choosing the action. Type 0 opens this
 * app's system settings page, 1 records a location denial and closes the dialog, and any other
 * value closes the activity's dialogs and then this one.
 */
package app.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;

import app.cart.AppSessionStore;

public final class AddressDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    public AddressDialogListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (type) {
            case 0:
                // Type 0 needs an AddressActivity. The app-details intent goes through
                // locationSettingsLauncher, so the screen receives a result; the general-settings
                // fallback uses plain startActivity, which returns no result. Any exception is
                // printed and swallowed.
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", ((AddressActivity) activity).getPackageName(), null);
                    intent.setData(uri);
                    if (intent.resolveActivity(((AddressActivity) activity).getPackageManager()) != null) {
                        ((AddressActivity) activity).locationSettingsLauncher.launch(intent);
                    } else {
                        // Fall back to the general settings screen
                        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                        ((AddressActivity) activity).startActivity(settingsIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // The refusal is saved in the session store before the dialog closes.
                AppSessionStore.getInstance().setLocationDenied(true);
                dialog.dismiss();
                break;
            default:
                activity.dismissDialogs();
                dialog.dismiss();
        }

    }
}
