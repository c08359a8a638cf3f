/*
 * Shows the loyalty activity's loading dialog on the UI thread. A runnable built with the activity
 * and a nonzero mode posts a mode 0 runnable that wraps it, and that inner runnable does the
 * check. The loading dialog appears when neither the redeem dialog nor the QR dialog exists, or
 * when one exists but is not visible. If the check throws, the loading dialog is still shown.
 */
package app.loyalty;

import com.ixravel.loyalty.LoyaltyActivity;

public final class LoyaltyRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public LoyaltyRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                try {
                    // In mode 0, target is the outer runnable, so the activity is reached through
                    // that runnable's target field.
                    if (((LoyaltyActivity) ((LoyaltyRunnable) target).target).dialog == null && ((LoyaltyActivity) ((LoyaltyRunnable) target).target).controller == null) {
                        ((LoyaltyActivity) ((LoyaltyRunnable) target).target).showLoadingDialog();
                    } else {
                        if (((LoyaltyActivity) ((LoyaltyRunnable) target).target).dialog != null && !((LoyaltyActivity) ((LoyaltyRunnable) target).target).dialog.isVisible()) {
                            ((LoyaltyActivity) ((LoyaltyRunnable) target).target).showLoadingDialog();
                        }
                        if (((LoyaltyActivity) ((LoyaltyRunnable) target).target).controller != null && !((LoyaltyActivity) ((LoyaltyRunnable) target).target).controller.isVisible()) {
                            ((LoyaltyActivity) ((LoyaltyRunnable) target).target).showLoadingDialog();
                        }
                    }
                } catch (Exception e) {
                    ((LoyaltyActivity) ((LoyaltyRunnable) target).target).showLoadingDialog();
                    e.printStackTrace();
                }
                return;
            default:
                ((LoyaltyActivity) target).runOnUiThread(new LoyaltyRunnable(this, 0));
                return;
        }
    }
}
