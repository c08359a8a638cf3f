/*
 * Recycler adapter for the modifier items of one group at a fixed group position. Each row is
 * bound from the group's item list and handed the adapter's listener. The count comes from the
 * presenter, which must be a MenuPresenter.
 */
package app.menu.combo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import com.jasmisbahrain.android.R;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import menu.ModifierChangeListener;
import views.ViewInflater;

public final class ModifierItemAdapter extends RecyclerView.Adapter {
    /**
     * Copied into each holder when it is created, so assign it before the list first lays out;
     * later changes do not reach existing holders.
     */
    public ModifierChangeListener listener;
    public final Context context;
    public final MenuContract presenter;
    public final ModifierGroup group;
    public final int groupPosition;

    public ModifierItemAdapter(Context context, MenuContract presenter, int groupPosition, ModifierGroup group,
                               boolean expanded) {
        this.context = context;
        this.presenter = presenter;
        this.groupPosition = groupPosition;
        this.group = group;
    }

    @Override
    public final int getItemCount() {
        return ((MenuPresenter) this.presenter).getModifierCount(this.group);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModifierItemViewHolder vh = (ModifierItemViewHolder) holder;
        int groupPosition = this.groupPosition;
        ModifierGroup closure = this.group;
        // The group's own list is indexed by position, so the presenter's count must not exceed
        // its size.
        vh.bindItem(groupPosition, position, closure, closure.getModifierItems().get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        View view = ViewInflater.inflate(parent, R.layout.item_modifier_item, parent, false);
        ModifierItemViewHolder holder = new ModifierItemViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.context = context;
        holder.listener = listener;
        return holder;
    }
}
