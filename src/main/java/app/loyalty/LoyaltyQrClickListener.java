/*
 * Handles the QR screen's clicks: kind 0 acts as back navigation, and any other kind redeems the
 * activity's chosen points through its presenter.
 */
package app.loyalty;

import android.view.View;

import com.ixravel.loyalty.LoyaltyQrActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyQrClickListener implements View.OnClickListener {
    public final int kind;
    public final LoyaltyQrActivity activity;

    public LoyaltyQrClickListener(LoyaltyQrActivity loyaltyQrActivity, int i) {
        this.kind = i;
        this.activity = loyaltyQrActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        LoyaltyQrActivity loyaltyQrActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(loyaltyQrActivity, "this$0");
                loyaltyQrActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(loyaltyQrActivity, "this$0");
                // With zero points the click does nothing. Otherwise the loading dialog is shown
                // before redeemPoints sends the request.
                if (loyaltyQrActivity.points != 0) {
                    loyaltyQrActivity.showLoadingDialog();
                    LoyaltyView loyaltyView = loyaltyQrActivity.presenter;
                    // The presenter is a late-initialized property, so a click before it is set
                    // throws UninitializedPropertyAccessException.
                    if (loyaltyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loyaltyPresenter");
                        throw null;
                    }
                    ((LoyaltyPresenterImpl) loyaltyView).redeemPoints(loyaltyQrActivity.points);
                    return;
                }
                return;
        }
    }
}
