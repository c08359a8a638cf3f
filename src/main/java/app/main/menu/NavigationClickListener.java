package app.main.menu;

import android.view.View;

import androidx.navigation.e0_2;
import androidx.navigation.g_2;
import androidx.navigation.m0_2;
import androidx.navigation.p0_2;

import analytics.AnalyticsHolder;
import app.cart.AppSessionStore;
import app.coupons.nav.ActionDigitalCouponToCart;
import app.coupons.nav.ActionDigitalCouponsToCart;
import app.cart.CartHelper;
import app.coupons.nav.CouponConstants;
import app.coupons.nav.CouponListConstants;
import app.coupons.nav.CouponsCartHelper;
import app.favorites.FavoritesConstants;
import app.home.HomeConstants;
import app.home.MenuConstants;
import app.home.PopularNowConstants;
import app.menuitem.MenuItemConstants;
import app.support.SdkHelper;
import views.ViewInflater;

import com.jasmisbahrain.android.R;
import com.ixravel.main.NavigationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click in one of two ways, chosen by action. A value of 0 goes back through the
 * activity. Any other value opens the cart from the current destination. The activity reference is
 * kept for as long as the listener lives.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final NavigationActivity activity;

    /**
     * Nothing is checked here, so a null activity is only caught when the view is first clicked.
     */
    public NavigationClickListener(int action, NavigationActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int currentAction = this.action;
        NavigationActivity navigationActivity = this.activity;
        switch (currentAction) {
            case 0:
                int activityValue = NavigationActivity.DEFAULT_VALUE;
                // Throws at once if the listener was built with a null activity, so the fault
                // shows on the first click.
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                navigationActivity.onBackPressed();
                return;
            default:
                int activityValue2 = NavigationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                // In menu-only mode the click does nothing at all: no analytics event and no
                // navigation.
                if (!AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    SdkHelper sdkHelper = AnalyticsHolder.sdkHelper;
                    // The event is logged before the destination is checked, so it is recorded
                    // even when no navigation follows.
                    SdkHelper.trackEvent("view_cart");
                    // Only navigate when the current destination actually offers the cart action
                    switch (navigationActivity.currentDestinationId) {
                        // Every case checks one action id and then navigates with that same id.
                        // Changing one without the other would check an action that is never
                        // taken, or take one that was never checked.
                        case R.id.nav_digital_coupon:
                            e0_2 navController = navigationActivity.navController;
                            if (navController != null) {
                                int constantValue = CouponConstants.DEFAULT_VALUE;
                                // The arguments are built before the checks below, so they are
                                // created even on clicks that end without navigating.
                                ActionDigitalCouponToCart createDigitalCouponToCartAction = CartHelper.createDigitalCouponToCartAction(false, 3);
                                m0_2 destination = navController.h();
                                if (destination != null) {
                                    g_2 navAction = destination.n(R.id.action_digital_coupon_to_cart);
                                    if (navAction != null) {
                                        Integer num = navAction.a;
                                        // A null id becomes 0, which the guard below rejects.
                                        int intValue = num != null ? num.intValue() : 0;
                                        // When destination is itself a p0_2 it is used directly.
                                        // Otherwise its b field is used, which the guard allows to
                                        // be null.
                                        p0_2 graph = destination instanceof p0_2 ? (p0_2) destination : destination.b;
                                        // Navigation happens only when the id is non-zero, graph
                                        // is non-null and graph.z returns non-null. If any of
                                        // these fails, the click returns quietly.
                                        if (!(intValue == 0 || graph == null || graph.z(intValue, graph, false) == null)) {
                                            navController.n(R.id.action_digital_coupon_to_cart, createDigitalCouponToCartAction.toBundle(), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // A null navController ends here with an exception naming the
                            // property. The throw null below never runs and only keeps the case
                            // from falling through.
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        // Same as the single coupon case, but with the coupons list action and its
                        // own argument bundle.
                        case R.id.nav_digital_coupons:
                            e0_2 navController2 = navigationActivity.navController;
                            if (navController2 != null) {
                                int constantValue2 = CouponListConstants.DEFAULT_VALUE;
                                ActionDigitalCouponsToCart createDigitalCouponsToCartAction = CouponsCartHelper.createDigitalCouponsToCartAction(false, 3);
                                m0_2 destination2 = navController2.h();
                                if (destination2 != null) {
                                    g_2 navAction2 = destination2.n(R.id.action_digital_coupons_to_cart);
                                    if (navAction2 != null) {
                                        Integer num2 = navAction2.a;
                                        int intValue2 = num2 != null ? num2.intValue() : 0;
                                        p0_2 graph2 = destination2 instanceof p0_2 ? (p0_2) destination2 : destination2.b;
                                        if (!(intValue2 == 0 || graph2 == null || graph2.z(intValue2, graph2, false) == null)) {
                                            navController2.n(R.id.action_digital_coupons_to_cart, createDigitalCouponsToCartAction.toBundle(), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        // This case and the ones after it pass a session flag and a fixed false
                        // isFromPromotions as arguments, instead of a generated bundle.
                        case R.id.nav_favorites:
                            e0_2 navController3 = navigationActivity.navController;
                            if (navController3 != null) {
                                int constantValue3 = FavoritesConstants.DEFAULT_VALUE;
                                // Read on each click, so the cart receives the session's value at
                                // that moment rather than one captured when the listener was made.
                                boolean isPreselectedBranch = AppSessionStore.getInstance().isPreselectedBranch();
                                m0_2 destination3 = navController3.h();
                                if (destination3 != null) {
                                    g_2 navAction3 = destination3.n(R.id.action_favorites_to_cart);
                                    if (navAction3 != null) {
                                        Integer num3 = navAction3.a;
                                        int intValue3 = num3 != null ? num3.intValue() : 0;
                                        p0_2 graph3 = destination3 instanceof p0_2 ? (p0_2) destination3 : destination3.b;
                                        if (!(intValue3 == 0 || graph3 == null || graph3.z(intValue3, graph3, false) == null)) {
                                            // isFromPromotions is always false when the cart is
                                            // opened from this listener.
                                            navController3.n(R.id.action_favorites_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch, "isFromPromotions", false), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        // Home, menu, menu item and popular-now repeat the favorites case, each
                        // with its own action id.
                        case R.id.nav_home:
                            e0_2 navController4 = navigationActivity.navController;
                            if (navController4 != null) {
                                int constantValue4 = HomeConstants.DEFAULT_VALUE;
                                boolean isPreselectedBranch2 = AppSessionStore.getInstance().isPreselectedBranch();
                                m0_2 destination4 = navController4.h();
                                if (destination4 != null) {
                                    g_2 navAction4 = destination4.n(R.id.action_home_to_cart);
                                    if (navAction4 != null) {
                                        Integer num4 = navAction4.a;
                                        int intValue4 = num4 != null ? num4.intValue() : 0;
                                        p0_2 graph4 = destination4 instanceof p0_2 ? (p0_2) destination4 : destination4.b;
                                        if (!(intValue4 == 0 || graph4 == null || graph4.z(intValue4, graph4, false) == null)) {
                                            navController4.n(R.id.action_home_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch2, "isFromPromotions", false), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        case R.id.nav_menu:
                            e0_2 navController5 = navigationActivity.navController;
                            if (navController5 != null) {
                                int constantValue5 = MenuConstants.DEFAULT_VALUE;
                                boolean isPreselectedBranch3 = AppSessionStore.getInstance().isPreselectedBranch();
                                m0_2 destination5 = navController5.h();
                                if (destination5 != null) {
                                    g_2 navAction5 = destination5.n(R.id.action_menu_to_cart);
                                    if (navAction5 != null) {
                                        Integer num5 = navAction5.a;
                                        int intValue5 = num5 != null ? num5.intValue() : 0;
                                        p0_2 graph5 = destination5 instanceof p0_2 ? (p0_2) destination5 : destination5.b;
                                        if (!(intValue5 == 0 || graph5 == null || graph5.z(intValue5, graph5, false) == null)) {
                                            navController5.n(R.id.action_menu_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch3, "isFromPromotions", false), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        case R.id.nav_menu_item:
                            e0_2 navController6 = navigationActivity.navController;
                            if (navController6 != null) {
                                int constantValue6 = MenuItemConstants.DEFAULT_VALUE;
                                boolean isPreselectedBranch4 = AppSessionStore.getInstance().isPreselectedBranch();
                                m0_2 destination6 = navController6.h();
                                if (destination6 != null) {
                                    g_2 navAction6 = destination6.n(R.id.action_menu_item_to_cart);
                                    if (navAction6 != null) {
                                        Integer num6 = navAction6.a;
                                        int intValue6 = num6 != null ? num6.intValue() : 0;
                                        p0_2 graph6 = destination6 instanceof p0_2 ? (p0_2) destination6 : destination6.b;
                                        if (!(intValue6 == 0 || graph6 == null || graph6.z(intValue6, graph6, false) == null)) {
                                            navController6.n(R.id.action_menu_item_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch4, "isFromPromotions", false), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        case R.id.nav_popular_now:
                            e0_2 navController7 = navigationActivity.navController;
                            if (navController7 != null) {
                                int constantValue7 = PopularNowConstants.DEFAULT_VALUE;
                                boolean isPreselectedBranch5 = AppSessionStore.getInstance().isPreselectedBranch();
                                m0_2 destination7 = navController7.h();
                                if (destination7 != null) {
                                    g_2 navAction7 = destination7.n(R.id.action_popular_now_to_cart);
                                    if (navAction7 != null) {
                                        Integer num7 = navAction7.a;
                                        int intValue7 = num7 != null ? num7.intValue() : 0;
                                        p0_2 graph7 = destination7 instanceof p0_2 ? (p0_2) destination7 : destination7.b;
                                        if (!(intValue7 == 0 || graph7 == null || graph7.z(intValue7, graph7, false) == null)) {
                                            navController7.n(R.id.action_popular_now_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch5, "isFromPromotions", false), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        // Any other destination has already been tracked but gets no navigation.
                        default:
                            return;
                    }
                } else {
                    return;
                }
        }
    }
}
