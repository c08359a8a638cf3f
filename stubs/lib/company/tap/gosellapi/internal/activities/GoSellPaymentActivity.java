/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.internal.activities;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The SDK's payment screen. The stand-in never shows it; the app reaches three of its dialog and
 * finish handlers by name, which close what they were given.
 */
public class GoSellPaymentActivity extends Activity {
    public static void T2(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void Z2(GoSellPaymentActivity activity) {
        activity.finish();
    }

    public static void e2(GoSellPaymentActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
