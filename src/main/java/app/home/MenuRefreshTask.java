/*
 * Runnable bound to a NewMenuHomePageFragment whose action depends on kind. A kind of 0 shows the
 * loading dialog and then calls loadMenuData. Any other value refreshes the existing menu adapter
 * in place; that path needs menuPresenter to be set and to be a MenuPresenter, and does nothing
 * while menuAdapter is null.
 */
package app.home;

import com.ixravel.newmenu.adapter.MenuCategoryAdapter;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

/**
 * Either reloads the menu behind a loading dialog or refreshes the menu adapter's items.
 */
public final class MenuRefreshTask implements Runnable {
    public final int kind;
    public final NewMenuHomePageFragment fragment;

    public MenuRefreshTask(NewMenuHomePageFragment newMenuHomePageFragment, int i) {
        switch (i) {
            case 0:

                fragment = newMenuHomePageFragment;
                kind = i;
                break;
            case 1:
            default:
                fragment = newMenuHomePageFragment;
                kind = i;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NewMenuHomePageFragment homeFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The dialog is shown before the load is started, so it is already up when loading
                // begins.
                homeFragment.showLoadingDialog();
                homeFragment.loadMenuData();
                break;
            }
            case 1:
            default: {
                NewMenuHomePageFragment homeFragment = fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                MenuCategoryAdapter adapter = homeFragment.menuAdapter;
                if (adapter != null) {

                    MenuContract contract = homeFragment.menuPresenter;
                    if (contract == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }

                    MenuPresenter presenter = (MenuPresenter) contract;
                    // The adapter receives the presenter's categories after they pass through
                    // filterCategories; notifyDataSetChanged then rebinds every row, since no
                    // finer change is reported.
                    adapter.menu = presenter.filterCategories(presenter.categories);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
