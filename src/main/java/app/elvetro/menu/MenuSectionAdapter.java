/*
 * Drives one home-screen carousel whose content is fixed at construction: type 0 shows coupon
 * campaigns, 1 favorites, 2 popular items, and any other value shows the promoted lists in
 * MenuRecentViewHolder. The MenuContract is cast to MenuPresenter to reach its lists. When a store
 * key is set, row counts and rows come from the presenter's store-filtered lists; otherwise they
 * come from the full lists. For item rows, each bind loads the item's stored JSON by id, parses it
 * into presenter.tempItem, and takes the list price, store price and out-of-stock locations from
 * that parsed copy.
 */
package app.elvetro.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jasmisbahrain.android.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import json.GsonHolder;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import views.ViewInflater;

/**
 * Adapter for the home menu sections: coupons (0), favorite items (1), popular items (2)
 * and recent items (any other type).
 */
public final class MenuSectionAdapter extends RecyclerView.Adapter {

    /**
     * The context given to the favorite, popular and promoted holders when they are created.
     */
    public final Context context;
    /**
     * Cast to MenuPresenter in bind and count, so any other MenuContract implementation fails with
     * a ClassCastException.
     */
    public final MenuContract dataSource;
    /**
     * Selects one section for every row of this adapter.
     */
    public final int viewType;


