/*
 * On a dialog button click, sends the activity one step back when goBack is set. With goBack
 * false, the click does nothing here.
 */
package app.coupons.nav;

import android.content.DialogInterface;

import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;

public final class BackPressListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final boolean goBack;
    public final BaseActivity activity;

    public BackPressListener(boolean goBack, BaseActivity activity, int kind) {
        this.kind = kind;
        this.goBack = goBack;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                if (goBack) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                if (goBack) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
