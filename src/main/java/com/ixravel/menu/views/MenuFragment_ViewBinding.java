/*
 * Binder for MenuFragment. The constructor looks up each required child of the inflated layout by
 * id, casts it to the widget type of the matching field and stores it on the fragment. unbind sets
 * those same fields back to null. Each lookup and cast also receives a description naming the
 * target field.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class MenuFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set, kept so unbind can clear the same object.
     */
    private final MenuFragment target;

    /**
     * Assigns all seventeen bound fields of the fragment; each lookup is independent, so their
     * order has no effect.
     */
    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;
        target.orderType = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type, source, "field 'orderType'"), R.id.order_type, "field 'orderType'", CardView.class);
        target.searchContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search_container, source, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", CardView.class);
        target.orderTypeIcon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_icon, source, "field 'orderTypeIcon'"), R.id.order_type_icon, "field 'orderTypeIcon'", ImageView.class);
        target.openClosedIcon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.open_closed_icon, source, "field 'openClosedIcon'"), R.id.open_closed_icon, "field 'openClosedIcon'", ImageView.class);
        target.searchIcon = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search_icon, source, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'", ImageButton.class);
        target.orderTypeLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_label, source, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", TextView.class);
        target.close = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.close, source, "field 'close'"), R.id.close, "field 'close'", TextView.class);
        target.openClosed = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.open_closed, source, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
        target.storeMessage = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.store_message, source, "field 'storeMessage'"), R.id.store_message, "field 'storeMessage'", TextView.class);
        // title alone is resolved through the id from butterknife's R class instead of the app's
        // R, unlike every other view here.
        target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.empty = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.empty, source, "field 'empty'"), R.id.empty, "field 'empty'", TextView.class);
        target.search = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search, source, "field 'search'"), R.id.search, "field 'search'", EditText.class);
        target.storeContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.store_container, source, "field 'storeContainer'"), R.id.store_container, "field 'storeContainer'", ConstraintLayout.class);
        target.menuCategoriesShimmer = (ShimmerFrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menu_categories_shimmer, source, "field 'menuCategoriesShimmer'"), R.id.menu_categories_shimmer, "field 'menuCategoriesShimmer'", ShimmerFrameLayout.class);
        target.menuItemsShimmer = (ShimmerFrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menu_items_shimmer, source, "field 'menuItemsShimmer'"), R.id.menu_items_shimmer, "field 'menuItemsShimmer'", ShimmerFrameLayout.class);
        target.menuCategoriesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menu_categories_recycler_view, source, "field 'menuCategoriesRecyclerView'"), R.id.menu_categories_recycler_view, "field 'menuCategoriesRecyclerView'", RecyclerView.class);
        target.menuItemsRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menu_items_recycler_view, source, "field 'menuItemsRecyclerView'"), R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nulling the fields drops the old view tree; afterwards the methods in MenuFragment that
        // null-check orderType, title or storeContainer skip their view work.
        MenuFragment target = this.target;
        target.orderType = null;
        target.searchContainer = null;
        target.orderTypeIcon = null;
        target.openClosedIcon = null;
        target.searchIcon = null;
        target.orderTypeLabel = null;
        target.close = null;
        target.openClosed = null;
        target.storeMessage = null;
        target.title = null;
        target.empty = null;
        target.search = null;
        target.storeContainer = null;
        target.menuCategoriesShimmer = null;
        target.menuItemsShimmer = null;
        target.menuCategoriesRecyclerView = null;
        target.menuItemsRecyclerView = null;
    }
}
