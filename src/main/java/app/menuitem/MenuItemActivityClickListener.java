/*
 * A single click listener class for the menu item activity's buttons, with the index choosing the
 * action. Index 0 goes back. Index 1 toggles the favourite, or sends a logged-out user to the
 * sign-in screen. Indexes 2 and 3 change the quantity. Any other index either adds the item to the
 * cart or revalidates an entry already in the cart. All work goes through the activity's presenter
 * cast to MenuPresenter, and cart work runs on a new single-thread executor.
 */
package app.menuitem;

import android.content.Intent;
import android.view.View;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.menu2.AddToCartTask;
import app.menu2.MenuPresenter;
import app.menu2.ValidateItemTask;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.menu.views.MenuItemActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MenuItemActivityClickListener implements View.OnClickListener {
    public final int index;
    public final MenuItemActivity activity;

    public MenuItemActivityClickListener(MenuItemActivity menuItemActivity, int index) {
        this.index = index;
        this.activity = menuItemActivity;
    }

    /**
     * Creates a fresh single-thread executor for each task. shutdown right after execute still
     * lets the queued task finish, after which the thread ends and no executor is kept.
     */
    private static void runOnNewExecutor(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        MenuItemActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // A logged-in user gets a loading dialog while the presenter toggles the
                // favourite.
                if (SessionStore.getInstance().isLoggedIn()) {
                    activity.showLoadingDialog();
                    ((MenuPresenter) activity.presenter).toggleFavorite(false);
                    return;
                } else {
                    // A logged-out user's selected category and item are saved in the session
                    // store, then the auth screen opens with favorite_menu_item set to true.
                    AppSessionStore appSessionStore = AppSessionStore.getInstance();
                    MenuPresenter menuPresenter2 = (MenuPresenter) activity.presenter;
                    appSessionStore.setFavoriteMenuCategory(menuPresenter2.selectedCategory);
                    AppSessionStore.getInstance().setFavoriteMenuItem(menuPresenter2.selectedItem);
                    Intent intent = new Intent(activity, AuthActivity.class);
                    intent.putExtra("favorite_menu_item", true);
                    activity.startActivity(intent);
                    return;
                }
            case 2:
                ((MenuPresenter) activity.presenter).changeQuantity(true);
                return;
            case 3:
                ((MenuPresenter) activity.presenter).changeQuantity(false);
                return;
            default:
                // A cartItemIndex of 0 or more points to an item already in the cart. For example,
                // 2 runs ValidateItemTask for position 2 with false and shows no loading dialog. A
                // negative value such as -1 shows the dialog and runs AddToCartTask instead.
                int cartItemIndex = activity.cartItemIndex;
                if (cartItemIndex >= 0) {
                    MenuPresenter menuPresenter3 = (MenuPresenter) activity.presenter;
                    // getClass() is called only to throw NullPointerException early if the
                    // presenter is null, before the task is built.
                    menuPresenter3.getClass();
                    runOnNewExecutor(new ValidateItemTask(cartItemIndex, menuPresenter3, false));
                    return;
                }
                activity.showLoadingDialog();
                MenuPresenter menuPresenter4 = (MenuPresenter) activity.presenter;
                menuPresenter4.getClass();
                runOnNewExecutor(new AddToCartTask(menuPresenter4, 0));
                return;
        }
    }
}
