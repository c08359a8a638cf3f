/*
 * Handles clicks for a navigation activity, with one class serving two behaviours chosen by the
 * int passed in. Selector 0 acts like the back button. Any other value opens the cart, but only
 * when the app's attributes are not in menu-only mode. The cart path logs a view_cart event, then
 * uses the activity's recorded destination id to choose which cart action to try. It navigates
 * only after confirming, through the NavController, that this action exists on the current
 * destination and that its target node is in the graph. A failed check ends the click quietly,
 * except a missing NavController, which throws.
 */
package app.main.menu;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import analytics.AnalyticsHolder;
import app.cart.AppSessionStore;
import app.coupons.nav.ActionDigitalCouponToCart;
import app.coupons.nav.ActionDigitalCouponsToCart;
import app.cart.CartHelper;
import app.coupons.nav.CouponConstants;
import app.coupons.nav.CouponListConstants;
import app.favorites.FavoritesConstants;
import app.home.OrderConstants;
import app.home.MenuConstants;
import app.home.MenuConstants2;
import app.support.SdkHelper;
import views.ViewInflater;

import com.jasmisbahrain.android.R;
import com.ixravel.main.NavigationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state besides two final fields, so one instance can stay attached to a view and serve
 * every click.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 means back; every other value, negative ones included, means open the cart.
     */
    public final int action;
    /**
     * Supplies navController, currentDestinationId and back handling. The constructor does not
     * check it for null; onClick does, through checkNotNullParameter.
     */
    public final NavigationActivity activity;

    public NavigationClickListener(int action, NavigationActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; the outcome depends only on action, the activity's state and
     * the session store.
     */
    @Override
    public final void onClick(View v) {
        int currentAction = this.action;
        NavigationActivity navigationActivity = this.activity;
        switch (currentAction) {
            case 0:
                int activityValue = NavigationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                // Delegates to the activity's own back handling, so any override it has applies
                // here too.
                navigationActivity.onBackPressed();
                return;
            default:
                int activityValue2 = NavigationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                // In menu-only mode the click does nothing at all, not even the analytics event.
                if (!AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    // The event is logged before any destination checks. It is therefore recorded
                    // even when no navigation follows, for example from an unlisted destination.
                    SdkHelper.trackEvent("view_cart");
                    // Only navigate when the current destination actually offers the cart action
                    switch (navigationActivity.currentDestinationId) {
                        // Each case pairs the activity's recorded destination with the single cart
                        // action defined from it. The six branches differ only in the action id
                        // and in how arguments are built.
                        case R.id.nav_digital_coupon:
                            // A null navController means the property was never assigned. The
                            // branch then throws UninitializedPropertyAccessException instead of
                            // falling through.
                            NavController navController = navigationActivity.navController;
                            if (navController != null) {
                                int constantValue = CouponConstants.DEFAULT_VALUE;
                                // The two false flags become the navigation Bundle through
                                // toBundle() when navigate() is called.
                                ActionDigitalCouponToCart createDigitalCouponToCartAction = new ActionDigitalCouponToCart(false, false);
                                // currentDestinationId is only the activity's copy, so the
                                // controller is asked for its actual current node. navigate()
                                // resolves the action id against that node, and a null node ends
                                // the click.
                                NavDestination destination = navController.getCurrentDestination();
                                if (destination != null) {
                                    // getAction returns null when the current node has no such
                                    // action, for example when it differs from the recorded id.
                                    // The click is then dropped.
                                    NavAction navAction = destination.getAction(R.id.action_digital_coupon_to_cart);
                                    if (navAction != null) {
                                        Integer num = navAction.getDestinationId();
                                        // A missing destination id becomes 0, which the guard
                                        // below treats as not navigable.
                                        int intValue = num != null ? num.intValue() : 0;
                                        // When destination is itself a NavGraph it is used directly.
                                        // Otherwise its b field is used, which the guard allows to
                                        // be null.
                                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                        // Navigates only when the target id is non-zero, a graph
                                        // was found, and findNode locates that id. For example, if
                                        // the action targets an id the graph lacks, findNode
                                        // returns null and the click returns. This avoids
                                        // navigate() throwing IllegalArgumentException for an
                                        // unknown destination.
                                        if (!(intValue == 0 || graph == null || graph.findNode(intValue) == null)) {
                                            // Passing null NavOptions lets the options declared on
                                            // the action in the graph apply.
                                            navController.navigate(R.id.action_digital_coupon_to_cart, createDigitalCouponToCartAction.toBundle(), null);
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
                        // Runs the same checks as the single-coupon branch, using the coupons-list
                        // action and its own argument class.
                        case R.id.nav_digital_coupons:
                            NavController navController2 = navigationActivity.navController;
                            if (navController2 != null) {
                                int constantValue2 = CouponListConstants.DEFAULT_VALUE;
                                ActionDigitalCouponsToCart createDigitalCouponsToCartAction = new ActionDigitalCouponsToCart(false, false);
                                NavDestination destination2 = navController2.getCurrentDestination();
                                if (destination2 != null) {
                                    NavAction navAction2 = destination2.getAction(R.id.action_digital_coupons_to_cart);
                                    if (navAction2 != null) {
                                        Integer num2 = navAction2.getDestinationId();
                                        int intValue2 = num2 != null ? num2.intValue() : 0;
                                        NavGraph graph2 = destination2 instanceof NavGraph ? (NavGraph) destination2 : destination2.getParent();
                                        if (!(intValue2 == 0 || graph2 == null || graph2.findNode(intValue2) == null)) {
                                            // Both coupon branches pass the generated action's
                                            // Bundle rather than key-value arguments.
                                            navController2.navigate(R.id.action_digital_coupons_to_cart, createDigitalCouponsToCartAction.toBundle(), null);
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
                        // From here on, arguments come from ViewInflater.createArguments with the
                        // keys isBranchPreselected and isFromPromotions; the latter is always
                        // false.
                        case R.id.nav_favorites:
                            NavController navController3 = navigationActivity.navController;
                            if (navController3 != null) {
                                int constantValue3 = FavoritesConstants.DEFAULT_VALUE;
                                // The preselected-branch flag is read from the session store
                                // before any check, so it is fetched even when the click ends
                                // without navigating.
                                boolean isPreselectedBranch = AppSessionStore.getInstance().isPreselectedBranch();
                                NavDestination destination3 = navController3.getCurrentDestination();
                                if (destination3 != null) {
                                    NavAction navAction3 = destination3.getAction(R.id.action_favorites_to_cart);
                                    if (navAction3 != null) {
                                        Integer num3 = navAction3.getDestinationId();
                                        int intValue3 = num3 != null ? num3.intValue() : 0;
                                        NavGraph graph3 = destination3 instanceof NavGraph ? (NavGraph) destination3 : destination3.getParent();
                                        if (!(intValue3 == 0 || graph3 == null || graph3.findNode(intValue3) == null)) {
                                            navController3.navigate(R.id.action_favorites_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch, "isFromPromotions", false), null);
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
                        // The home, menu, menu-item and popular-now branches repeat the favorites
                        // branch step for step, each with its own action id.
                        case R.id.nav_home:
                            NavController navController4 = navigationActivity.navController;
                            if (navController4 != null) {
                                int constantValue4 = OrderConstants.DEFAULT_INDEX;
                                boolean isPreselectedBranch2 = AppSessionStore.getInstance().isPreselectedBranch();
                                NavDestination destination4 = navController4.getCurrentDestination();
                                if (destination4 != null) {
                                    NavAction navAction4 = destination4.getAction(R.id.action_home_to_cart);
                                    if (navAction4 != null) {
                                        Integer num4 = navAction4.getDestinationId();
                                        int intValue4 = num4 != null ? num4.intValue() : 0;
                                        NavGraph graph4 = destination4 instanceof NavGraph ? (NavGraph) destination4 : destination4.getParent();
                                        if (!(intValue4 == 0 || graph4 == null || graph4.findNode(intValue4) == null)) {
                                            navController4.navigate(R.id.action_home_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch2, "isFromPromotions", false), null);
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
                            NavController navController5 = navigationActivity.navController;
                            if (navController5 != null) {
                                int constantValue5 = MenuConstants.DEFAULT_VALUE;
                                boolean isPreselectedBranch3 = AppSessionStore.getInstance().isPreselectedBranch();
                                NavDestination destination5 = navController5.getCurrentDestination();
                                if (destination5 != null) {
                                    NavAction navAction5 = destination5.getAction(R.id.action_menu_to_cart);
                                    if (navAction5 != null) {
                                        Integer num5 = navAction5.getDestinationId();
                                        int intValue5 = num5 != null ? num5.intValue() : 0;
                                        NavGraph graph5 = destination5 instanceof NavGraph ? (NavGraph) destination5 : destination5.getParent();
                                        if (!(intValue5 == 0 || graph5 == null || graph5.findNode(intValue5) == null)) {
                                            navController5.navigate(R.id.action_menu_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch3, "isFromPromotions", false), null);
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
                        // The class holding this branch's DEFAULT value is named by its full
                        // package because another class with the name MenuConstants is already
                        // imported.
                        case R.id.nav_menu_item:
                            NavController navController6 = navigationActivity.navController;
                            if (navController6 != null) {
                                int constantValue6 = app.menuitem.MenuConstants.defaultValue;
                                boolean isPreselectedBranch4 = AppSessionStore.getInstance().isPreselectedBranch();
                                NavDestination destination6 = navController6.getCurrentDestination();
                                if (destination6 != null) {
                                    NavAction navAction6 = destination6.getAction(R.id.action_menu_item_to_cart);
                                    if (navAction6 != null) {
                                        Integer num6 = navAction6.getDestinationId();
                                        int intValue6 = num6 != null ? num6.intValue() : 0;
                                        NavGraph graph6 = destination6 instanceof NavGraph ? (NavGraph) destination6 : destination6.getParent();
                                        if (!(intValue6 == 0 || graph6 == null || graph6.findNode(intValue6) == null)) {
                                            navController6.navigate(R.id.action_menu_item_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch4, "isFromPromotions", false), null);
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
                            NavController navController7 = navigationActivity.navController;
                            if (navController7 != null) {
                                int constantValue7 = MenuConstants2.DEFAULT_INDEX;
                                boolean isPreselectedBranch5 = AppSessionStore.getInstance().isPreselectedBranch();
                                NavDestination destination7 = navController7.getCurrentDestination();
                                if (destination7 != null) {
                                    NavAction navAction7 = destination7.getAction(R.id.action_popular_now_to_cart);
                                    if (navAction7 != null) {
                                        Integer num7 = navAction7.getDestinationId();
                                        int intValue7 = num7 != null ? num7.intValue() : 0;
                                        NavGraph graph7 = destination7 instanceof NavGraph ? (NavGraph) destination7 : destination7.getParent();
                                        if (!(intValue7 == 0 || graph7 == null || graph7.findNode(intValue7) == null)) {
                                            navController7.navigate(R.id.action_popular_now_to_cart, ViewInflater.createArguments("isBranchPreselected", isPreselectedBranch5, "isFromPromotions", false), null);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // As in every branch, a missing navController throws here rather than
                            // returning quietly.
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        // For destinations not listed above no cart action is tried, so the click
                        // only logs the event.
                        default:
                            return;
                    }
                } else {
                    // Menu-only mode ends here with no navigation and no event.
                    return;
                }
        }
    }
}
