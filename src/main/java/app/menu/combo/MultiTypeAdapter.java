/*
 * One adapter class serves four kinds of list, chosen by the type fixed at construction: 0 for the
 * ingredients of the presenter's selected item, 1 for a category's menu items or search results, 2
 * for sizes of the selected item, and any other value for a plain list of menu items held in data.
 * The type decides the item count, the holder layout and the bind call, so an instance only ever
 * creates one kind of holder. Types 0, 1 and 2 cast source to MenuPresenter.
 */
package app.menu.combo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import menu.SizeSelectListener;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;

import app.cart.SessionStore;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import translation.Translations;
import menu.IngredientToggleCallback;
import views.ViewInflater;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final int type;
    /**
     * Its role depends on type: the listener handed to holders for 0 and 2, the category for 1
     * (null means search results), and a list of menu items otherwise.
     */
    public Object data;
    public final Context context;
    public final MenuContract source;

    public MultiTypeAdapter(Context context, MenuContract menuPresenter, int type) {
        this.type = type;
        this.context = context;
        this.source = menuPresenter;
    }

    /**
     * Always a category list; a null category makes it show the presenter's search results.
     */
    public MultiTypeAdapter(FragmentActivity context, MenuCategory customCategory, MenuContract menuPresenter) {
        this.type = 1;
        this.context = context;
        this.source = menuPresenter;
        this.data = customCategory;
    }

    /**
     * Replacing the category redraws the whole list; null switches a type 1 list to search
     * results.
     */
    public final void setCategory(MenuCategory category) {
        this.data = category;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        MenuContract contract = this.source;
        switch (this.type) {
            case 0:
                return ((MenuPresenter) contract).selectedItem.getIngredients().size();
            case 1:
                if (this.data != null) {
                    MenuPresenter presenter = (MenuPresenter) contract;
                    presenter.getClass();
                    return ((MenuCategory) this.data).getMenuItems().size();
                }
                // With no category set, rows come from the presenter's search results.
                return ((MenuPresenter) contract).searchResults.size();
            case 2:
                // Size count and size lookup both go through Translations, reading the presenter's
                // selected item.
                return Translations.getSizeCount(((MenuPresenter) contract).selectedItem);
            default:
                return ((ArrayList) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuContract contract = this.source;
        switch (this.type) {
            case 0:
                ((IngredientViewHolder) holder).bind((Ingredient) ((MenuPresenter) contract).selectedItem.getIngredients().get(position));
                return;
            case 1:
                MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
                if (this.data != null) {
                    MenuPresenter presenter = (MenuPresenter) contract;
                    presenter.getClass();
                    viewHolder.showItemInCategory((MenuCategory) this.data, (MenuItem) ((MenuCategory) this.data).getMenuItems().get(position));
                    return;
                }
                viewHolder.showItemInCategory(null, (MenuItem) ((MenuPresenter) contract).searchResults.get(position));
                return;
            case 2:
                MenuPresenter presenter = (MenuPresenter) contract;
                SizeViewHolder viewHolder1 = (SizeViewHolder) holder;
                ModifierItem selectedSize = (ModifierItem) Translations.getSizeAt(presenter.selectedItem, position);
                int index = position;
                viewHolder1.bind(0, index, presenter.selectedItem.getSizes(), selectedSize);
                return;
            default:
                SearchMenuViewHolder searchHolder = (SearchMenuViewHolder) holder;
                // The range check makes a position outside the current list bind nothing, so the
                // holder keeps its earlier content.
                if (this.data != null && position >= 0 && position < ((ArrayList) this.data).size()) {
                    searchHolder.showItemInCategory(null, (MenuItem) ((ArrayList) this.data).get(position));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Context context = this.context;
        MenuContract contract = this.source;
        switch (this.type) {
            case 0: {
                View view = ViewInflater.inflate(parent, R.layout.item_ingredient, parent, false);
                IngredientViewHolder holder = new IngredientViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                // For ingredient lists data must implement IngredientToggleCallback, because the
                // holder's presenter is taken from it.
                holder.presenter = (IngredientToggleCallback) this.data;
                return holder;
            }
            case 1: {
                View view = ViewInflater.inflate(parent, R.layout.item_menu_item, parent, false);
                MenuItemViewHolder holder = new MenuItemViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                holder.presenter = contract;
                // Login state is read when the holder is created, so a recycled holder keeps the
                // value it got then.
                holder.favoritesEnabled = SessionStore.getInstance().isLoggedIn();
                holder.setupFonts();
                holder.setupTranslations();
                return holder;
            }
            case 2: {
                View view = ViewInflater.inflate(parent, R.layout.item_size, parent, false);
                SizeViewHolder holder = new SizeViewHolder(view);
                ButterKnife.bind(holder, view);
                // For type 2, data is cast to SizeSelectListener here.
                holder.modifierListener = (SizeSelectListener) this.data;
                return holder;
            }
            default: {
                View view = ViewInflater.inflate(parent, R.layout.item_menu_item_new, parent, false);
                SearchMenuViewHolder holder = new SearchMenuViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                holder.presenter = contract;
                holder.setupTranslations();
                return holder;
            }
        }
    }
}
