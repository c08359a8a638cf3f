/*
 * Pairs a coupon list fragment with an activity in one immutable holder, so both can be passed as
 * a single argument.
 */
package app.coupons.nav;

import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;

public final class CouponsContext {

    public final DigitalCouponsFragment fragment;
    public final BaseActivity activity;

    public CouponsContext(DigitalCouponsFragment fragment, BaseActivity activity)
    {
        this.fragment = fragment;
        this.activity = activity;
    }
}
