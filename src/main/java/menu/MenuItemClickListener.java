/*
 * Click handler for a menu item row whose behaviour is fixed at construction by clickAction.
 * Actions 0 and 1 open the item through the presenter. Action 2 either toggles the item as a
 * favorite or, when favoritesEnabled is false, stores it in the session store and opens
 * AuthActivity. Any other value records the item as the presenter's selection between showing and
 * hiding the loading dialog. The presenter is always cast to MenuPresenter, and the context to
 * MainActivity wherever the dialog is shown.
 */
package menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.cart.AppSessionStore;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int clickAction;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;
    public final MenuItemViewHolder viewHolder;

    public MenuItemClickListener(MenuItemViewHolder menuItemViewHolder, MenuCategory menuCategory, MenuItem menuItem, int clickAction) {
        this.clickAction = clickAction;
        this.viewHolder = menuItemViewHolder;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickAction;
        if (i == 0) {
            ((MenuPresenter) this.viewHolder.presenter).openItem(this.menuCategory, this.menuItem);
            return;
        }
        // Values other than 0, 1 and 2 fall into the inner branch below, and 2 is handled after
        // it.
        if (i != 1) {
            if (i != 2) {
                ((MainActivity) this.viewHolder.itemView.getContext()).showLoadingDialog();
                MenuPresenter menuPresenter = (MenuPresenter) this.viewHolder.presenter;
                menuPresenter.selectedCategory = this.menuCategory;
                menuPresenter.selectedItem = this.menuItem;
                menuPresenter.hideLoading();
                return;
            }
            // The selection is set before either branch, so toggleFavorite and the stored favorite
            // both see this row's category and item.
            MenuContract menuContract = this.viewHolder.presenter;
            MenuPresenter menuPresenter2 = (MenuPresenter) menuContract;
            menuPresenter2.selectedCategory = this.menuCategory;
            menuPresenter2.selectedItem = this.menuItem;
            final Context context = this.viewHolder.context;
            if (this.viewHolder.favoritesEnabled) {
                ((MainActivity) context).showLoadingDialog();
                ((MenuPresenter) menuContract).toggleFavorite(false);
                return;
            }
            // Remember the item so it can be favorited once the user has signed in
            AppSessionStore.getInstance().setFavoriteMenuCategory(((MenuPresenter) menuContract).selectedCategory);
            AppSessionStore.getInstance().setFavoriteMenuItem(((MenuPresenter) menuContract).selectedItem);
            Intent intent = new Intent(context, AuthActivity.class);
            intent.putExtra("favorite_home", true);
            context.startActivity(intent);
            return;
        }
        ((MenuPresenter) this.viewHolder.presenter).openItem(this.menuCategory, this.menuItem);
    }
}
