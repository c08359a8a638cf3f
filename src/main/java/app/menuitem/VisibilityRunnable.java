/*
 * A Runnable with two jobs, chosen by index. With 0 it calls setCartExpiry on a base activity.
 * With any other index the target is treated as the menu item fragment, and its coordinator layout
 * and three shimmer views are made visible.
 */
package app.menuitem;

import android.view.View;

import app.binding.ExpensesBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.menu.views.MenuItemFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRunnable implements Runnable {
    public final int index;
    /**
     * Its type depends on index: BaseActivity for 0 and MenuItemFragment otherwise; a mismatch
     * fails the cast with ClassCastException.
     */
    public final Object target;

    public VisibilityRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                ((BaseActivity) target).setCartExpiry();
                return;
            default:
                MenuItemFragment menuItemFragment = (MenuItemFragment) target;
                ExpensesBinding expensesBinding = menuItemFragment.binding;
                // The binding must be set; otherwise the first check throws
                // UninitializedPropertyAccessException and no view is changed.
                if (expensesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The layout and all three shimmer views are shown.
                expensesBinding.coordinatorLayout.setVisibility(View.VISIBLE);
                ExpensesBinding expensesBinding2 = menuItemFragment.binding;
                if (expensesBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ImageLoadListener hides this emptyShimmer again once an image load succeeds or
                // fails.
                expensesBinding2.emptyShimmer.setVisibility(View.VISIBLE);
                ExpensesBinding expensesBinding3 = menuItemFragment.binding;
                if (expensesBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                expensesBinding3.loadingShimmer.setVisibility(View.VISIBLE);
                ExpensesBinding expensesBinding4 = menuItemFragment.binding;
                if (expensesBinding4 != null) {
                    expensesBinding4.shimmerFrame.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
