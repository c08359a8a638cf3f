package com.ixravel.menu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;

import app.menu.combo.ModifierSelector;
import app.menu2.MenuContract;
import butterknife.ButterKnife;
import app.menu.combo.ComboModifierListener;
import menu.ModifierChangeListener;

/**
 * The modifier groups of the item chosen in one combo component. Taps and quantity changes in a
 * group go through a ModifierSelector for that group's position, which applies the group's limits
 * and writes the choice into the presenter's combo.
 */
public final class ModifierGroupAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {
    public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
    public Activity activity;
    public MenuContract provider;
    public ComboModifierListener listener;

    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_group, parent, false);
        ModifierGroupViewHolder holder = new ModifierGroupViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.context = activity;
        holder.presenter = provider;
        return holder;
    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {
        final ModifierSelector selector = new ModifierSelector(this, position);
        holder.listener = new ModifierChangeListener() {
            @Override
            public void onModifierQuantityChanged(int groupIndex, int modifierIndex, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean increment) {
                selector.changeQuantity(increment, modifierGroup, modifierItem);
            }

            @Override
            public void onModifierToggled(int groupIndex, int modifierIndex, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean isSelected) {
                selector.selectItem(isSelected, modifierGroup, modifierItem);
            }
        };
        holder.bindGroup(position, modifierGroups.get(position), true);
    }

    @Override
    public int getItemCount() {
        return modifierGroups.size();
    }
}
