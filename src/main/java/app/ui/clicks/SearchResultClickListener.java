/*
 * Click handler for search results that opens the captured menu item within its captured category
 * through the holder's MenuPresenter.
 */
package app.ui.clicks;

import android.view.View;

import app.menu2.MenuPresenter;

import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuCategory category;
    public final int viewType;
    public final MenuItem item;

    public SearchResultClickListener(SearchMenuViewHolder holder, MenuCategory category, MenuItem item, int viewType) {
        this.viewType = viewType;
        this.holder = holder;
        this.category = category;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Category and item are fixed at construction, so a recycled holder needs a new listener
        // to open its new row.
        MenuCategory category = this.category;
        int packedFlags = this.viewType;
        MenuItem item = this.item;
        SearchMenuViewHolder holder = this.holder;

        // Both branches make the same openItem call, so viewType never changes the outcome; the
        // holder's presenter must be a MenuPresenter.
        switch (packedFlags) {
            case 0:
                ((MenuPresenter) holder.presenter).openItem(category, item);
                break;

            default:
                ((MenuPresenter) holder.presenter).openItem(category, item);
                break;

        }
    }

}
