/*
 * Recycler adapter that works in one of two modes chosen by the constructor: kind 0 lists the
 * modifier groups of the presenter's selected item, and kind 1 lists the modifier items of one
 * group. The mode decides how source and listener are cast, which layout and holder type are
 * created, and how the count is read. The presenter must be a MenuPresenter. The listener must be
 * assigned before holders are created, since each holder copies it at that point.
 */
package app.menu.combo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import com.jasmisbahrain.android.R;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.io.Serializable;
import java.util.HashMap;

import menu.ModifierChangeListener;
import views.ViewInflater;

public final class ModifierAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final Context context;
    public final MenuContract presenter;
    public final Serializable source; // HashMap for groups, or ModifierGroup for items
    public Object listener; // ModifierChangeListener for groups, or ModifierSelector for items

    public ModifierAdapter(Activity context, MenuContract presenter, ModifierGroup source) {
        this.kind = 1;
        this.context = context;
        this.presenter = presenter;
        this.source = source;
    }

    public ModifierAdapter(Context context, MenuContract presenter, HashMap<Integer, Boolean> source) {
        this.kind = 0;
        new HashMap<>();
        this.context = context;
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                ModifierGroupViewHolder groupVh = (ModifierGroupViewHolder) holder;
                HashMap<Integer, Boolean> groupExpanded = (HashMap<Integer, Boolean>) source;
                // Unboxing needs an entry for every group position; a missing key throws
                // NullPointerException.
                boolean expanded = groupExpanded.get(position);
                // A group is shown expanded when it has no free modifiers or the map marks it
                // expanded: free count 2 with false stays collapsed, while free count 0 always
                // opens.
                groupVh.bindGroup(position,
                        ((MenuPresenter) presenter).selectedItem.getModifierGroups().get(position),
                        ((MenuPresenter) presenter).selectedItem.getModifierGroups().get(position).getAttributes().getFreeModifiersCount() == 0 || expanded);
                break;
            default:
                ModifierItemViewHolderNew itemVh = (ModifierItemViewHolderNew) holder;
                ModifierGroup group = (ModifierGroup) source;
                // Items are indexed by adapter position, so the count reported for this group must
                // not exceed its item list.
                itemVh.bindItem(position, group, group.getModifierItems().get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        switch (kind) {
            case 0:
                View groupView = ViewInflater.inflate(parent, R.layout.item_modifier_group, parent, false);
                ModifierGroupViewHolder groupHolder = new ModifierGroupViewHolder(groupView);
                ButterKnife.bind(groupHolder, groupView);
                groupHolder.context = context;
                groupHolder.presenter = presenter;
                // Groups and items expect different listener types, so the field must hold the one
                // matching kind, or the cast throws ClassCastException.
                groupHolder.listener = (ModifierChangeListener) listener;
                return groupHolder;
            default:
                View itemView = ViewInflater.inflate(parent, R.layout.item_modifier_item, parent, false);
                ModifierItemViewHolderNew itemHolder = new ModifierItemViewHolderNew(itemView);
                ButterKnife.bind(itemHolder, itemView);
                itemHolder.context = context;
                itemHolder.listener = (ModifierSelector) listener;
                return itemHolder;
        }
    }

    @Override
    public final int getItemCount() {
        MenuContract menuContract = this.presenter;
        switch (kind) {
            case 0:
                return ((MenuPresenter) menuContract).selectedItem.getModifierGroups().size();
            default:
                ModifierGroup group = (ModifierGroup) this.source;
                // The item count comes from the presenter rather than from the group's list, which
                // bind indexes directly.
                return ((MenuPresenter) menuContract).getModifierCount(group);
        }
    }
}