    public MenuSectionAdapter(FragmentActivity context, MenuContract dataSource, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.dataSource = dataSource;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field, not the viewType parameter, picks the layout and holder, so every holder this
        // adapter creates is of the same class.
        switch (this.viewType) {
            case 0:
                View categoryView = ViewInflater.inflate(parent, R.layout.item_digital_coupon_home, parent, false);
                MenuCouponViewHolder categoryHolder = new MenuCouponViewHolder(categoryView);
                // ButterKnife binds the holder's annotated views first; the presenter is assigned
                // after that.
                ButterKnife.bind(categoryHolder, categoryView);
                categoryHolder.presenter = dataSource;

                return categoryHolder;

            case 1:
                View favoriteView = ViewInflater.inflate(parent, R.layout.item_menu_item_new_home, parent, false);
                MenuFavoriteViewHolder favoriteHolder = new MenuFavoriteViewHolder(favoriteView);
                ButterKnife.bind(favoriteHolder, favoriteView);
                favoriteHolder.context = context;
                favoriteHolder.presenter = dataSource;
                // Login state is captured when the holder is created; a recycled holder keeps this
                // value across binds.
                favoriteHolder.favoriteEnabled = SessionStore.getInstance().isLoggedIn();
                // setupTranslations is called only after context and presenter are set.
                favoriteHolder.setupTranslations();
                return favoriteHolder;

            case 2:
                View popularView = ViewInflater.inflate(parent, R.layout.item_menu_item_new_home, parent, false);
                MenuPopularViewHolder popularHolder = new MenuPopularViewHolder(popularView);
                ButterKnife.bind(popularHolder, popularView);
                popularHolder.context = context;
                popularHolder.presenter = dataSource;
                popularHolder.setupTranslations();
                return popularHolder;

            default:
                View recentView = ViewInflater.inflate(parent, R.layout.item_menu_item_new_home, parent, false);
                MenuRecentViewHolder recentHolder = new MenuRecentViewHolder(recentView);
                ButterKnife.bind(recentHolder, recentView);
                recentHolder.context = context;
                recentHolder.presenter = dataSource;
                recentHolder.setupTranslations();
                return recentHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ((MenuCouponViewHolder) holder).bindCampaign((Campaign) ((MenuPresenter) dataSource).categoryList.get(position));
                break;

            case 1: {
                MenuFavoriteViewHolder favoriteHolder = (MenuFavoriteViewHolder) holder;
                MenuPresenter presenter = (MenuPresenter) dataSource;
                // A new list is created on each bind, so out-of-stock locations never carry over
                // from another row.
                ArrayList outOfStockLocations = new ArrayList<>();
                AppDatabase database = AppDatabase.getInstance();
                String storeKey = AppSessionStore.getStoreKey();
                ArrayList favorites = presenter.favorites;
                ArrayList storeFavorites = presenter.filteredFavorites;
                String itemJson;
                // With a store key and a non-empty filtered list, the JSON comes from the filtered
                // favorite; when that list has exactly one entry and the position is 1, index 0 is
                // read. Example: with 3 filtered entries, position 1 reads entry 1.
                if (storeKey != null && !storeFavorites.isEmpty() && storeFavorites.size() >= position) {
                    if (storeFavorites.size() == 1 && position == 1) {
                        itemJson = presenter.getItemData(database, ((Favorite) storeFavorites.get(0)).getAttributes().getItemId());
                    } else {
                        itemJson = presenter.getItemData(database, ((Favorite) storeFavorites.get(position)).getAttributes().getItemId());
                    }
                } else {
                    // Without a store key, or with an empty filtered list, the item id comes from
                    // the full favorites list.
                    itemJson = presenter.getItemData(database, ((Favorite) favorites.get(position)).getAttributes().getItemId());
                }
                // Missing or empty JSON binds nothing and leaves the holder's visibility as it
                // was.
                if (itemJson != null && !itemJson.isEmpty()) {
                    try {
                        // The parsed item is stored in presenter.tempItem, a single field on the
                        // presenter that each section's bind overwrites, and its out-of-stock
                        // locations are copied into the list passed to the holder.
                        outOfStockLocations.addAll((presenter.tempItem = new Gson().fromJson(itemJson, MenuItem.class)).getOutOfStockLocations());
                        // The store key is read again here. With no store, the general list is
                        // bound and priced with a null store id. Otherwise the selected store's id
                        // prices the row.
                        if (AppSessionStore.getStoreKey() == null) {
                            favoriteHolder.bindFavorite((Favorite) favorites.get(position), outOfStockLocations,
                                    presenter.tempItem.getListPrice(), presenter.tempItem.getPrice(null));
                        } else {
                            String storeId = AppSessionStore.getInstance().getSelectedStore().getId();
                            favoriteHolder.bindFavorite((Favorite) storeFavorites.get(position), outOfStockLocations,
                                    presenter.tempItem.getListPrice(), presenter.tempItem.getPrice(storeId));
                        }
                        favoriteHolder.itemView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        favoriteHolder.itemView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }

            case 2: {
                MenuPopularViewHolder popularHolder = (MenuPopularViewHolder) holder;
                MenuPresenter presenter = (MenuPresenter) dataSource;
                ArrayList outOfStockLocations = new ArrayList<>();
                AppDatabase database = AppDatabase.getInstance();
                String storeKey = AppSessionStore.getStoreKey();
                // The popular section follows the same steps as favorites, using filteredItems
                // with a store key and menuItems otherwise.
                ArrayList storePopularItems = presenter.filteredItems;
                String itemJson;
                if (storeKey != null && !storePopularItems.isEmpty() && storePopularItems.size() >= position) {
                    if (storePopularItems.size() == 1 && position == 1) {
                        itemJson = presenter.getItemData(database, ((MenuItem) storePopularItems.get(0)).getId());
                    } else {
                        itemJson = presenter.getItemData(database, ((MenuItem) storePopularItems.get(position)).getId());
                    }
                } else {
                    itemJson = presenter.getItemData(database, ((MenuItem) presenter.menuItems.get(position)).getId());
                }
                if (itemJson != null && !itemJson.isEmpty()) {
                    try {
                        // This section parses with the shared GsonHolder instance, while the
                        // favorites case creates a new Gson.
                        outOfStockLocations.addAll((presenter.tempItem = GsonHolder.getGson().fromJson(itemJson, MenuItem.class)).getOutOfStockLocations());
                        if (AppSessionStore.getStoreKey() == null) {
                            // Without a store, the row is bound from menuItems at this position
                            // and priced with a null store id.
                            popularHolder.bindItem((MenuItem) presenter.menuItems.get(position), outOfStockLocations,
                                    presenter.tempItem.getListPrice(), presenter.tempItem.getPrice(null));
                        } else {
                            String storeId = AppSessionStore.getInstance().getSelectedStore().getId();
                            popularHolder.bindItem((MenuItem) storePopularItems.get(position), outOfStockLocations,
                                    presenter.tempItem.getListPrice(), presenter.tempItem.getPrice(storeId));
                        }
                        popularHolder.itemView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        popularHolder.itemView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }

            default: {
                MenuRecentViewHolder recentHolder = (MenuRecentViewHolder) holder;
                MenuPresenter presenter = (MenuPresenter) dataSource;
                ArrayList outOfStockLocations = new ArrayList<>();
                AppDatabase database = AppDatabase.getInstance();
                String storeKey = AppSessionStore.getStoreKey();
                ArrayList storeRecentItems = presenter.filteredPromotedItems;
                String itemJson;
                // This condition checks only that a store key is set and the filtered list is
                // non-empty; it has no size-against-position check.
                if (storeKey != null && storeRecentItems.size() != 0) {
                    if (storeRecentItems.size() == 1 && position == 1) {
                        itemJson = presenter.getItemData(database, ((MenuItem) storeRecentItems.get(0)).getId());
                    } else {
                        itemJson = presenter.getItemData(database, ((MenuItem) storeRecentItems.get(position)).getId());
                    }
                } else {
                    // The item id comes from promotedItems when there is no store key or the
                    // filtered list is empty.
                    itemJson = presenter.getItemData(database, ((MenuItem) presenter.promotedItems.get(position)).getId());
                }
                if (itemJson != null && !itemJson.isEmpty()) {
                    try {
                        outOfStockLocations.addAll((presenter.tempItem = GsonHolder.getGson().fromJson(itemJson, MenuItem.class)).getOutOfStockLocations());
                        if (AppSessionStore.getStoreKey() == null) {
                            recentHolder.bindItem((MenuItem) presenter.promotedItems.get(position), outOfStockLocations,
                                    presenter.tempItem.getListPrice(), presenter.tempItem.getPrice(null));
                        } else {
                            String storeId = AppSessionStore.getInstance().getSelectedStore().getId();
                            recentHolder.bindItem((MenuItem) storeRecentItems.get(position), outOfStockLocations,
                                    presenter.tempItem.getListPrice(), presenter.tempItem.getPrice(storeId));
                        }
                        recentHolder.itemView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        recentHolder.itemView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Row counts follow the same store-key choice that bind uses: filtered lists when a store
        // key is set, full lists otherwise.
        switch (viewType) {
            case 0:
                // Coupon rows do not depend on the store key; the count is the size of
                // categoryList.
                return ((MenuPresenter) dataSource).categoryList.size();
            case 1: {
                MenuPresenter presenter = (MenuPresenter) dataSource;
                return AppSessionStore.getStoreKey() != null ? presenter.getFilteredFavorites().size() : presenter.favorites.size();
            }

            case 2: {
                MenuPresenter presenter = (MenuPresenter) dataSource;
                return AppSessionStore.getStoreKey() != null ? presenter.getFilteredItems().size() : presenter.menuItems.size();
            }

            default: {
                MenuPresenter presenter = (MenuPresenter) dataSource;
                return AppSessionStore.getStoreKey() != null ? presenter.getFilteredPromotedItems().size() : presenter.promotedItems.size();
            }
        }
    }

}
