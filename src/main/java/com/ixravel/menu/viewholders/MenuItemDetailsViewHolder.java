/*
 * Renders the detail card for one menu item. bind receives the item as an Object, hides the
 * loading shimmer and fills in the name, calories, allergen chips and description. It then builds
 * the sizes, modifier-group and ingredient sections, makes the card visible and posts a
 * CardRevealRunnable to run 200 ms later. setupViews must run first so each RecyclerView has a
 * layout manager. The caller must set the public context and presenter fields before bind.
 * presenter has to be a MenuPresenter, whose selectedItem decides whether the modifier and
 * ingredient sections appear. Most other MenuView callbacks are empty.
 */
package com.ixravel.menu.viewholders;

import common.Fonts;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.menu.combo.ModifierAdapter;
import app.menu.combo.ModifierBaseViewHolder;
import app.menu.combo.MultiTypeAdapter;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.menu2.MenuView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import logging.ErrorLogger;

import translation.Translations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import menu.ImageVisibilityListener;
import menu.IngredientToggleListener;
import menu.ModifierSelectionListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * View holder for the menu item details
 */

public class MenuItemDetailsViewHolder extends ModifierBaseViewHolder implements MenuView {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.shimmer)
    ShimmerFrameLayout shimmer;

    /**
     * Used for Glide requests, for view inflation in setupSizes and to build the adapters, so it
     * must be set before bind.
     */
    public Context context;


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.allergens_container)
    FlowLayout allergensContainer;

    /**
     * Each adapter is created anew whenever its section is built and stays null until then. A
     * section hidden on a later bind keeps the adapter from the earlier bind.
     */
    public MultiTypeAdapter sizesAdapter;
    public ModifierAdapter modifierGroupsAdapter;
    public MultiTypeAdapter ingredientsAdapter;

    @BindView(R.id.sizes_recycler)
    RecyclerView sizesRecyclerView;

    @BindView(R.id.sizes_container)
    LinearLayout sizesContainer;

    @BindView(R.id.modifier_groups_recycler)
    RecyclerView modifierGroupsRecyclerView;

    @BindView(R.id.ingredients_recycler)
    RecyclerView ingredientsRecyclerView;
    @BindView(R.id.ingredients_label)
    TextView ingredientsLabel;


    /**
     * Must be a MenuPresenter, because bind casts it to read selectedItem. It is also passed to
     * every adapter built here. setPresenter does not assign it.
     */
    public MenuContract presenter;

    @Override
    public void setPresenter(Object presenter) {
        // only checks the presenter's type
        MenuContract menuPresenter = (MenuContract) presenter;
    }


    /**
     * Call this once before binding, since a RecyclerView without a layout manager displays
     * nothing. Sizes scroll horizontally and the other two lists scroll vertically.
     */
    @Override
    public void setupViews() {
        //sizes
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        sizesRecyclerView.setLayoutManager(horizontalLayoutManager2);

        //modifiers
        modifierGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));

        //ingredients
        ingredientsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    public void setupFonts() {
        name.setTypeface(Fonts.getLightTypeface());
    }


    @Override
    public void setupTranslations() {

    }

    @Override
    public void showCategories(ArrayList categories) {

    }


    @Override
    public void addToCart(MenuItem menuItem) {

    }

    @Override
    public void removeFromCart(MenuItem menuItem) {

    }

    @Override
    public void updateCartItem(MenuItem menuItem, MenuCategory parentCategory, double quantity, int itemPosition) {

    }

    @Override
    public void setCartTotal(double total) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void selectItem(MenuCategory parentCategory, MenuItem item) {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void setFavoriteState(int pos, boolean isFavorite) {

    }

    @Override
    public void showFacilities(List facilities) {

    }

    @Override
    public void showItems(ArrayList menuItems) {

    }

    @Override
    public void showPagedItems(ArrayList items, int start, int page, int pages) {

    }

    @Override
    public void updateCategoryAt(int i, MenuCategory category) {

    }

    @Override
    public void showItemsPage(ArrayList items, int start, int page) {

    }

    @Override
    public void showItemsWithFlag(ArrayList items, boolean hasMore) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void showSearchResults(ArrayList items) {

    }

    @Override
    public void removeItemAt(int i) {

    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView toolbarImage) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showCartItems(ArrayList items, boolean calculate) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getLocalizedString(String key) {
        return "";
    }

    @Override
    public void saveValue(String key, String value) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void refreshItem(MenuItem item) {

    }

    @Override
    public void logEvent2(String event, String key) {

    }

    public MenuItemDetailsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object genericData) {
        // Throws ClassCastException if anything other than a MenuItem is bound.
        MenuItem data = (MenuItem) genericData;
        // The shimmer placeholder is hidden as soon as real data is bound.
        shimmer.setVisibility(View.GONE);
        name.setText(data.getName(AppHelper.getInstance().getLocaleTag()));


        String calories_text = data.getCalories();
        int calories_count = data.getCalorieCount();

        // Calories prefer the text field. The text counts as missing when it is null, or when,
        // after trimming, it is empty, "null" or "0". Missing text falls back to the numeric
        // count, and the row is hidden only when both are missing. For example, text " 0 " with
        // count 250 shows the translated label followed by " 250", while text "120" shows "120"
        // whatever the count.
        if (calories_text == null || calories_text.trim().isEmpty() || calories_text.trim().equals("null") || calories_text.trim().equals("0")) {

            if (calories_count != 0) {
                //show the old calories value
                calories.setText(AppSessionStore.getInstance().translate("calories") + " " + calories_count);
                calories.setVisibility(View.VISIBLE);
            } else {
                calories.setVisibility(View.GONE);
            }
        } else {
            calories.setText(AppSessionStore.getInstance().translate("calories") + " " + calories_text);
            calories.setVisibility(View.VISIBLE);
        }

        //allergens
        allergensContainer.setRtl(AppHelper.getInstance().isArabic());
        // A recycled holder still holds the previous item's chips, so they are cleared before the
        // new ones are added.
        allergensContainer.removeAllViews();
        Iterator<Allergen> iterator = data.getAllergens().iterator();
        while (iterator.hasNext()) {
            Allergen allergen = iterator.next();
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // explicitly at the end of the loop.
            View allergenView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_allergen, allergensContainer, false);
            ImageView allergen_icon = allergenView.findViewById(butterknife.R.id.icon);

            //work with our image
            String info_image = allergen.getAttributes().getIcon(AppHelper.getInstance().getLocaleTag());
            // Uses the same test as the other holders: null, the text "null", an empty string or a
            // URL containing default-image.png ignoring case all skip the network load.
            if (info_image != null && !info_image.equalsIgnoreCase("null") && !info_image.isEmpty() && !info_image.toLowerCase(java.util.Locale.ROOT).contains("default-image.png")) {
                // Memory caching stays enabled and every variant is cached on disk. The listener
                // is given this chip's icon view.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(info_image)
                        .apply(imaging.ImageCallback.getInstance())
                        .skipMemoryCache(false))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                requestBuilder.listener(new ImageVisibilityListener(allergen_icon));
                requestBuilder.into(allergen_icon);
            } else {
                //show the default
                allergen_icon.setImageResource(R.drawable.allergen);

                allergen_icon.setVisibility(View.GONE);
            }
            TextView allergen_name = allergenView.findViewById(R.id.value);
            allergen_name.setTypeface(Fonts.getBoldTypeface());
            // The allergen name is the translated value for the current locale tag.
            allergen_name.setText(allergen.getAttributes().getName().getValue(AppHelper.getInstance().getLocaleTag()));
            allergensContainer.addView(allergenView);

        }

        //description
        String item_description = data.getAttributes().getDescription();

        // Only null, the empty string and the exact text "null" hide the description. Unlike the
        // calories check, the text is not trimmed first.
        if (item_description == null || item_description.isEmpty() || item_description.equals("null"))
            description.setVisibility(View.GONE);
        else {
            description.setText(item_description);
            description.setVisibility(View.VISIBLE);
        }

        //sizes
        setupSizes(data);

        // Throws ClassCastException if presenter is any other MenuContract implementation.
        MenuPresenter menuPresenter = (MenuPresenter) presenter;

        //modifiers_other
        if (menuPresenter.selectedItem.getModifierGroups().size() > 0) {
            setupModifiers(data);
        } else {
            modifierGroupsRecyclerView.setVisibility(View.GONE);
        }

        //ingredients
        if (menuPresenter.selectedItem.getIngredients().size() > 0) {
            setupIngredients();
        } else {
            ingredientsLabel.setVisibility(View.GONE);
            ingredientsRecyclerView.setVisibility(View.GONE);
        }

        // The card is made visible here, before the delayed CardRevealRunnable runs.
        card.setVisibility(View.VISIBLE);

        // A no-argument Handler posts to the looper of the calling thread, so the runnable runs on
        // the same thread as bind, 200 ms later.
        Handler handler = new Handler();


        Runnable r = new CardRevealRunnable(this);
        handler.postDelayed(r, 200);


    }

    /**
     * Builds a fresh MultiTypeAdapter on every call and gives it an IngredientToggleListener
     * wrapping this holder through its data field. The label and the list become visible only
     * after the adapter is attached.
     */
    private void setupIngredients() {

        ingredientsLabel.setText(AppSessionStore.getInstance().translate("ingredients"));
        ingredientsAdapter = new MultiTypeAdapter(context, presenter, 0);
        ingredientsAdapter.data = new IngredientToggleListener(this);
        ingredientsRecyclerView.setAdapter(ingredientsAdapter);

        ingredientsLabel.setVisibility(View.VISIBLE);
        ingredientsRecyclerView.setVisibility(View.VISIBLE);
    }

    private void setupModifiers(MenuItem data) {

        // For example, groups with free modifier counts 0, 2 and 0 give the map {0: true, 1:
        // false, 2: true}.
        HashMap<Integer, Boolean> selectedMap = new HashMap<>();

        for (ModifierGroup modifierGroup : data.getModifierGroups()) {
            int position = data.getModifierGroups().indexOf(modifierGroup);
            //get a map of the position and if it needs to be selected/exploded (true for selected)
            selectedMap.put(position, modifierGroup.getAttributes().getFreeModifiersCount() == 0);
        }

        modifierGroupsAdapter = new ModifierAdapter(context, presenter, selectedMap);
        // A new ModifierSelectionListener is created on each bind, tied to this holder and the
        // bound item, and set before the adapter is attached.
        modifierGroupsAdapter.listener = new ModifierSelectionListener(MenuItemDetailsViewHolder.this, data);
        modifierGroupsRecyclerView.setAdapter(modifierGroupsAdapter);
        modifierGroupsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses how sizes are shown. Nothing is shown when the size group's visibility config starts
     * as "hidden" in any case. Fixed cards go in sizesContainer when getSizeCount is 3 or less.
     * Otherwise the horizontal recycler is used. A missing config or initial value counts as not
     * hidden.
     */
    public void setupSizes(MenuItem data) {
        // data.getSizes() and its attributes are used without checks, so every bound item must
        // carry a size group.
        VisibilityConfig config = data.getSizes().getAttributes().getVisibilityConfig();

        if (config != null
                && config.getInitialValue() != null &&
                config.getInitialValue().equalsIgnoreCase("hidden")) {
            sizesContainer.setVisibility(View.GONE);
            sizesRecyclerView.setVisibility(View.GONE);
        } else {
            // The recycler gets a new adapter even when the fixed cards end up shown.
            // sizesContainer is cleared so cards from an earlier bind do not pile up.
            sizesAdapter = new MultiTypeAdapter(context, presenter, 2);
            sizesRecyclerView.setAdapter(sizesAdapter);
            sizesContainer.removeAllViews();
            // With one size or none, both the container and the recycler are hidden.
            if (data.getSizes().getModifierItems().size() > 1) {
                //check if we can show fixed sizes
                if (Translations.getSizeCount(data) <= 3) {
                    //show fixed sizes
                    Iterator sizeIterator = androidx.compose.ui.platform.h_2.A(data);
                    while (sizeIterator.hasNext()) {
                        // Each element is cast to ModifierItem, so any other type throws
                        // ClassCastException.
                        ModifierItem size = (ModifierItem) sizeIterator.next();

                        View sizeView = LayoutInflater.from(context).inflate(R.layout.item_size_fixed, sizesContainer, false);
                        // Both the inflated view and its container carry the size id as their tag.
                        // The container is the view that receives the tap.
                        sizeView.setTag(size.getId());
                        // This local shadows the card field, so the stroke changes apply only to
                        // the size card, not to the detail card.
                        MaterialCardView card = sizeView.findViewById(R.id.card);
                        // A selected size gets a 2 dp stroke in the primary color, converted to
                        // pixels for this context. Other sizes get a transparent stroke of zero
                        // width.
                        if (size.getAttributes().isSelected()) {
                            card.setStrokeColor(ErrorLogger.getPrimaryColor(context));
                            card.setStrokeWidth(ErrorLogger.dpToPx(2, context));
                        } else {
                            card.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
                            card.setStrokeWidth(0);
                        }

                        ConstraintLayout sizeContainer = sizeView.findViewById(company.tap.gosellapi.R.id.container);
                        sizeContainer.setTag(size.getId());
                        // A new SizeSelectionClickListener is created for each size, each tied to
                        // this holder.
                        sizeContainer.setOnClickListener(new SizeSelectionClickListener(MenuItemDetailsViewHolder.this));

                        // This local also shadows a field, name, so the item's title is not
                        // overwritten.
                        TextView name = sizeView.findViewById(R.id.name);
                        name.setTypeface(Fonts.getLightTypeface());
                        name.setText(size.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
                        sizesContainer.addView(sizeView);
                    }

                    sizesContainer.setVisibility(View.VISIBLE);
                    sizesRecyclerView.setVisibility(View.GONE);
                } else {
                    // Reached when getSizeCount is above 3, for example 5, in which case the
                    // recycler shows the sizes instead of cards.
                    sizesAdapter.notifyDataSetChanged();
                    sizesContainer.setVisibility(View.GONE);
                    sizesRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                sizesContainer.setVisibility(View.GONE);
                sizesRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void logEvent(String event, HashMap params, String valueForKey, double count) {
    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void setFlag(String userHasLogin, boolean b) {

    }

    @Override
    public void showItemInCategory(MenuCategory parentCategory, MenuItem item) {

    }
}
