/*
 * Renders one row per combo component: a translated label, a nested list of the component's items,
 * and, when an item is selected and carries modifier groups, a second nested list of those groups.
 * Each bind creates fresh child adapters and records them by row position in childAdapters and
 * modifierAdapters. That lets refreshGroups later swap a row's modifier groups without a full
 * rebind. The modifier adapter gets a ComboModifierListener built from this adapter, the row
 * position and the component. ModifierSelector reads that listener to reach the presenter.
 */
package app.menu.combo;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jasmisbahrain.android.R;
import com.ixravel.menu.adapters.ComponentItemsAdapter;
import com.ixravel.menu.adapters.ModifierGroupAdapter;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppHelper;
import app.menu2.MenuContract;
import app.menu.combo.ComboModifierListener;
import views.ViewInflater;

public final class ComboAdapter extends RecyclerView.Adapter {
    public MenuContract provider;
    public ArrayList components;
    public Activity activity;
    /**
     * Maps a row position to the ComponentItemsAdapter made by the latest bind of that row; each
     * rebind replaces the entry.
     */
    public HashMap childAdapters;
    /**
     * Maps a row position to that row's ModifierGroupAdapter; only rows bound with a selected item
     * that has modifier groups get an entry.
     */
    public HashMap modifierAdapters;
    /**
     * Overwritten on every bind, so it holds the selected index of the row bound most recently, or
     * -1.
     */
    public int selectedIndex;

    public ComboAdapter(ArrayList components, Activity activity, MenuContract provider) {
        this.components = components;
        this.activity = activity;
        this.provider = provider;
        this.childAdapters = new HashMap();
        this.modifierAdapters = new HashMap();
    }

    /**
     * Points an existing row's modifier list at the groups of list.get(itemIndex) and redraws it;
     * does nothing if the row never got a modifier adapter. Example: position 2 with an adapter
     * and itemIndex 1 shows the second item's groups.
     */
    public final void refreshGroups(List list, int position, int itemIndex) {
        if (this.modifierAdapters.containsKey(position)) {
            ModifierGroupAdapter groupAdapter = (ModifierGroupAdapter) this.modifierAdapters.get(position);
            ((ComponentModifierItem) list.get(itemIndex)).name.getValue(AppHelper.getInstance().getLocaleTag());
            groupAdapter.modifierGroups = ((ComponentModifierItem) list.get(itemIndex)).modifierGroups;
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return this.components.size();
    }

    /**
     * Linear scan that returns the first item flagged selected, or -1 when none is or the list is
     * empty; e.g. flags [false, true, true] give 1.
     */
    public static int findSelectedIndex(ArrayList items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (((ComponentModifierItem) items.get(i)).selected) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComboViewHolder componentViewHolder = (ComboViewHolder) viewHolder;
        MenuItemComponents component = (MenuItemComponents) this.components.get(position);
        // Components with no items are hidden.
        if (component.items.isEmpty()) {
            componentViewHolder.container.setVisibility(View.GONE);
            return;
        }
        componentViewHolder.container.setVisibility(View.VISIBLE);
        String localeTag = AppHelper.getInstance().getLocaleTag();
        Translated name = component.name;
        // Tag matching ignores case: "en-us" picks English, "fr" picks French, and every other
        // tag, including other English variants, falls back to Arabic.
        componentViewHolder.label.setText(localeTag.equalsIgnoreCase("en-us") ? name.getEnglish() : localeTag.equalsIgnoreCase("fr") ? name.getFrench() : name.getArabic());

        ArrayList<ComponentModifierItem> items = component.items;
        // A new adapter is built on every bind; componentIndex carries this row's position into
        // it.
        ComponentItemsAdapter itemsAdapter = new ComponentItemsAdapter();
        itemsAdapter.items = items;
        itemsAdapter.activity = this.activity;
        itemsAdapter.contract = this.provider;
        itemsAdapter.componentIndex = position;

        this.childAdapters.put(position, itemsAdapter);

        RecyclerView itemsList = componentViewHolder.itemsList;
        RecyclerView.ItemAnimator itemAnimator = itemsList.getItemAnimator();
        // With change animations off, the nested list does not cross-fade its rows on each
        // notifyDataSetChanged; the cast assumes a SimpleItemAnimator, which the default animator
        // is.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        itemsList.setAdapter(itemsAdapter);
        itemsAdapter.notifyDataSetChanged();

        // Modifier groups are shown only for the first selected item.
        this.selectedIndex = findSelectedIndex(component.items);
        // When no item is selected, the modifier list is hidden.
        if (this.selectedIndex != -1) {
            if (!component.items.get(this.selectedIndex).modifierGroups.isEmpty()) {
                component.items.get(this.selectedIndex).name.getValue(AppHelper.getInstance().getLocaleTag());
                ArrayList<ModifierGroup> modifierGroups = component.items.get(this.selectedIndex).modifierGroups;

                // ModifierSelector later reads this listener's comboAdapter, comboPosition and
                // components to find the presenter's copy of this component.
                ComboModifierListener listener = new ComboModifierListener(this, position, component);

                ModifierGroupAdapter groupAdapter = new ModifierGroupAdapter();
                groupAdapter.modifierGroups = modifierGroups;
                groupAdapter.activity = this.activity;
                groupAdapter.provider = this.provider;
                groupAdapter.listener = listener;
                // Registering the adapter here is what lets refreshGroups act on this row.
                this.modifierAdapters.put(position, groupAdapter);

                RecyclerView yourWayRecycler = componentViewHolder.yourWayList;
                RecyclerView.ItemAnimator groupItemAnimator = yourWayRecycler.getItemAnimator();
                if (groupItemAnimator != null) {
                    ((SimpleItemAnimator) groupItemAnimator).setSupportsChangeAnimations(false);
                }

                yourWayRecycler.setAdapter(groupAdapter);
                yourWayRecycler.setVisibility(View.VISIBLE);

                // Keep the scroll position of the modifier list across the refresh
                try {
                    // Saving and restoring the layout manager state keeps the modifier list's
                    // scroll offset across the refresh; if any step throws, for example with no
                    // layout manager set, the list is still refreshed, just without the restore.
                    Parcelable layoutState = yourWayRecycler.getLayoutManager().onSaveInstanceState();
                    groupAdapter.notifyDataSetChanged();
                    yourWayRecycler.getLayoutManager().onRestoreInstanceState(layoutState);
                } catch (Exception e) {
                    groupAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
            } else {
                // Hidden because the selected item has no modifier groups; without this, a
                // recycled row would keep the previous row's list visible.
                componentViewHolder.yourWayList.setVisibility(View.GONE);
            }
        } else {
            componentViewHolder.yourWayList.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored, so every row uses the same combo layout.
        View view = ViewInflater.inflate(parent, R.layout.item_combos, parent, false);
        ComboViewHolder holder = new ComboViewHolder(view);
        holder.container = (LinearLayout) view.findViewById(R.id.container);
        holder.label = (TextView) view.findViewById(R.id.label);
        holder.itemsList = (RecyclerView) view.findViewById(R.id.items_list);
        holder.yourWayList = (RecyclerView) view.findViewById(R.id.your_way_list);
        return holder;
    }
}
