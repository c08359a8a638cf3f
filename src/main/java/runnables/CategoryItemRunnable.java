package runnables;

import android.app.Activity;

import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu2.MenuPresenter;

/**
 * Opens an item of a category by their ids (NewMenuFragment.onCategoryItemChanged, kind 4), when
 * both are in the menu shown.
 */
public final class CategoryItemRunnable implements Runnable {
    public final NewMenuFragment fragment;
    public final Activity activity;
    public final String categoryId;
    public final String menuItemId;
    public final int kind;

    public CategoryItemRunnable(NewMenuFragment fragment, Activity activity, String categoryId, String menuItemId, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.categoryId = categoryId;
        this.menuItemId = menuItemId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MenuPresenter presenter = (MenuPresenter) fragment.menuPresenter;
        for (MenuCategory category : presenter.visibleCategories) {
            if (!category.getId().equals(categoryId)) continue;
            for (Object item : category.getMenuItems()) {
                if (((MenuItem) item).getId().equals(menuItemId)) {
                    presenter.openItem(category, (MenuItem) item);
                    return;
                }
            }
        }
    }
}
