/*
 * Routes a click on one of several MenuFragment controls to one of three actions chosen by the
 * action code given at construction. Code 0 opens the search UI, code 1 closes it, reloads the
 * store menu and shows the first category, and any other code opens OrderTypeActivity. The
 * listener only reads and changes state held by the fragment and its MenuPresenter, so those views
 * and the presenter must be set up before a click arrives.
 */
package com.ixravel.menu.views;

import android.content.Intent;
import android.view.View;

import app.menu2.MenuPresenter;

import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

public final class MenuFragmentClickListener implements View.OnClickListener {

    public final MenuFragment fragment;
    /**
     * Fixed per instance. 0 and 1 are the search open and close actions, and every other value,
     * for example 2, falls through to the default branch.
     */
    public final int actionType;

    public MenuFragmentClickListener(MenuFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                // Re-open search view
                fragment.orderType.setVisibility(View.INVISIBLE);
                fragment.storeContainer.setVisibility(View.GONE);

                // The title and close button become visible while the search field is shown. The
                // search icon is made INVISIBLE rather than GONE, so it keeps its layout space.
                fragment.title.setVisibility(View.VISIBLE);
                fragment.searchIcon.setVisibility(View.INVISIBLE);
                fragment.searchContainer.setVisibility(View.VISIBLE);
                fragment.close.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                // Close the search view
                fragment.orderType.setVisibility(View.VISIBLE);
                ((MenuPresenter) fragment.presenter).fetchStoreMenu();
                fragment.searchIcon.setVisibility(View.VISIBLE);
                // Emptying the field here does not start a search, because SearchTextWatcher only
                // searches when the text is non-empty.
                fragment.search.setText("");
                fragment.searchContainer.setVisibility(View.GONE);
                fragment.close.setVisibility(View.GONE);
                MenuPresenter menuPresenter = (MenuPresenter) fragment.presenter;
                // Expects the presenter's categories list to hold at least one entry, since an
                // empty list throws on get(0).
                MenuCategory category = (MenuCategory) menuPresenter.categories.get(0);
                menuPresenter.view.showCategory(category);
                break;
            }
            default: {
                // Redirect to order options screen
                Intent intent = new Intent(fragment.getActivity(), OrderTypeActivity.class);
                // Only the "menu" extra is true among the four booleans passed to the next screen.
                intent.putExtra("home", false);
                intent.putExtra("menu", true);
                intent.putExtra("cart", false);
                intent.putExtra("payment", false);
                // REORDER_TO_FRONT brings an existing OrderTypeActivity instance in the task
                // forward instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
