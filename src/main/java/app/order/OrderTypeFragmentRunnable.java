/*
 * Runs deferred work for the order type fragment, with the action choosing what happens: moving
 * the sliding panel, handing follow-up work to the host activity, or reloading stores. Panel
 * branches need the fragment's binding and end in an exception when it is null. Host branches
 * build an OrderTypeFragmentAction and invoke it only when the host activity has the matching
 * type, so the same runnable can be posted under different host activities without a failing cast.
 */
package app.order;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.OrderTypeFragment;

import databinding.FragmentOrderTypeBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import util.Checks;

public final class OrderTypeFragmentRunnable implements Runnable {
    public final int action;
    public final OrderTypeFragment fragment;

    public OrderTypeFragmentRunnable(OrderTypeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A typed null, used as the fallback of the instanceof tests so that a non-matching host
        // yields null and the action is skipped.
        FragmentActivity noActivity = null;
        int action = this.action;
        OrderTypeFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Actions 0, 2 and 3 all collapse the panel; only action 1 hides it completely.
                binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            case 1: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                return;
            }
            case 2: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            case 3: {
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
            case 4: {
                Checks.checkNotNullParameter(fragment, "this$0");
                // The two host checks are independent: a MainActivity host gets action 0 and a
                // NavigationActivity host gets action 1. A host of neither type, or a detached
                // fragment whose getActivity returns null, gets nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
                    OrderTypeFragmentAction mainAction = new OrderTypeFragmentAction(fragment, 0);
                    if (mainActivity != null) {
                        mainAction.invoke(mainActivity);
                    }
                }
                // The activity is fetched again for the second check rather than reusing the first
                // lookup.
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    NavigationActivity navigationActivity = (NavigationActivity) (activity2 instanceof NavigationActivity
                            ? activity2 : noActivity);
                    OrderTypeFragmentAction navigationAction = new OrderTypeFragmentAction(fragment, 1);
                    if (navigationActivity != null) {
                        navigationAction.invoke(navigationActivity);
                    }
                }
                return;
            }
            case 5: {
                Checks.checkNotNullParameter(fragment, "this$0");
                // Action 5 only reloads the stores, with no binding access, so it does not need
                // the view to exist.
                fragment.fetchStores();
                return;
            }
            default: {
                Checks.checkNotNullParameter(fragment, "this$0");
                // Any action other than 0 to 5 gives a BaseActivity host action 8 of
                // OrderTypeFragmentAction.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    BaseActivity baseActivity = (BaseActivity) (activity instanceof BaseActivity ? activity
                            : noActivity);
                    OrderTypeFragmentAction baseAction = new OrderTypeFragmentAction(fragment, 8);
                    if (baseActivity != null) {
                        baseAction.invoke(baseActivity);
                    }
                }
                return;
            }
        }
    }
}
