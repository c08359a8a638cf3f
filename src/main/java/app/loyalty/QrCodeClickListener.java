/*
 * Opens a cancelable dialog that shows the given QR data as an image when tapped. The dialog is
 * stored as the activity's controller, which is how LoyaltyRunnable can tell whether it is on
 * screen.
 */
package app.loyalty;

import android.view.View;

import com.ixravel.loyalty.LoyaltyActivity;

public final class QrCodeClickListener implements View.OnClickListener {
    public final LoyaltyActivity activity;

    public final String qrData;

    public QrCodeClickListener(LoyaltyActivity activity, String qrData) {

        this.activity = activity;
        this.qrData = qrData;
    }


    @Override
    public final void onClick(View view) {
        String qrData = this.qrData;

        LoyaltyQrDialog loyaltyQrDialog = new LoyaltyQrDialog();
        loyaltyQrDialog.setImageUrl(qrData);
        LoyaltyActivity activity = this.activity;
        // Assigning controller before show lets the loading-dialog check see this dialog from the
        // moment it opens.
        activity.controller = loyaltyQrDialog;
        activity.controller.setCancelable(true);

        activity.controller.show(
                activity.getSupportFragmentManager(),
                LoyaltyQrDialog.class.toString()
        );
    }
}
