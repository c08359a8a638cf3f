/*
 * Renders one ordered menu item in the order summary list: its name with quantity, its price, a
 * comma-separated list of chosen modifiers and a list of removed ingredients. bindMenuItem does
 * all the work, reading shared session state from AppSessionStore and AppHelper for the brand
 * color, locale and current store, and asking the presenter for the price. The presenter field
 * must hold a CheckoutPresenter before bindMenuItem runs, because the price step casts it. The
 * OrderView methods have empty bodies and getOrderState returns null, so only bindMenuItem changes
 * what the row shows.
 */
package com.ixravel.summary;

import android.text.Html;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.h_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jasmisbahrain.android.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.checkout2.CheckoutPresenter;
import app.checkout2.OrderBaseView;
import app.checkout2.OrderView;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import formatting.PriceFormatter;

import translation.Translations;

public class OrderSummaryMenuItemViewHolder extends RecyclerView.ViewHolder implements OrderView {
    /**
     * Set by direct assignment, since setPresenter ignores its argument; bindMenuItem casts it to
     * CheckoutPresenter, so null or any other OrderBaseView here makes binding fail at the price
     * step.
     */
    public OrderBaseView presenter;
    /**
     * Holds the item name and its quantity together as one HTML-styled string.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.price)
    TextView price;

    /**
     * Shown only when at least one selected modifier or combo component was collected; otherwise
     * set to GONE.
     */
    @BindView(R.id.modifier_items)
    TextView modifierItems;

    /**
     * Lists the ingredients left deselected on the item; hidden when there are none.
     */
    @BindView(R.id.ingredients)
    TextView ingredients;


    public OrderSummaryMenuItemViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * Fills the row from one MenuItem, setting or hiding each text view it uses, so a recycled row
     * shows nothing left over from its previous item in those views.
     */
    public final void bindMenuItem(MenuItem item) {
        AppDatabase.getInstance();
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            AppSessionStore.getInstance().getOrderStore().getId();
        }
        String colorMain;
        // Normalizes the session color so it has exactly one leading hash: every '#' is removed
        // and one is prepended, so both 1A2B3C and #1A2B3C become #1A2B3C for the font tag.
        colorMain = AppSessionStore.getInstance().getColorMain().replace("#", "");
        colorMain = "#" + colorMain;

