/*
 * Wires a MenuItemDetailsViewHolder to its layout. The constructor looks up twelve views by
 * resource id under the given root view, casts each one to the widget type its holder field
 * declares, and stores it in that field. The root view is expected to hold each listed id as a
 * widget of the declared type. The holder's fields are only filled once this constructor has run.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;
import com.nex3z.flowlayout.FlowLayout;

import binding.ViewBindingUtils;

public class MenuItemDetailsViewHolder_ViewBinding implements Unbinder {

    /**
     * Each binding passes the id twice, once to find the view and once to cast it, along with the
     * same field description string. When adding or renaming a field, keep the id, the description
     * and the class in step with the holder's field name and type.
     */
    public MenuItemDetailsViewHolder_ViewBinding(MenuItemDetailsViewHolder holder, View view) {
        holder.nestedScrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.nested_scroll_view, view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        holder.shimmer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.shimmer, view, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        holder.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        holder.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.name, view, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        holder.calories = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.calories, view, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        holder.description = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.description, view, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        holder.ingredientsLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ingredients_label, view, "field 'ingredientsLabel'"), R.id.ingredients_label, "field 'ingredientsLabel'", TextView.class);
        // The allergens field is bound as the third-party FlowLayout, not a plain LinearLayout.
        // The layout view under this id is therefore expected to be that widget type.
        holder.allergensContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.allergens_container, view, "field 'allergensContainer'"), R.id.allergens_container, "field 'allergensContainer'", FlowLayout.class);
        holder.sizesContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sizes_container, view, "field 'sizesContainer'"), R.id.sizes_container, "field 'sizesContainer'", LinearLayout.class);
        // Three RecyclerViews are bound here: sizes, modifier groups and ingredients. Nothing in
        // this binding sets their adapters or layout managers.
        holder.sizesRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sizes_recycler_view, view, "field 'sizesRecyclerView'"), R.id.sizes_recycler_view, "field 'sizesRecyclerView'", RecyclerView.class);
        holder.modifierGroupsRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.modifier_groups_recycler_view, view, "field 'modifierGroupsRecyclerView'"), R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'", RecyclerView.class);
        holder.ingredientsRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ingredients_recycler_view, view, "field 'ingredientsRecyclerView'"), R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
