package com.ixravel.account.views;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import app.cart.AppSessionStore;
import app.cart.coupon.CouponCartPresenter;

/**
 * Confirms replacing the applied discount with the chosen campaign: the old coupon is dropped and
 * the campaign applied and submitted, as when no discount was applied.
 */
public final class DiscountConfirmListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final DigitalCouponsFragment fragment;
    public final Campaign campaign;
    public final int type;

    public DiscountConfirmListener(BaseActivity activity, DigitalCouponsFragment fragment, Campaign campaign, int type) {
        this.activity = activity;
        this.fragment = fragment;
        this.campaign = campaign;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppSessionStore.getInstance().setCouponCode(null);
        activity.showLoadingDialog();
        CouponCartPresenter presenter = (CouponCartPresenter) fragment.digitalCouponsPresenter;
        presenter.applyCoupon(new Gson().toJson(campaign));
        presenter.submitOrder();
    }
}