        // The name is wrapped in a fixed dark font color and followed by the quantity in the brand
        // color; for example, an item named Latte with quantity 2 renders as Latte x2, with x2 in
        // the brand color.
        name.setText(Html.fromHtml("<font color=#1E1E1E>" + item.getName(AppHelper.getInstance().getLocaleTag()) + "</font>" + " <font color=" + colorMain + ">x" + PriceFormatter.localizeNumber(String.valueOf(item.getAttributes().getQuantity())) + "</font>"));
        boolean isUpsell = item.getAttributes().isUpsell();
        // The price comes from the presenter rather than the item, and the upsell flag is passed
        // into that calculation.
        double totalPrice = ((CheckoutPresenter) presenter).calculateItemPrice(item, isUpsell);
        // A promo item whose total is exactly 0 gets the free_caps translation applied to the
        // price view instead of a formatted zero; any other total, promo or not, is formatted as a
        // price.
        if (item.isPromo()) {
            if (totalPrice == 0) {
                Translations.applyTranslation("free_caps", "FREE", price);
            } else
                price.setText(PriceFormatter.formatPrice(totalPrice));
        } else {
            price.setText(PriceFormatter.formatPrice(totalPrice));
        }
        // Every modifier source below appends to this builder in the same Name(qty) form, and
        // first makes the separator go only between entries; for example, Cheese with quantity 2
        // then Onion with quantity 1 gives Cheese(2), Onion(1).
        StringBuilder modifiers = new StringBuilder();
        Boolean first = true;
        int i = 0;
        // position of the last selected modifier, used to pick the combo entry
        int combIndex = 0;
        // i counts every modifier in this first sequence, selected or not, so with selections at
        // positions 1 and 3 combIndex ends at 3, and with none selected it stays 0.
        Iterator modifierIterator = h_2.A(item);
        while (modifierIterator.hasNext()) {
            ModifierItem modifier = (ModifierItem) modifierIterator.next();
            if (modifier.getAttributes().isSelected()) {
                if (!first) {
                    modifiers.append(", ");
                } else {
                    first = false;
                }
                modifiers.append(modifier.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()) + "(" + PriceFormatter.localizeNumber(String.valueOf(modifier.getAttributes().getQuantity())) + ")");
                combIndex = i;
            }
            i++;
        }
        // The second and third sequences add selected modifiers in the same way but do not move
        // combIndex.
        Iterator secondIterator = h_2.o(item);
        while (secondIterator.hasNext()) {
            ModifierItem modifier = (ModifierItem) secondIterator.next();
            if (modifier.getAttributes().isSelected()) {
                if (!first) {
                    modifiers.append(", ");
                } else {
                    first = false;
                }
                modifiers.append(modifier.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()) + "(" + PriceFormatter.localizeNumber(String.valueOf(modifier.getAttributes().getQuantity())) + ")");
            }
        }
        Iterator thirdIterator = h_2.y(item);
        while (thirdIterator.hasNext()) {
            ModifierItem modifier = (ModifierItem) thirdIterator.next();
            if (modifier.getAttributes().isSelected()) {
                if (!first) {
                    modifiers.append(", ");
                } else {
                    first = false;
                }
                modifiers.append(modifier.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()) + "(" + PriceFormatter.localizeNumber(String.valueOf(modifier.getAttributes().getQuantity())) + ")");
            }
        }
        // hasStore guards every later getOrderStore().getId() call: with no store set, the
        // location checks are skipped and nothing is excluded by location.
        boolean hasStore = false;
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            hasStore = true;
        }

        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig vc = group.getAttributes().getVisibilityConfig();
            // A group is listed only when the current store's id is not among its location ids and
            // its visibility config does not start as hidden, compared ignoring case; a null
            // config or null initial value counts as visible.
            if ((!hasStore || !group.getLocationIds().contains(AppSessionStore.getInstance().getOrderStore().getId()))
                    && (vc == null || vc.getInitialValue() == null || !vc.getInitialValue().equalsIgnoreCase("hidden"))) {
                for (ModifierItem modifier : group.getModifierItems()) {
                    // Inside a listed group, each modifier must pass the same store exclusion on
                    // its own location ids and must also be selected.
                    if ((!hasStore || !modifier.getLocationIds().contains(AppSessionStore.getInstance().getOrderStore().getId()))
                            && modifier.getAttributes().isSelected()) {
                        if (!first) {
                            modifiers.append(", ");
                        } else {
                            first = false;
                        }
                        modifiers.append(modifier.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()) + "(" + PriceFormatter.localizeNumber(String.valueOf(modifier.getAttributes().getQuantity())) + ")");
                    }
                }
            }
        }
        // Modifiers attached directly to the item get the store and selection checks but no
        // visibility check, since they belong to no group.
        for (ModifierItem modifier : item.getModifierItems()) {
            if ((!hasStore || !modifier.getLocationIds().contains(AppSessionStore.getInstance().getOrderStore().getId())) && modifier.getAttributes().isSelected()) {
                if (!first) {
                    modifiers.append(", ");
                } else {
                    first = false;
                }
                modifiers.append(modifier.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()) + "(" + PriceFormatter.localizeNumber(String.valueOf(modifier.getAttributes().getQuantity())) + ")");
            }
        }

        // Any exception in the combo block is printed and swallowed, and text appended before it
        // stays in the builder, so the row shows the modifiers gathered so far instead of failing
        // the bind; for example, a combIndex at or past the end of the combo list throws here and
        // skips every combo entry.
        try {
            if (item.isCombo) {
                // The combo entry is picked by combIndex, so which combo is listed follows the
                // last selected modifier in the first sequence.
                for (MenuItemComponents menuItemComponent : item.combo.get(combIndex).components) {
                    for (ComponentModifierItem modifier2 : menuItemComponent.items) {
                        if (modifier2.selected) {
                            // For sandwich-only items the component itself is not listed, but its
                            // selected nested modifiers below still are.
                            if (!item.isSandwichOnly) {
                                if (!first) {
                                    modifiers.append(", ");
                                } else {
                                    first = false;
                                }
                                String locale = AppHelper.getInstance().getLocaleTag();
                                // Component names are chosen by locale tag: en-us gives English,
                                // fr gives French, and any other tag falls back to Arabic; the
                                // count shown is always 1.
                                modifiers.append(new StringBuilder().append(locale.equalsIgnoreCase("en-us") ? modifier2.name.getEnglish() : locale.equalsIgnoreCase("fr") ? modifier2.name.getFrench() : modifier2.name.getArabic()).append("(").append(PriceFormatter.localizeNumber(String.valueOf(1))).append(")").toString());
                            }
                            if (!modifier2.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : modifier2.modifierGroups) {
                                    for (int z = 0; z < modifierGroup.getModifierItems().size(); z++) {
                                        if (modifierGroup.getModifierItems().get(z).getAttributes().isSelected()) {
                                            if (!first) {
                                                modifiers.append(", ");
                                            } else {
                                                first = false;
                                            }
                                            modifiers.append(modifierGroup.getModifierItems().get(z).getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()) + "(" + PriceFormatter.localizeNumber(String.valueOf(modifierGroup.getModifierItems().get(z).getAttributes().getQuantity())) + ")");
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

        if (modifiers.toString().length() > 0) {
            modifierItems.setText(modifiers.toString());
            modifierItems.setVisibility(View.VISIBLE);

        } else {
            modifierItems.setVisibility(View.GONE);
        }

        StringBuilder ingrBuilder = new StringBuilder();
        if (item.getIngredients().size() > 0) {
            int c = 0;
            // The prefix is the translated remove string with its colons stripped plus a space,
            // followed by the deselected ingredient names; for example, Remove: with Onion and
            // Tomato deselected gives Remove Onion, Tomato.
            ingrBuilder.append(AppSessionStore.getInstance().translate("remove").replace(":", "") + " ");
            for (Ingredient ingredient : item.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    if (c > 0)
                        ingrBuilder.append(", ");
                    c++;
                    ingrBuilder.append(ingredient.getAttributes().getName());
                }
            }
            // c counts the deselected ingredients; if every ingredient is selected, only the
            // prefix was built, so the view is hidden rather than showing the prefix alone.
            if (c > 0) {
                ingredients.setText(ingrBuilder.toString());
                ingredients.setVisibility(View.VISIBLE);
            } else {
                ingredients.setVisibility(View.GONE);
            }
        } else {
            ingredients.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setPresenter(Object presenter) {
    }

    @Override
    public final void setCartExpiry() {
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void setupTranslations() {
    }

    @Override
    public final void showTotals(double subTotal, double discountAmount, double deliveryCharges, double vatTotal, double grandTotal, int totalItemsCount, ArrayList menuItems) {
    }

    @Override
    public final void showTitle(String title) {
    }

    @Override
    public final void showError(String error) {
    }

    @Override
    public final void showWarning(String warning) {

    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void showCurrency(String currency) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void showMessageDialog(String title, String message) {
    }

    @Override
    public final void showValidationErrors(ArrayList validationErrors) {
    }

    @Override
    public final void navigateToConfirmation() {
    }

    @Override
    public final void logEvent(String event, HashMap params, String eventType, double parsedDouble) {
    }

    @Override
    public final void clearCart2() {
    }

    @Override
    public final void refreshCart() {
    }

    /**
     * Returns no launcher, so any caller reaching this row through OrderView gets null.
     */
    @Override
    public final ActivityResultLauncher getOrderState() {
        return null;
    }

    @Override
    public final void showPromotions(ArrayList promotions) {

    }

    @Override
    public final void showHtmlMessage(SpannedString promoMessage, boolean logPromoEvent) {

    }

    @Override
    public final void showDiscount(double subTotal, String jsonObject) {

    }

    @Override
    public final void showNotice(String message) {


    }

    @Override
    public final void showLoyaltyPoints(double v) {

    }

    @Override
    public final void showPrayerTime(PrayerTime prayerTime) {

    }

    @Override
    public final void showTableName(String tableNumberName) {

    }

    @Override
    public final void showItemPrompt(String prompt, String title, double versionSort, String id) {

    }

    @Override
    public final void dismissDialogs() {
    }
}
