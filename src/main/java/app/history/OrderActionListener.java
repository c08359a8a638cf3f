/*
 * Handles clicks on the order screen, with the action code selecting the behaviour. Action 0 opens
 * LoyaltyActivity. Action 1 logs an event and replaces any held dialog with a new
 * CancelOrderDialog. Action 2 logs an event and asks the presenter to reorder, unless the
 * application is in menu-only mode. Any other code dials the number shown in the footer caption.
 * Each branch reads the fragment's binding, presenter or dialog field at click time.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsHolder;

import app.cart.AppSessionStore;

import app.binding.DetailsBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.loyalty.LoyaltyActivity;

import cart.UiActionLambda;

import kotlin.jvm.internal.Intrinsics;

import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;

import formatting.PriceFormatter;


public final class OrderActionListener implements View.OnClickListener {
    public final OrderFragment fragment;
    /**
     * 0 opens the loyalty screen, 1 the cancel dialog, 2 starts a reorder, and any other value
     * dials the footer number.
     */
    public final int action;

    public OrderActionListener(final OrderFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final OrderFragment orderFragment = this.fragment;
        switch (action) {
            case 0: {
                final int mode_DEFAULT = OrderFragment.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                final FragmentActivity activity = orderFragment.getActivity();
                // A fragment that is not attached to an activity gets null here, and the click
                // does nothing.
                if (activity != null) {
                    orderFragment.startActivity(new Intent(activity, LoyaltyActivity.class));
                    break;
                }
                break;
            }
            case 1: {
                final int mode_DEFAULT2 = OrderFragment.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                AnalyticsHolder.trackEvent("cancel_order");
                // Any dialog still held in mapPresenter is dismissed before a new
                // CancelOrderDialog replaces it, so repeated taps leave only one showing.
                final DialogFragment mapPresenter = orderFragment.mapPresenter;
                if (mapPresenter != null) {
                    mapPresenter.dismiss();
                }
                orderFragment.mapPresenter = new CancelOrderDialog();
                // The dialog is shown through the child fragment manager with no tag.
                orderFragment.mapPresenter.show(orderFragment.getChildFragmentManager(), null);
                break;
            }
            case 2: {
                final int mode_DEFAULT3 = OrderFragment.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                AnalyticsHolder.trackEvent("re_order_this");
                // In menu-only mode the reorder is refused with a toast. Its text comes from
                // translateWithDefault for the menu_only_message key and the given default text.
                if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    final String translateWithDefault = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    final DetailsBinding binding = orderFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final View extraButton = binding.extraButton;
                    // The toast needs a Context, and the extra button's own context supplies it.
                    Intrinsics.checkNotNull(extraButton);
                    FirebaseService.showToast(extraButton.getContext(), translateWithDefault);
                    break;
                }
                final FragmentActivity activity2 = orderFragment.getActivity();
                if (activity2 != null) {
                    final BaseActivity baseActivity = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                    final UiActionLambda uiActionLambda = new UiActionLambda(19);
                    if (baseActivity != null) {
                        uiActionLambda.invoke(baseActivity);
                    }
                }
                final OrderTrackingBase ordersPresenter = orderFragment.ordersPresenter;
                // loadMenuItems on the presenter carries out the reorder; a presenter that is not
                // set throws UninitializedPropertyAccessException instead.
                if (ordersPresenter != null) {
                    ((OrderPresenter) ordersPresenter).loadMenuItems();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ordersPresenter");
                throw null;
            }
            default: {
                final int mode_DEFAULT4 = OrderFragment.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                final DetailsBinding binding2 = orderFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The number is read back from the footer caption's displayed text, so whatever
                // text the view shows is what gets dialled.
                final String string = binding2.footerCaption.getText().toString();
                // An empty caption leaves the click with no effect.
                if (PriceFormatter.isNotEmpty(string)) {
                    orderFragment.dialNumber(string);
                    break;
                }
                break;
            }
        }
    }
}
