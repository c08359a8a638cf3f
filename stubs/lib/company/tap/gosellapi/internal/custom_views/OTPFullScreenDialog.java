/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi.internal.custom_views;

import android.content.DialogInterface;

/** The SDK's OTP dialog; the stand-in never shows it. Its button handler closes the dialog. */
public class OTPFullScreenDialog {
    public static void f3(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
