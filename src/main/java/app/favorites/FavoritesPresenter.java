/*
 * Holds the favorites list, the search state and the view for the favorites screen, and registers
 * itself with that view as soon as it is built. It also offers static helpers that
 * `FavoriteAddCallback` uses to reach the view and find an item's category, plus `syncCart`, which
 * cancels a pending transaction.
 */
package app.favorites;

import android.widget.ImageView;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.api2.ApiClient;

import app.perf.PerfLogHolder;


import app.cart.AppSessionStore;

public final class FavoritesPresenter implements FavoritesContract {

   public final FavoritesView view;
   public ImageView imageView;
   public final ArrayList favorites = new ArrayList();
   public String searchQuery;
   public boolean isSearchActive;
   /**
    * Replaced by a fresh list on each `filterFavorites` call.
    */
   public ArrayList filteredFavorites = new ArrayList();
   public MenuItem menuItem = new MenuItem();
   public double balance;
   public String selectedItemId;

   public FavoritesPresenter(FavoritesView view) {
      new MenuItemDb();
      this.balance = 0.0D;
      this.selectedItemId = null;
      this.view = view;
      // Registration happens in the constructor, so the view holds this presenter before any
      // callback can reach it.
      view.setPresenter(this);
   }

   public static FavoritesView getView(FavoritesPresenter presenter) {
      return presenter.view;
   }

   /**
    * Looks up the item under the currently selected store. It returns "" when that store has no
    * row for the item.
    */
   public static String getCategoryIdForItem(String itemId) {
      String storeId = AppSessionStore.getSelectedStoreId();

      MenuItemEntity menuItem = AppDatabase.getInstance().getStoreDao().findMenuItem(storeId, itemId);
      if (menuItem != null) {
         return menuItem.getMenuCategoryId();
      }

      return "";
   }

   public final void syncCart() {
      String transactionId = AppSessionStore.getInstance().getTransactionId();
      // The stored id is cleared before the cancel request is sent, so a second call finds no id
      // and sends nothing.
      if (transactionId != null && !transactionId.isEmpty()) {
         AppSessionStore.getInstance().clearTransactionId();
         ApiClient.getAddressClient().cancelTransaction(transactionId, new app.menu2.MenuCallback(null, 7));
      }
   }

   /**
    * Matching is a case-insensitive substring test on the favorite's name, so "bur" matches
    * "Chicken Burger". An empty query leaves the filtered list empty and does not update the view.
    */
   public final void filterFavorites(String query) {
      this.filteredFavorites = new ArrayList();
      this.searchQuery = query;
      ArrayList favorites = this.favorites;
      int count = favorites.size();
      if (!query.isEmpty()) {
         for (int i = 0; i < count; ++i) {
            if (((Favorite) favorites.get(i)).getAttributes().getName().toLowerCase().contains(query.toLowerCase())) {
               this.filteredFavorites.add((Favorite) favorites.get(i));
            }
         }

         this.view.showFilteredFavorites(this.filteredFavorites);
      }
   }
}
