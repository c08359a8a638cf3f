/*
 * Shows menu categories as rows, each holding a vertical nested list of that category's items
 * through its own MenuItemAdapter. When categories is empty it shows one closed-menu row instead,
 * whose top view hideTopView can hide. Each category bind filters items by enabled flag and, when
 * an order store exists, by that store's excluded locations. It then sorts them by display order
 * and stores the new nested adapter by position in a map that three fields share, passing the
 * click and select handlers to it unchanged.
 */
package app.elvetro.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;
import app.menu2.MenuCallback;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.home.MenuActionHandler;
import app.home.MenuItemSelectHandler;
import app.typeref.ViewFinder;
import views.ViewInflater;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class MenuCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Read live by the count, view-type and bind methods, so after it is replaced the list only
    * changes once the adapter is notified.
    */
   public MenuCategory[] categories;
   public final Function2 categoryClickHandler;
   public final Function3 itemClickHandler;
   public final Function3 itemSelectHandler;
   public final int EMPTY_VIEW_TYPE;
   public final int CATEGORY_VIEW_TYPE;
   /**
    * Keyed by adapter position; a rebind replaces that position's entry, and putting an existing
    * key again keeps its original iteration order.
    */
   public final LinkedHashMap<Integer, MenuItemAdapter> mNestedAdapters;
   /**
    * The same map as mNestedAdapters, under the names the menu screen reads.
    */
   public final LinkedHashMap<Integer, MenuItemAdapter> nestedAdapters;
   /**
    * Another alias of mNestedAdapters, so all three fields see the same entries.
    */
   public final LinkedHashMap<Integer, MenuItemAdapter> itemAdapters;
   /**
    * Only read while binding the closed-menu row, so a change shows after that row is rebound.
    */
   public boolean hideTopView;

   public MenuCategoryAdapter(MenuCategory[] categories, MenuActionHandler categoryClickHandler, MenuItemSelectHandler itemClickHandler, Function3 itemSelectHandler) {
      super();
      this.categories = categories;
      this.categoryClickHandler = categoryClickHandler;
      this.itemClickHandler = itemClickHandler;
      this.itemSelectHandler = itemSelectHandler;
      this.EMPTY_VIEW_TYPE = 1;
      this.CATEGORY_VIEW_TYPE = 2;
      this.mNestedAdapters = new LinkedHashMap();
      this.nestedAdapters = this.mNestedAdapters;
      this.itemAdapters = this.mNestedAdapters;
   }

   public int getItemCount() {
      // Equivalent to length != 0: 3 categories give 3 rows, and 0 categories give 1 row for the
      // closed message.
      return this.categories.length == 0 ^ true ? this.categories.length : 1;
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      if (viewType == this.EMPTY_VIEW_TYPE) {
         View view = ViewInflater.inflate(parent, R.layout.item_empty_menu, parent, false);
         // missingId tracks the lookup in progress so the exception names the first missing view,
         // e.g. topView when only that one is absent.
         int missingId = R.id.empty_message;
         AppCompatTextView emptyMessage = (AppCompatTextView) ViewFinder.findChildViewById(R.id.empty_message, view);
         if (emptyMessage != null) {
            missingId = R.id.topView;
            View topView = ViewFinder.findChildViewById(R.id.topView, view);
            if (topView != null) {
               return new ClosedMenuViewHolder(new MultiRootBinding2((LinearLayout) view, emptyMessage, topView, 3));
            }
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // Any view type other than EMPTY_VIEW_TYPE builds a category row.
         View view = ViewInflater.inflate(parent, R.layout.item_new_menu_category, parent, false);
         int missingId = R.id.menu_items_recycler_view;
         RecyclerView itemsRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.menu_items_recycler_view, view);
         if (itemsRecycler != null) {
            missingId = R.id.name;
            TextView nameView = (TextView) ViewFinder.findChildViewById(R.id.name, view);
            if (nameView != null) {
               return new CategoryViewHolder(new MultiRootBinding2((LinearLayout) view, itemsRecycler, nameView, 4));
            }
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (holder instanceof ClosedMenuViewHolder) {
         MultiRootBinding2 binding = ((ClosedMenuViewHolder) holder).binding;
         if (this.hideTopView) {
            binding.extraView.setVisibility(View.GONE);
         } else {
            binding.extraView.setVisibility(View.VISIBLE);
         }

         h_2.u("menu_empty_state_message", "Thank you for visiting.\nWe are currently closed.\nPlease visit during the operating hours.", (AppCompatTextView) binding.constraintRoot);
      } else if (holder instanceof CategoryViewHolder && position < this.categories.length) {
         // Reached only for category holders at positions inside categories; other positions and
         // holder types are left unbound.
         MenuCategory category = this.categories[position];
         // Set to 1 when an order store exists; only then are items excluded for that store
         // dropped.
         int excludedHack = AppSessionStore.getInstance().getOrderStore() != null ? 1 : 0;
         LinkedList filteredMenuItems = new LinkedList();

         for (MenuItem menuItem : category.getMenuItems()) {
            // An item is kept only if its enabled value is exactly 1; e.g. with store id 7, an
            // item whose excluded locations contain 7 is dropped.
            if (menuItem.getEnabled() == 1 && (excludedHack == 0 || !menuItem.getExcludedLocations().contains(AppSessionStore.getInstance().getOrderStore().getId()))) {
               filteredMenuItems.add(menuItem);
            }
         }

         // Only runs for two or more items and sorts ascending, e.g. orders 3, 1, 2 become 1, 2,
         // 3; List.sort is stable, so equal orders keep their filtered order.
         if (filteredMenuItems.size() > 0 && filteredMenuItems.size() > 1) {
            filteredMenuItems.sort((a, b) -> ((MenuItem) a).getDisplayOrder() - ((MenuItem) b).getDisplayOrder());
         }

         MenuItem[] items = (MenuItem[]) filteredMenuItems.toArray(new MenuItem[0]);
         // A fresh nested adapter and layout manager are made on every bind, and the adapter
         // replaces the map entry for this position.
         MenuItemAdapter nestedAdapter = new MenuItemAdapter(category, items, this.categoryClickHandler, this.itemClickHandler, this.itemSelectHandler);
         Integer key = position;
         this.mNestedAdapters.put(key, nestedAdapter);
         MultiRootBinding2 binding = ((CategoryViewHolder) holder).binding;
         ((TextView) binding.extraView).setText(category.getName(AppHelper.getInstance().getLocaleTag()));
         RecyclerView itemsRecycler = (RecyclerView) binding.constraintRoot;
         // Orientation 1 is vertical, not reversed.
         itemsRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
         itemsRecycler.setAdapter(nestedAdapter);
      }

   }

   public int getItemViewType(int position) {
      // Matches getItemCount: with no categories the single row is the empty type, otherwise every
      // row is a category.
      return this.categories.length == 0 ? this.EMPTY_VIEW_TYPE : this.CATEGORY_VIEW_TYPE;
   }
}
