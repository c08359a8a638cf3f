/*
 * Binds one modifier group row. bindGroup first decides from the group's visibility config whether
 * the header, the free-modifier note and the item list are shown. It then fills the header with
 * the group name, a selected/maximum counter and a localized selection hint, and attaches a fresh
 * ModifierItemAdapter that renders the group's items. The public context, presenter and listener
 * fields are all read by bindGroup, so whoever creates the holder has to assign them before the
 * first bind. presenter must be a MenuPresenter, because the counter asks it for the selected
 * count. The MenuView methods are empty, so the holder does not react to presenter callbacks.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;

import app.menu.combo.ModifierItemAdapter;

import menu.ModifierChangeListener;

import formatting.PriceFormatter;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuView {


    /**
     * ButterKnife-bound views, assigned by id from the row view in
     * ModifierGroupViewHolder_ViewBinding; they stay null until that binding has run.
     */
    @BindView(R.id.name_minimum_maximum_container)
    ConstraintLayout nameContainer;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.minimum_maximum)
    TextView minimumMaximum;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.free)
    TextView free;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * bindGroup casts this to MenuPresenter for the selected count and hands it to each new
     * ModifierItemAdapter; setPresenter does not assign it.
     */
    public MenuContract presenter;
    /**
     * Used for the layout manager and the adapter that are created on every bind.
     */
    public Context context;

    /**
     * Copied onto each new ModifierItemAdapter in bindGroup, so a change here reaches the item
     * list only at the next bind.
     */
    public ModifierChangeListener listener;

    public ModifierGroupViewHolder(View v) { super(v);


    }

    /**
     * groupPosition and topSelection are not used here and are passed unchanged to the item
     * adapter.
     */
    public final void bindGroup(int groupPosition,ModifierGroup modifierGroup, boolean topSelection) {
        boolean hide = false;

        // A group is hidden only when it has a visibility config whose initial value is null or
        // equals "hidden" in any letter case. With no config at all it is shown. For example,
        // "Hidden" hides the group and "visible" shows it.
        VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
        if (visibilityConfig != null) {
            if (visibilityConfig.getInitialValue() == null || visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                hide = true;
            }
        }


        if (hide) {

            // GONE rather than INVISIBLE, so a hidden group takes no space. The item adapter is
            // still built further down.
            nameContainer.setVisibility(View.GONE);
            free.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

        }else{
            nameContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            name.setText(modifierGroup.getAttributes().getName());
            int minimum = modifierGroup.getAttributes().getMinimum();
            int maximum = modifierGroup.getAttributes().getMaximum();
            // A negative minimum removes both the counter and the hint. Zero or more shows the
            // counter.
            if (minimum < 0) {
                select.setVisibility(View.GONE);
                minimumMaximum.setVisibility(View.GONE);
            } else {

                String num = "(x)/(y)";

                if(AppHelper.getInstance().isArabic()) {
                    //arabic count uses a backslash separator
                    num = "(x)\\(y)";
                }

                // Example: 2 items selected with maximum 3 gives "2/3", or "2\3" in Arabic. Each
                // number goes through localizeDigits before it is inserted.
                String out = num.replace("(x)", PriceFormatter.localizeDigits(String.valueOf(((MenuPresenter) presenter).getSelectedCount(modifierGroup)))).replace("(y)", PriceFormatter.localizeDigits(String.valueOf(maximum)));

                minimumMaximum.setText(out);
                minimumMaximum.setVisibility(View.VISIBLE);


                // Equality is tested before maximum > 0. Minimum and maximum both 2 gives the
                // default "(Select 2)", and minimum 0 with maximum 3 gives "(Select up to 3)". The
                // hint is hidden only when maximum differs from minimum and is 0 or below, e.g.
                // minimum 1 and maximum 0.
                if (maximum == minimum) {
                    String s = AppSessionStore.getInstance().translateWithDefault("select_atleast", "(Select (x))");
                    // The count appears only if the translated or default text contains the "(x)"
                    // token; otherwise replace leaves the text unchanged.
                    s = s.replace("(x)", PriceFormatter.localizeDigits(String.valueOf(maximum)));
                    select.setText(s);
                    select.setVisibility(View.VISIBLE);
                } else if (maximum > 0) {
                    String s = AppSessionStore.getInstance().translateWithDefault("select_up_to_x", "(Select up to (x))");
                    s = s.replace("(x)", PriceFormatter.localizeDigits(String.valueOf(maximum)));
                    select.setText(s);
                    select.setVisibility(View.VISIBLE);
                } else {
                    select.setVisibility(View.GONE);
                }
            }



            // Shown only for a positive free count. A count of 2 with the default text reads
            // "Select 2 modifiers for free".
            if(modifierGroup.getAttributes().getFreeModifiersCount()>0){
                String s = AppSessionStore.getInstance().translateWithDefault("select_modifiers_for_free", "Select (x) modifiers for free");
                s= s.replace("(x)",PriceFormatter.localizeDigits(String.valueOf(modifierGroup.getAttributes().getFreeModifiersCount())));
                free.setText(s);
                free.setVisibility(View.VISIBLE);

            } else {

                free.setVisibility(View.GONE);

            }

        }

        // The layout manager and adapter are recreated on every bind, including for hidden groups,
        // so a recycled holder does not keep showing the previous group's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The inner list does not take part in nested scrolling, so scrolling is left to the list
        // that contains this row.
        recyclerView.setNestedScrollingEnabled(false);
        ModifierItemAdapter adapter = new ModifierItemAdapter(context, presenter, groupPosition, modifierGroup, topSelection);
        // Set before the adapter is attached, so the adapter has the listener from its first item
        // bind.
        adapter.listener = listener;
        recyclerView.setAdapter(adapter);
    }

    /**
     * From here on every MenuView method is empty or returns a fixed value; only bindGroup updates
     * this row.
     */
    @Override
    public final void saveValue(String key, String value) {

    }

    @Override
    public final void setFlag(String key, boolean value) {

    }

    @Override
    public final void showNotice(String notice) {
    }

    @Override
    public final void showMessage(String message) {

    }



    @Override
    public final void showRetry() {

    }

    @Override
    public final void showError(String message) {

    }

    @Override
    public final void logEvent(String event, HashMap values, String storeId, double total) {

    }

    @Override
    public final void logEvent2(String event, String id) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showCategories(ArrayList categories) {

    }

    @Override
    public final void showCategory(MenuCategory category) {

    }

    @Override
    public final void showItems(ArrayList menuItems) {
    }

    @Override
    public final void showPagedItems(ArrayList menuItems, int start, int end, int total) {

    }

    @Override
    public final void showItemsRange(ArrayList menuItems, int start, int end) {

    }

    @Override
    public final void removeItemAt(int position) {

    }

    @Override
    public final void setFavoriteState(int position, boolean favorite) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showFacilities(List facilities) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast result lives only in this local, so the presenter field stays as its caller set
        // it. An argument that is not a MenuContract throws ClassCastException.
        MenuContract menuPresenter = (MenuContract) presenter;
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final String getLocalizedString(String obj) {
        // Returns an empty string for any argument.
        return "";
    }

    @Override
    public final void updateCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public final void selectItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void clearSelection() {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {

    }


    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void showItemsWithFlag(ArrayList items, boolean topSelection) {

    }

    @Override
    public final void showSearchResults(ArrayList items) {

    }

    @Override
    public final void addToCart(MenuItem menuItem) {

    }

    @Override
    public final void updateCartItem(MenuItem item, MenuCategory category, double originalPrice, int originalCartId) {

    }

    @Override
    public final void setCartTotal(double total) {

    }

    @Override
    public final void refreshItem(MenuItem menuItem) {

    }

    @Override
    public final void removeFromCart(MenuItem item) {

    }

    @Override
    public final void showCartItems(ArrayList cartItems, boolean applyCoupon) {

    }

    @Override
    public final void setCartExpiry() {


    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem menuItem) {

    }
}
