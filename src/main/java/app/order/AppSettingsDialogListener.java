/*
 * Dialog button handler whose type is fixed by which of its two constructors is used. The splash
 * constructor (type 1) opens a link or the app's store page. The activity-and-fragment constructor
 * (type 0) opens this app's system settings page through the fragment's launcher. The two Object
 * fields swap roles between the constructors, so each branch casts them back to the types its
 * constructor stored.
 */
package app.order;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.splash.SplashActivity;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final Object context;
    public final Object target;

    public final int type;

    public AppSettingsDialogListener(SplashActivity splashActivity, String target) {
        this.type = 1;
        this.context = splashActivity;
        this.target = target;
    }

    /**
     * Here target holds the activity and context holds the fragment, the reverse of the splash
     * constructor's layout.
     */
    public AppSettingsDialogListener(BaseActivity baseActivity, OrderTypeFragment orderTypeFragment) {
        type = 0;
        this.target = baseActivity;
        this.context = orderTypeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object obj = context;
        switch (type) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", ((BaseActivity)target).getPackageName(), null);
                intent.setData(uri);
                OrderTypeFragment fragment = (OrderTypeFragment) obj;
                androidx.activity.result.ActivityResultLauncher launcher = fragment.deliveryLauncher;
                // When deliveryLauncher is null, the button does nothing and the settings page is
                // not opened.
                if (launcher != null) {
                    launcher.launch(intent);
                }
                break;
            default:
                String url = (String) target;

                // A non-empty URL is opened with ACTION_VIEW by whichever app handles it; an empty
                // string takes the store-page branch instead.
                if (!url.isEmpty()) {
                    ((SplashActivity)obj).startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)));
                } else {
                    // No link given: open the app's store page
                    String packageName = ((SplashActivity)obj).getPackageName();
                    // If no app handles the market: scheme, the ActivityNotFoundException is
                    // printed and nothing opens.
                    try {
                        ((SplashActivity)obj).startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + packageName)
                                )
                        );
                    } catch (
                            ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    }
                }
        }
    }
}
