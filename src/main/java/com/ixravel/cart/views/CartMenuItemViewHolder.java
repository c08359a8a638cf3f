/*
 * Binds one cart line to its row views: image, quantity, price with a struck-through list price,
 * name, a summary of selected options, removed ingredients and an optional note. bind reads the
 * item, the shared AppSessionStore and AppHelper singletons for locale and translations, and the
 * presenter. It casts the presenter to CartPresenter to price the item, so presenter and context
 * must both be assigned before the first bind. Clicks and note edits go to listener objects built
 * with this holder and an action code. Most CheckoutView callbacks do nothing, and
 * setupTranslations sets the note hint.
 */
package com.ixravel.cart.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.h_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.jasmisbahrain.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import imaging.ImageCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.checkout.CheckoutBaseView;
import app.checkout.CheckoutView;
import app.checkout.CartPresenter;

import app.common.AddressClickListener;

import cart.CartItemClickListener;
import cart.CartTextWatcher;

import app.cart.AppSessionStore;
import app.cart.Constants;
import app.cart.AppHelper;

import imagecache.ImageCacheConfig;

import formatting.PriceFormatter;

public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements CheckoutView {

    @BindView(R.id.notes)
    EditText notes;

    @BindView(R.id.plus)
    FrameLayout plus;

    @BindView(R.id.minus)
    FrameLayout minus;

    @BindView(R.id.old_price)
    AppCompatTextView oldPrice;

    @BindView(R.id.old_price_view)
    AppCompatTextView oldPriceView;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.quantity)
    AppCompatTextView quantity;

    @BindView(R.id.total_price)
    AppCompatTextView totalPrice;

    @BindView(R.id.name)
    AppCompatTextView name;

    @BindView(R.id.ingredients)
    AppCompatTextView ingredients;

    @BindView(R.id.modifier_items)
    AppCompatTextView modifierItems;

    @BindView(R.id.delete)
    AppCompatImageButton delete;

    @BindView(R.id.edit)
    FloatingActionButton edit;

    @BindView(R.id.notes_container)
    LinearLayout notesContainer;

    /**
     * Must be a CartPresenter by the time bind runs, because bind casts it to price the item.
     * setPresenter does not assign this field, so it has to be set directly.
     */
    public CheckoutBaseView presenter;
    /**
     * Used by bind as the Glide context when loading the image.
     */
    public Context context;
    /**
     * The watcher attached to notes by the previous bind, kept so the next bind can detach it
     * before reusing the recycled EditText.
     */
    private CartTextWatcher notesWatcher;

    public CartMenuItemViewHolder(View view) {
        super(view);
    }

    public final void bind(MenuItem item) {

        AppDatabase.getInstance();
        // Promo lines hide the quantity buttons with INVISIBLE, which keeps their space so the row
        // layout does not shift.
        if (!item.isPromo()) {

            plus.setVisibility(View.VISIBLE);
            minus.setVisibility(View.VISIBLE);
        } else {

            plus.setVisibility(View.INVISIBLE);
            minus.setVisibility(View.INVISIBLE);
        }

        // Listeners are rebuilt on every bind so they point at this holder. The first argument is
        // an action code (0 here, 1 for delete, 2 for edit), and minus also receives the item.
        plus.setOnClickListener(new CartItemClickListener(0, this));
        minus.setOnClickListener(new AddressClickListener(6, this, item));

        String img = item.getImage();
        // Falls back to the fixed default image URL when the image is null, the text "null" in any
        // case, empty, or already contains default-image.png. For example, "NULL" and a path
        // ending in Default-Image.PNG both take the default.
        String imageUrl = img == null || img.equalsIgnoreCase("null") || img.isEmpty() ||
                          img.toLowerCase()
                                  .contains("default-image.png")
                          ? "https://cdn.menu-assets.example/system/default-image.png" : img;

        // skipMemoryCache(false) keeps the memory cache in use, disk caching follows the shared
        // ImageCacheConfig strategy, and the image cross-fades in.
        RequestBuilder request = Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(ImageCacheConfig.cacheStrategy)
                .apply(ImageCallback.crossFade());
        request.listener(new CartImageListener(this, 0));
        request.into(image);

        // The quantity is turned into a string before formatting, because formatNumber takes text.
        quantity.setText(PriceFormatter.formatNumber(String.valueOf(item.getAttributes()
                .getQuantity())));

        if (AppSessionStore.getInstance()
                .getOrderStore() != null) {
            AppSessionStore.getInstance()
                    .getOrderStore()
                    .getId();
        }

        // Unit price comes from the presenter, which is passed -1 and the item. The shown total is
        // that price times the quantity, so 2.5 × 3 gives 7.5 before formatting.
        double itemPrice = ((CartPresenter) presenter).calculateItemPrice(-1, item);

        if (!item.isPromo()) {
            totalPrice.setText(Constants.defaultPolicy.formatPrice(
                    itemPrice * item.getAttributes()
                            .getQuantity(), true));
        } else {
            // A promo priced above zero shows its total like any other line. At zero or below, the
            // label is passed to h_2.u together with the free_caps key and "FREE".
            if (itemPrice > 0) totalPrice.setText(Constants.defaultPolicy.formatPrice(
                    itemPrice * item.getAttributes()
                            .getQuantity(), true));
            else h_2.u("free_caps", "FREE", totalPrice);
        }

        name.setText(item.getName(AppHelper.getInstance()
                .getLocaleTag()));

        // The summary is one comma-separated string of name(quantity) entries. A single first flag
        // is shared by every source below, so a separator goes only between entries and never
        // before the first one.
        StringBuilder modifiersText = new StringBuilder();
        boolean first = true;
        int index = 0;
        // Position of the last selected entry in this first list; it picks the combo below
        int selectedIndex = 0;

        // First source of selected modifiers, from h_2.A. Here the closing parenthesis is passed
        // through formatNumber together with the quantity.
        Iterator iterator = h_2.A(item);
        while (iterator.hasNext()) {
            ModifierItem modifier = (ModifierItem) iterator.next();
            if (modifier.getAttributes()
                    .isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }

                StringBuilder entry = new StringBuilder();
                entry.append(modifier.getAttributes()
                        .getTranslatedName()
                        .getValue(AppHelper.getInstance()
                                .getLocaleTag()));
                entry.append("(");

                String quantityText = String.valueOf(modifier.getAttributes()
                        .getQuantity());

                entry.append(PriceFormatter.formatNumber(quantityText + ")"));
                modifiersText.append(entry.toString());
                // Ends as the last selected position. For example, selected entries at positions 1
                // and 3 leave 3, and with none selected it stays 0.
                selectedIndex = index;
            }
            index++;
        }

        // The second and third sources, from h_2.o and h_2.y, append in the same way but leave
        // selectedIndex unchanged.
        Iterator secondIterator = h_2.o(item);
        while (secondIterator.hasNext()) {
            ModifierItem modifier = (ModifierItem) secondIterator.next();
            if (modifier.getAttributes()
                    .isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }

                StringBuilder entry = new StringBuilder();
                entry.append(modifier.getAttributes()
                        .getTranslatedName()
                        .getValue(AppHelper.getInstance()
                                .getLocaleTag()));
                entry.append("(");

                String quantityText = String.valueOf(modifier.getAttributes()
                        .getQuantity());

                entry.append(PriceFormatter.formatNumber(quantityText + ")"));
                modifiersText.append(entry.toString());
            }
        }

        Iterator thirdIterator = h_2.y(item);
        while (thirdIterator.hasNext()) {
            ModifierItem modifier = (ModifierItem) thirdIterator.next();
            if (modifier.getAttributes()
                    .isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }

                StringBuilder entry = new StringBuilder();
                entry.append(modifier.getAttributes()
                        .getTranslatedName()
                        .getValue(AppHelper.getInstance()
                                .getLocaleTag()));
                entry.append("(");

                String quantityText = String.valueOf(modifier.getAttributes()
                        .getQuantity());

                entry.append(PriceFormatter.formatNumber(quantityText + ")"));
                modifiersText.append(entry.toString());
            }
        }

        for (ModifierGroup group : item.getModifierGroups()) {

            // Groups that start out hidden are left out of the summary
            VisibilityConfig visibilityConfig = group.getAttributes()
                    .getVisibilityConfig();
            // Only an initial value of hidden, compared ignoring case, skips a group. A missing
            // config or a missing initial value counts as visible.
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null &&
                visibilityConfig.getInitialValue()
                        .equalsIgnoreCase("hidden")) {
                continue;
            }

            for (ModifierItem modifier : group.getModifierItems()) {
                if (modifier.getAttributes()
                        .isSelected()) {
                    if (!first) {
                        modifiersText.append(", ");
                    } else {
                        first = false;
                    }

                    StringBuilder entry = new StringBuilder();
                    entry.append(modifier.getAttributes()
                            .getTranslatedName()
                            .getValue(AppHelper.getInstance()
                                    .getLocaleTag()));
                    entry.append("(");

                    String quantityText = String.valueOf(modifier.getAttributes()
                            .getQuantity());

                    entry.append(PriceFormatter.formatNumber(quantityText + ")"));
                    modifiersText.append(entry.toString());
                }
            }
        }

        // The item's own modifiers come after the groups. From here on, the closing parenthesis is
        // appended after formatNumber instead of going through it.
        for (ModifierItem modifier : item.getModifierItems()) {
            if (modifier.getAttributes()
                    .isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }

                StringBuilder entry = new StringBuilder();
                entry.append(modifier.getAttributes()
                        .getTranslatedName()
                        .getValue(AppHelper.getInstance()
                                .getLocaleTag()));
                entry.append("(");

                String quantityText = String.valueOf(modifier.getAttributes()
                        .getQuantity());

                entry.append(PriceFormatter.formatNumber(quantityText));
                entry.append(")");
                modifiersText.append(entry.toString());
            }
        }

        // Any exception while reading the combo, such as selectedIndex lying beyond the combo
        // list, is printed and swallowed. Entries appended before it stay, and the summary is
        // still set below.
        try {
            if (item.isCombo) {
                // Only the combo entry at selectedIndex is read, so the first source's last
                // selected position decides whose components appear.
                Iterator<MenuItemComponents> components = (item.combo.get(selectedIndex).components).iterator();

                while (components.hasNext()) {
                    for (ComponentModifierItem component : components.next().items) {
                        if (component.selected) {

                            // Sandwich-only items skip the component's own name but still list its
                            // selected modifiers below.
                            if (!item.isSandwichOnly) {

                                if (!first) {
                                    modifiersText.append(", ");
                                } else {
                                    first = false;
                                }

                                StringBuilder entry = new StringBuilder();
                                String localeTag = AppHelper.getInstance()
                                        .getLocaleTag();
                                Translated componentName = component.name;

                                // The component name is picked by locale tag: en-us gives English,
                                // fr gives French, and any other tag gives Arabic. Each component
                                // counts as quantity 1.
                                if (localeTag.equalsIgnoreCase("en-us")) {
                                    entry.append(componentName.getEnglish());
                                } else if (localeTag.equalsIgnoreCase("fr")) {
                                    entry.append(componentName.getFrench());
                                } else {
                                    entry.append(componentName.getArabic());
                                }

                                entry.append("(");
                                entry.append(PriceFormatter.formatNumber(String.valueOf(1)));
                                entry.append(")");
                                modifiersText.append(entry.toString());
                            }

                            // Component modifier groups are not checked for the hidden initial
                            // value that filters the item's own groups.
                            if (!component.modifierGroups.isEmpty()) {

                                for (ModifierGroup group : component.modifierGroups) {

                                    for (int position = 0; position < group.getModifierItems()
                                            .size(); ++position) {

                                        if (((ModifierItem) group.getModifierItems()
                                                .get(position))
                                                .getAttributes()
                                                .isSelected()) {
                                            if (!first) {
                                                modifiersText.append(", ");
                                            } else {
                                                first = false;
                                            }

                                            StringBuilder entry = new StringBuilder();
                                            entry.append(((ModifierItem) group.getModifierItems()
                                                    .get(position))
                                                    .getAttributes()
                                                    .getTranslatedName()
                                                    .getValue(AppHelper.getInstance()
                                                            .getLocaleTag()));

                                            entry.append("(");

                                            String quantityText = String.valueOf(
                                                    ((ModifierItem) group.getModifierItems()
                                                            .get(position)).getAttributes()
                                                            .getQuantity());

                                            entry.append(PriceFormatter.formatNumber(quantityText));
                                            entry.append(")");
                                            modifiersText.append(entry.toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when the string is empty, which clears text left over from a previous bind of
        // this recycled row.
        modifierItems.setText(modifiersText.toString());

        StringBuilder removedText = new StringBuilder();
        int removedCount = 0;
        boolean firstIngredient = true;

        // Unselected ingredients are the removed ones. For example, Onion and Tomato unselected
        // give the translated remove word followed by "Onion, Tomato".
        for (Ingredient ingredient : item.getIngredients()) {
            if (!ingredient.getAttributes()
                    .isSelected()) {

                ++removedCount;
                if (!firstIngredient) {
                    removedText.append(", ");
                } else {
                    firstIngredient = false;
                }

                removedText.append(ingredient.getAttributes()
                        .getName());
            }
        }

        // Shown only when at least one ingredient was removed. Otherwise GONE frees its space.
        if (removedCount > 0) {
            ingredients.setText(AppSessionStore.getInstance()
                    .translate("remove") + " " + removedText.toString());
            ingredients.setVisibility(View.VISIBLE);
        } else {
            ingredients.setVisibility(View.GONE);
        }

        // A list price above zero shows both old-price views, with the formatted list price struck
        // through. Zero or less hides both.
        if (item.getListPrice() > 0.0) {

            oldPriceView.setVisibility(View.VISIBLE);
            oldPrice.setVisibility(View.VISIBLE);

            double price_list_ = item.getListPrice();

            SpannedString spannedString = Constants.defaultPolicy.formatPrice(price_list_, true);
            SpannableString oldActualPrice = new SpannableString(spannedString);
            // The span runs from 0 to the text's length, so every character of the formatted price
            // is struck through.
            oldActualPrice.setSpan(new StrikethroughSpan(), 0, spannedString.length(), 0);
            oldPrice.setText(oldActualPrice);
        } else {

            oldPriceView.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new CartItemClickListener(1, this));

        // Promo lines hide the edit button, but it still gets a listener, as delete does.
        if (!item.isPromo()) edit.setVisibility(View.VISIBLE);
        else edit.setVisibility(View.INVISIBLE);

        edit.setOnClickListener(new CartItemClickListener(2, this));

        // Notes follow the concept-wide setting, not anything on the item.
        if (!AppSessionStore.getInstance()
                .getConcept()
                .isCartItemsNotesEnabled()) {

            notesContainer.setVisibility(View.GONE);
        } else {

            notesContainer.setVisibility(View.VISIBLE);
            // The previous watcher is removed before setText. Otherwise filling in this item's
            // note would trigger the old watcher, and watchers would pile up across binds.
            if (notesWatcher != null) {
                notes.removeTextChangedListener(notesWatcher);
            }
            String noteText = item.getAttributes()
                    .getNotes();
            if (!noteText.isEmpty()) {
                notes.setText(noteText);
            } else {
                notes.setText("");
            }

            // A new watcher with code 2 is attached only after the text is set, so it reacts to
            // user edits and not to the initial fill.
            notesWatcher = new CartTextWatcher(this, 2);
            notes.addTextChangedListener(notesWatcher);
        }
    }

    /**
     * From here on, the CheckoutView callbacks have empty bodies, except setupTranslations and
     * formatPrice. Calls made through the interface leave this row unchanged.
     */
    @Override
    public final void setCartCount(int count) {

    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void hideContent() {

    }

    @Override
    public final void showQuantity(int quantity) {

    }

    @Override
    public final void showTotals(boolean show, double subtotal, double discount, double tax,
            ArrayList lines, double total) {

    }

    @Override
    public final void setupTranslations() {

        // Uses "Add note" as the default text for the translation key add_note.
        notes.setHint(AppSessionStore.getInstance()
                .translateWithDefault("add_note", "Add note"));
    }

    @Override
    public final void showError(String message) {

    }

    @Override
    public final void showFieldError(String field, String message) {

    }

    @Override
    public final String formatPrice(String price) {

        return null;
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showSuccess(String message) {

    }

    @Override
    public final void showCartEmpty() {

    }

    @Override
    public final void clearPromo() {

    }

    @Override
    public final void showCount(int count) {

    }

    @Override
    public final void showPromoCode(String code) {

    }

    @Override
    public final void updateItemPrice(MenuItem item, double price) {

    }

    @Override
    public final void showStatus(int status) {

    }

    @Override
    public final void refreshCart() {

    }

    @Override
    public final void removeItem(MenuItem item) {

    }

    @Override
    public final void showOffers(ArrayList offers) {

    }

    @Override
    public final void showNotes(String text) {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void setLoading(boolean loading) {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showPromotion(Campaign campaign) {

    }

    @Override
    public final void showCartItems(List items, boolean refresh, boolean scroll) {

    }

    @Override
    public final void showMenuItems(int position, List items, boolean refresh) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showSubtotal(double subtotal) {

    }

    @Override
    public final void showDiscount(double discount, boolean visible) {

    }

    @Override
    public final void dismissDialog() {

    }

    public final void onItemsChanged() {

    }

    @Override
    public final void showEmptyCart() {

    }

    @Override
    public final void showSummary(ArrayList summary) {

    }

    @Override
    public final void showVatInfo(boolean visible, SpannedString text) {

    }
}
