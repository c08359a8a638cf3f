/*
 * Packs one of several small UI actions into a single Runnable so it can be run later. The
 * constructor stores an untyped target and an int selector. run() switches on the selector, casts
 * the target to the class that branch needs, and acts on it. The branches hide a layout, show a
 * toast and refresh a badge, pop a back stack, dismiss dialogs, start a fetch, or hand a fixed
 * list to a view. No state is shared between branches; each run touches only the stored target.
 */
package app.main.menu;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cart.AppSessionStore;

import app.binding.LanguageSelectorBinding;
import app.session2.AnalyticsSession;
import app.splash.SplashPresenter;
import app.subscription.SubscriptionHomePresenter;
import app.typeref.ViewFinder;

import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.notification.views.NotificationFragment;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.subscription.premade.views.SetDialogFragment;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.callbacks.ListCallbacks;

/**
 * Runs one of several deferred actions, picked by type. target is cast to the class that type
 * expects, so a mismatched pair fails with ClassCastException when run. Any unlisted value falls
 * to the default case.
 */
public final class DeferredActionRunnable implements Runnable {
    /**
     * Selector read by run(). Values 0 to 6 pick a branch; anything else, negatives included, runs
     * the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. It is held untyped and cast only inside run(), so its
     * class must match the branch that type selects.
     */
    public final Object target;

    /**
     * The argument order is target first, selector second, the reverse of the field order.
     */
    public DeferredActionRunnable(Object instance, int type2) {
        this.type = type2;
        this.target = instance;
    }

    @Override
    public final void run() {
        int currentType = this.type;
        Object obj = this.target;
        switch (currentType) {
            case 0:
                NavigationActivity navigationActivity = (NavigationActivity) obj;
                int activityValue = NavigationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(navigationActivity, "this$0");
                NavigationActivity.NavigationBinding binding = navigationActivity.binding;
                // If binding was never set, the Kotlin intrinsic below throws
                // UninitializedPropertyAccessException naming "binding", so the following throw
                // null is never reached.
                if (binding != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.bubbleOrderLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.bubbleOrderLayout");
                    // The layout is hidden and gives up its space.
                    constraintLayout.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // An item was added from the popular page: the user is told and the bag's badge counts it
                MainActivity mainActivity = (MainActivity) obj;
                // Open dialogs are dismissed first. A short toast then shows the text stored under
                // the item_added_to_cart key, and the cart badge is refreshed last.
                mainActivity.dismissDialogs();
                Toast.makeText(mainActivity, AppSessionStore.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
                mainActivity.updateCartBadge();
                return;
            case 2:
                NotificationFragment notificationFragment = (NotificationFragment) obj;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // Goes back one entry on the NavController that owns this fragment.
                ViewFinder.findNavController(notificationFragment).popBackStack();
                return;
            case 3:
                boolean canDismiss = true;
                OrderDialogFragment orderDialogFragment = (OrderDialogFragment) obj;
                int dialogState = OrderDialogFragment.DEFAULT_STATE;
                // Plain dismiss() is used only when the dialog exists, the fragment is added and
                // visible, and its FragmentManager has not saved state. Because isAdded() is
                // tested first, requireFragmentManager() is only reached on an attached fragment.
                if (orderDialogFragment.getDialog() == null || !orderDialogFragment.isAdded() || !orderDialogFragment.isVisible() || orderDialogFragment.requireFragmentManager().isStateSaved()) {
                    canDismiss = false;
                }
                if (canDismiss) {
                    orderDialogFragment.dismiss();
                    return;
                } else if (orderDialogFragment.getDialog() != null && orderDialogFragment.isAdded()) {
                    orderDialogFragment.dismissAllowingStateLoss();
                    return;
                } else {
                    return;
                }
            case 4:
                SplashPresenter splashPresenter = (SplashPresenter) obj;
                // The fetch result is not read here; the completion listener built from the
                // presenter receives it.
                splashPresenter.contentSubscription.fetch().addOnCompleteListener(new AnalyticsSession(splashPresenter));
                return;
            case 5:
                SetDialogFragment setDialogFragment = (SetDialogFragment) obj;
                int dialogValue = SetDialogFragment.DEFAULT_VALUE;
                setDialogFragment.dismiss();
                return;
            case 6:
                SubscriptionHomePresenter presenter = ((SubscriptionHomeFragment) obj).presenter;
                // Dereferences presenter, so a null presenter fails with NullPointerException
                // before the list is built.
                presenter.getClass();
                ArrayList arrayList = new ArrayList();
                // The list passed to the view is always the three boxed Integers 1, 2 and 3, in
                // that order.
                arrayList.add(1);
                arrayList.add(2);
                arrayList.add(3);
                ((ListCallbacks) presenter.view).setStores(arrayList);
                return;
            default:
                // Reached for every type other than 0 to 6, so target must then be a
                // GoSellPaymentActivity.
                GoSellPaymentActivity.Z2((GoSellPaymentActivity) obj);
                return;
        }
    }
}
