package app.home;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import app.cart.AppSessionStore;

/**
 * Reloads the home page's menu data. Kind 1 (the session's store key changed) first records that
 * key as the menu now shown; kind 0 (order-type menus) reloads as is.
 */
public final class MenuReloadRunnable implements Runnable {
    public final NewMenuHomePageFragment fragment;
    public final int kind;

    public MenuReloadRunnable(NewMenuHomePageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            fragment.setLastMenuId(AppSessionStore.getStoreKey());
        }
        fragment.loadMenuData();
    }
}
