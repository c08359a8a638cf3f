/*
 * Runs one of several deferred cart actions against a CartFragment, chosen by the type code fixed
 * at construction, so one Runnable class can be posted for different jobs. Type 0 opens a
 * scheduled order dialog, and type 1 and the default look up a promotional menu item in the
 * AppSessionStore singleton and navigate to a screen for it when it needs customising. Types 2 and
 * 3 hand work to a CartActionHandler through the hosting BaseActivity, and type 4 hides the total
 * progress indicator. Each branch reads the fragment's state when run executes, not when the
 * action was posted.
 */
package cart;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import databinding.FragmentCartBinding;
import directions.FacilityListType;
import directions.FacilityListTypeFactory;
import kotlin.jvm.internal.Intrinsics;
import cartviews.CartFooterBinding;
import app.typeref.ViewFinder;
import app.cart.AppSessionStore;

public final class CartDeferredAction implements Runnable {
    /**
     * Selects the branch in run: 0 to 4 have their own cases and any other value falls to the
     * default branch.
     */
    public final int type;
    public final CartFragment fragment;

    public CartDeferredAction(CartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CartFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Showing a dialog commits a fragment transaction, so the fragment's own check
                // gates it; when the check fails the action is dropped, not retried.
                if (!fragment.isCanProceedFragmentTransaction(childFragmentManager)) {
                    return;
                }
                OrderDialogFragment ordDial = new OrderDialogFragment();
                // The flag is set before show, so it is already in place when the dialog is
                // created and displayed.
                ordDial.scheduled = true;
                ordDial.show(childFragmentManager, "OrderDialogFragment");
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MenuItem menuItem;
                // A pending coupon item wins over a pending campaign item; with neither, menuItem
                // stays null and no navigation happens.
                if (AppSessionStore.getInstance().getCouponToAdd() != null) {
                    menuItem = AppSessionStore.getInstance().getCouponToAdd().getMenuItem();
                } else if (AppSessionStore.getInstance().getCampaignToAdd() != null) {
                    menuItem = AppSessionStore.getInstance().getCampaignToAdd().getMenuItem();
                } else {
                    menuItem = null;
                }
                // Only items that must be customised or are combos lead anywhere; a null item
                // fails both halves and the branch just returns.
                if (menuItem != null && menuItem.isMustBeCustomized() || menuItem != null && menuItem.isCombo) {
                    NavController navController = ViewFinder.findNavController(fragment);
                    String id = menuItem.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "promoItem.id");
                    // This branch passes false as the fourth flag where the default branch passes
                    // true; otherwise the two branches do the same steps.
                    FacilityListType directions = FacilityListTypeFactory.actionFor(id, -1, true, false, 32);
                    // Navigate only when the current destination knows the action and its target exists in the graph
                    if (navController != null) {
                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null) {
                            int actionId = directions.actionId;
                            NavAction action = currentDestination.getAction(actionId);
                            if (action != null) {
                                int destinationId = action.getDestinationId();
                                NavGraph graph;
                                // A destination that is itself a graph is searched directly;
                                // otherwise its parent graph is searched, so the target must be
                                // among the current screen's siblings.
                                if (currentDestination instanceof NavGraph) {
                                    graph = (NavGraph) currentDestination;
                                } else {
                                    graph = currentDestination.getParent();
                                }
                                if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                    // Passing null options lets NavController fall back to the
                                    // options declared on the action itself.
                                    navController.navigate(actionId, directions.getArguments(), null);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A host that is not a BaseActivity gets nothing: the handler is built but
                    // never invoked.
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    // Type 2 hands over to handler type 8, while type 3 below uses handler type 7.
                    CartActionHandler action = new CartActionHandler(fragment, 8);
                    if (baseActivity != null) {
                        action.invoke(baseActivity);
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // placingOrder is cleared before the activity check, so it is reset even when
                // there is no BaseActivity to run the handler.
                fragment.placingOrder = false;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    CartActionHandler action = new CartActionHandler(fragment, 7);
                    if (baseActivity != null) {
                        action.invoke(baseActivity);
                    }
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentCartBinding binding = fragment.binding;
                if (binding == null) {
                    // Throws UninitializedPropertyAccessException when the view binding was never
                    // set; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CartFooterBinding) binding.container).totalProgress.setVisibility(View.GONE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MenuItem menuItem;
                // Unlike type 1, which reads the pending coupon and campaign objects, this branch
                // needs both the code and its menu item for a coupon, or both the promo and its
                // menu item for a campaign.
                if (AppSessionStore.getInstance().getCouponCode() != null && AppSessionStore.getInstance().getCouponMenuItem() != null) {
                    menuItem = AppSessionStore.getInstance().getCouponMenuItem();
                } else if (AppSessionStore.getInstance().getCampaignPromo() != null && AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                    menuItem = AppSessionStore.getInstance().getCampaignPromotionMenuItem();
                } else {
                    menuItem = null;
                }
                if (menuItem != null && menuItem.isMustBeCustomized() || menuItem != null && menuItem.isCombo) {
                    NavController navController = ViewFinder.findNavController(fragment);
                    String id = menuItem.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "promoItem.id");
                    // Same lookup as type 1 but with true as the fourth flag.
                    FacilityListType directions = FacilityListTypeFactory.actionFor(id, -1, true, true, 32);
                    // Navigate only when the current destination knows the action and its target exists in the graph
                    if (navController != null) {
                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null) {
                            int actionId = directions.actionId;
                            NavAction action = currentDestination.getAction(actionId);
                            if (action != null) {
                                int destinationId = action.getDestinationId();
                                NavGraph graph;
                                if (currentDestination instanceof NavGraph) {
                                    graph = (NavGraph) currentDestination;
                                } else {
                                    graph = currentDestination.getParent();
                                }
                                if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                    navController.navigate(actionId, directions.getArguments(), null);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
