/*
 * Drives a combo-meal ordering screen. It holds the menu item being configured, checks that
 * required choices and modifier minimums are met, recomputes the price as selections change, and
 * re-evaluates visibility rules for modifier groups. The constructor registers the presenter with
 * the activity, which then calls these methods as the user moves through pages. Results go back
 * through callbacks (Function1, ComboCallback) or by writing straight into the activity's binding,
 * totalPrice and error views. The model objects under menuItem are changed in place: selection
 * flags, quantities and visibility initial values. menuItem must be assigned before checkMinimums,
 * changeQuantity or calculatePrice run, since they read it without a null check.
 */
package app.combo;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.h_2;
import androidx.fragment.app.Fragment;

import app.binding.ComboMealActivityBinding;
import app.cart.AppSessionStore;
import app.cart.Dependencies;
import app.combo3.ComboMealItem;
import app.combo3.ComboModifierItem;

import kotlin.collections.CollectionsKt;

import text.StringUtils;

import com.ixravel.combo.ComboMealActivity;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import translation.Translations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.MultiRootBinding;

import formatting.PriceFormatter;

/**
 * Presenter for the combo screen. Every method that reaches the UI casts view to
 * ComboMealActivity, so the view passed in must be that activity.
 */
public final class ComboMealPresenter implements ComboSelectionListener {
    /**
     * Stored as ComboScreen but cast to ComboMealActivity at each use, including in the
     * constructor.
     */
    public final ComboScreen view;

    /**
     * Nothing in this class assigns this field, so callers must set it before pricing or
     * validation. Its sizes, modifier groups, ingredients and combo lists are the state every
     * method reads and mutates.
     */
    public MenuItem menuItem;
    public MenuCategory menuCategory;
    /**
     * The constructor points dependencies, helper and dispatchers at one single Dependencies
     * instance.
     */
    public final Dependencies dependencies;
    public final Dependencies helper;
    public final Dependencies dispatchers;
    /**
     * Rows of the review page: the chosen size and the selected component items.
     */
    public final ArrayList<ComboModifierItem> items;
    /**
     * Maps a page position to the component shown there. It is read by onSelectedItem,
     * validateComponent, applyVisibilityRules and selectDefaults but never filled here, so a
     * missing key makes those methods return early or yield false.
     */
    public final HashMap<Integer, MenuItemComponents> componentsByIndex;
    /**
     * Returned by getSelectedSectionPosition; this class never writes it.
     */
    public int lastIndex;

    public final ArrayList selections;
    public final HashMap promptStates;
    /**
     * Index of the selected item per component id.
     */
    public final HashMap<String, Integer> selectedIndexes = new HashMap<>();

    /**
     * Group id to Boolean, written only by updateFreeState. true marks a group whose selected
     * modifiers are charged (no allowance, or allowance exceeded); false marks one still within
     * its free allowance.
     */
    public final HashMap groupFreeState;

    /**
     * Registering with the activity here means the presenter becomes usable from the view as soon
     * as it is built. That is also why the argument has to be a ComboMealActivity.
     */
    public ComboMealPresenter(ComboScreen comboMealView) {
        this.view = comboMealView;

        this.componentsByIndex = new HashMap();
        ((ComboMealActivity) comboMealView).setPresenter(this);

        this.items = new ArrayList();
        this.promptStates = new HashMap();
        this.selections = new ArrayList();
        this.dependencies = new Dependencies();
        this.helper = dependencies;
        this.dispatchers = dependencies;
        this.groupFreeState = new HashMap();
    }

    public final MenuItem getMealItem() {
        return menuItem;
    }

    public final HashMap<Integer, MenuItemComponents> getSelectedComboMealComponents() {
        return componentsByIndex;
    }

    public final int getSelectedSectionPosition() {
        return lastIndex;
    }

    /**
     * Delegates to calculatePrice, so it also refreshes the activity's total and the review page
     * label, not just returns the unit price.
     */
    public final double updatePrice(int index, MenuItem item) {
        return calculatePrice(index, item);
    }

    /**
     * Invokes onSizeIndex with the position of the selected size, or does nothing when menuItem is
     * null or no size is selected.
     */
    public final void updateSize(Function1 onSizeIndex) {
        onSelectedSize(onSizeIndex);
    }

    /**
     * Invokes the callback with the position of the selected item in the component at index, if
     * there is one.
     */
    public final void observe(int index, ComboCallback callback) {
        onSelectedItem(index, callback);
    }

    /**
     * Returns true when a combo modifier group is under its minimum; in that case an error has
     * already been shown.
     */
    public static final boolean hasMissingComponents(ComboMealPresenter comboMealPresenter) {
        return checkMinimums(comboMealPresenter);
    }

    /**
     * Check if there are minimums criteria not reached
     *
     * @return [boolean]
     */
    public static final boolean checkMinimums(ComboMealPresenter comboMealPresenter) {
        // Assumes menuItem is set, since menuItem.isCombo is read directly.
        MenuItem menuItem = comboMealPresenter.menuItem;
        boolean minimumNotReached = false;
        // Non-combo items fall through to the final return false, so they always pass this check.
        if (menuItem.isCombo) {
            // sizeIndex becomes the position of the selected size; if several are flagged the last
            // wins, and with none it stays 0. Example: sizes [S, M(selected), L] gives sizeIndex
            // 1, so combo.get(1) is checked.
            int sizeIndex = 0;
            int i = 0;
            for (ModifierItem modifierItem : comboMealPresenter.menuItem.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    sizeIndex = i;
                }
                i++;
            }
            if (comboMealPresenter.menuItem.isCombo) {
                // The combo list is read by size position, so it must have an entry for each size
                // index that can be selected.
                for (MenuItemComponents menuItemComponents : comboMealPresenter.menuItem.combo.get(sizeIndex).components) {
                    if (minimumNotReached) {
                        break;
                    }
                    // Only selected component items that carry at least one modifier group can
                    // fail a minimum, so only those are collected.
                    Collection itemsWithGroups = new ArrayList();
                    for (Object itemObject : menuItemComponents.items) {
                        ComponentModifierItem componentModifierItem = (ComponentModifierItem) itemObject;
                        if (componentModifierItem.selected) {
                            Collection<ModifierGroup> modifierGroups = componentModifierItem.modifierGroups;
                            if (!modifierGroups.isEmpty()) {
                                itemsWithGroups.add(itemObject);
                            }
                        }
                    }
                    // After a failure, continue skips the remaining items, and the outer loop then
                    // breaks on its next pass, so at most one error is shown.
                    for (Object componentObject : (List) itemsWithGroups) {
                        if (minimumNotReached) {
                            continue;
                        }
                        for (ModifierGroup next : ((ComponentModifierItem) componentObject).modifierGroups) {
                            List<ModifierItem> modifierItems = next.getModifierItems();
                            Collection selectedItems = new ArrayList();
                            for (Object modifierObject : modifierItems) {
                                if (((ModifierItem) modifierObject).getAttributes().isSelected()) {
                                    selectedItems.add(modifierObject);
                                }
                            }
                            Iterator selectedIterator = ((List) selectedItems).iterator();
                            // Running count over the group's selected modifiers; each
                            // Translations.countQuantity result becomes the new running value
                            // before the comparison with the group minimum.
                            int quantity = 0;
                            while (selectedIterator.hasNext()) {
                                quantity = Translations.countQuantity((ModifierItem) selectedIterator.next(), quantity);
                            }
                            // Hidden groups are not filtered out here, unlike in
                            // validateComponent, so a group's minimum counts whatever its
                            // visibility.
                            if (quantity < next.getAttributes().getMinimum()) {
                                // (x) is replaced by the group's minimum and (y) by its name. If
                                // the translation keeps the text shown, minimum 2 for group Sauces
                                // reads "Minimum number of extras 2 not reached for Sauces".
                                String translation = Translations.getTranslation("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)", "getInstance().getTransla\u2026                        )");
                                String value = next.getAttributes().getName();
                                String value2 = StringUtils.replace(StringUtils.replace(translation, "(x)", String.valueOf(next.getAttributes().getMinimum())), "(y)", value);
                                ((ComboMealActivity) comboMealPresenter.view).showError(value2);
                                // Setting the flag and breaking stops this group loop; the flag
                                // then cuts the item and component loops short.
                                minimumNotReached = true;
                                break;
                            }
                        }
                    }
                }
                // true here means a minimum was missed and the error message is already on screen.
                return minimumNotReached;
            }
        }
        return false;
    }

    /**
     * Change quantity for main item
     *
     * @param increment [boolean] true if adding / false if removing
     */
    public final void changeQuantity(boolean increment) {
        // Quantity never drops below 1: a decrement is applied only when the quantity is not 1.
        // Example: 3 with increment false becomes 2, while 1 with increment false stays 1.
        if (increment || menuItem.getAttributes().getQuantity() == 1) {
            if (increment) {
                menuItem.getAttributes().setQuantity(menuItem.getAttributes().getQuantity() + 1);
            }
        } else {
            menuItem.getAttributes().setQuantity(menuItem.getAttributes().getQuantity() - 1);
        }

        int quantity = menuItem.getAttributes().getQuantity();
        // A null binding means the activity has no views yet; the buttons are then left alone, but
        // the price is still recomputed below.
        ComboMealActivityBinding binding = ((ComboMealActivity) this.view).binding;
        if (binding != null) {
            // The minus button is disabled exactly at 1, matching the floor enforced above.
            boolean enabled = quantity != 1;
            AppCompatImageButton minusButton = binding.minusButton;
            minusButton.setFocusable(enabled);
            minusButton.setClickable(quantity != 1);
            // At quantity 1 the minus icon gets the fixed colour; otherwise it gets the session's
            // main colour.
            int color = quantity == 1 ? Color.parseColor("#BEBEBE") : Color.parseColor(AppSessionStore.getInstance().getColorMain());
            PorterDuff.Mode modeSrcIn = PorterDuff.Mode.SRC_IN;
            binding.minusButton.setColorFilter(color, modeSrcIn);
            binding.quantityText.setText(PriceFormatter.formatQuantity(String.valueOf(quantity)));
        }
        // Recomputes the total so the shown price follows the new quantity, since calculatePrice
        // multiplies by the item quantity.
        calculatePrice(-1, menuItem);
    }

    /**
     * Validate select item for first radio list on components
     */
    public final void onSelectedItem(int index, ComboCallback callback) {
        // Without a component at this position nothing happens: no callback and no error.
        MenuItemComponents menuItemComponents = (MenuItemComponents) this.componentsByIndex.get(index);
        if (menuItemComponents != null) {
            Iterable items = menuItemComponents.items;
            Iterator it = items.iterator();
            Object found;
            // Linear search for the first selected item; found stays null when none is selected,
            // and the method then returns without calling back.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (((ComponentModifierItem) found).selected) {
                    break;
                }
            }
            ComponentModifierItem componentModifierItem = (ComponentModifierItem) found;
            if (componentModifierItem != null) {
                if (componentModifierItem.selected) {
                    ((ComboMealActivity) this.view).clearSelectionError();
                    // The callback gets the item's position in the component list. Example: items
                    // [A, B(selected), C] gives 1.
                    callback.invoke(Integer.valueOf(menuItemComponents.items.indexOf(componentModifierItem)));
                } else {
                    ((ComboMealActivity) this.view).showSelectionRequired();
                }
            }
        }
    }

    /**
     * Validate select item for sizes radio list on components
     */
    public final void onSelectedSize(Function1 onSizeIndex) {
        // A null menuItem means no size can be checked, so neither the callback nor an error is
        // produced.
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            List<ModifierItem> modifierItems = menuItem.getSizes().getModifierItems();
            Iterator it2 = modifierItems.iterator();
            Object found;
            // Finds the first size flagged as selected; with none selected found is null and
            // nothing further happens.
            while (true) {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                found = it2.next();
                if (((ModifierItem) found).getAttributes().isSelected()) {
                    break;
                }
            }

            ModifierItem modifierItem = (ModifierItem) found;
            if (modifierItem != null) {
                if (modifierItem.getAttributes().isSelected()) {
                    ((ComboMealActivity) this.view).clearSelectionError();
                    int iIndexOf = menuItem.getSizes().getModifierItems().indexOf(modifierItem);
                    // Passes the selected size's position. Example: sizes [S, M, L(selected)]
                    // gives 2.
                    onSizeIndex.invoke(Integer.valueOf(iIndexOf));
                } else {
                    ((ComboMealActivity) this.view).showSelectionRequired();
                }
            }
        }
    }

    /**
     * Calculate price of main item based on selected modifiers / components
     *
     * @param item [MenuItem]
     */
    public final double calculatePrice(int index, MenuItem item) {
        // The pricing store key is used only when an order store is set; otherwise getPrice is
        // called with null.
        Store orderStore = AppSessionStore.getInstance().getOrderStore();
        double priceToUse = item.getPrice(orderStore != null ? Translations.getPricingStoreKey() : null);
        // size picks which combo entry is priced later; it stays 0 unless a selected entry is
        // found in the loop below.
        int size = 0;

        // Once the item has selected modifiers, the base price is dropped (unless promoted) and
        // the first selected entry of this iterator supplies both the price and the size position.
        if (Translations.countSelectedModifiers(item) > 0) {
            MenuItem menuItem = this.menuItem;
            // The promotion flag comes from the presenter's own menuItem, not from the item
            // argument, so the two should be the same object.
            if (!menuItem.getIsPromotion()) {
                priceToUse = 0.0;
            }

            // Counts entries until the first selected one. Example: [x, y(selected), z] sets size
            // to 1 and folds y's price in through Translations.addModifierPrice; the break stops
            // later entries from counting.
            int position = 0;
            Iterator sizes = h_2.A(item);
            while (sizes.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) sizes.next();
                if (modifierItem.getAttributes().isSelected()) {
                    size = position;
                    priceToUse = Translations.addModifierPrice(modifierItem, priceToUse);
                    break;
                }
                position++;
            }
        }

        // Every selected entry of each of these two sequences adds to the price.
        Iterator options = h_2.o(item);
        while (options.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) options.next();
            if (modifierItem.getAttributes().isSelected()) {
                priceToUse = Translations.addModifierPrice(modifierItem, priceToUse);
            }
        }

        Iterator extras = h_2.y(item);
        while (extras.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) extras.next();
            if (modifierItem.getAttributes().isSelected()) {
                priceToUse = Translations.addModifierPrice(modifierItem, priceToUse);
            }
        }

        // Top-level modifier groups whose visibility initialValue is "hidden" (any case) add
        // nothing to the price, even if items inside are still flagged selected.
        for (ModifierGroup modGroup : item.getModifierGroups()) {

            VisibilityConfig visibilityConfig = modGroup.getAttributes().getVisibilityConfig();
            boolean hidden = false;
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null) {
                if (StringUtils.equalsIgnoreCase(visibilityConfig.getInitialValue(), "hidden", true)) {
                    hidden = true;
                }
            }

            if (!hidden) {

                // freeUsed counts units already covered by this group's free allowance; it
                // restarts at 0 for every group.
                int freeUsed = 0;

                modGroup.getAttributes().getFreeModifiersCount();

                for (ModifierItem modifierItem2 : modGroup.getModifierItems()) {
                    if (modifierItem2.getAttributes().isSelected()) {
                        // While the allowance has room, a selected modifier is free up to the
                        // allowance. Crossing it charges only the excess units and pins freeUsed
                        // at the allowance, so later modifiers take the full-price branch.
                        if (modGroup.getAttributes().getFreeModifiersCount() > 0 && freeUsed < modGroup.getAttributes().getFreeModifiersCount()) {
                            int countQuantity = Translations.countQuantity(modifierItem2, freeUsed);
                            if (countQuantity < modGroup.getAttributes().getFreeModifiersCount()) {
                                freeUsed += modifierItem2.getAttributes().getQuantity();

                                modGroup.getAttributes().getFreeModifiersCount();
                            } else {
                                int newFreeUsed = modGroup.getAttributes().getFreeModifiersCount();
                                freeUsed = newFreeUsed;
                                priceToUse += modifierItem2.getAttributes().getPrice() * (countQuantity - modGroup.getAttributes().getFreeModifiersCount());
                            }
                        } else {
                            // Groups with no allowance, or whose allowance is used up, charge
                            // price times quantity for each selected modifier.
                            priceToUse += modifierItem2.getAttributes().getPrice() * modifierItem2.getAttributes().getQuantity();
                        }
                    }
                }

                if (freeUsed == 0) {
                    modGroup.getAttributes().getFreeModifiersCount();
                }
            }
        }

        // Selected ingredients add their flat price once; their quantity is not applied.
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                priceToUse += ingredient.getAttributes().getPrice();
            }
        }

        // Any exception while walking the combo (for instance from combo.get(size)) is printed and
        // swallowed. The price summed so far is kept, and the display update below still runs.
        try {
            if (item.isCombo) {
                // Uses the size position found above, so the component prices follow the chosen
                // size.
                for (MenuItemComponents menuItemComponents : item.combo.get(size).components) {
                    for (ComponentModifierItem componentModifierItem : menuItemComponents.items) {
                        if (componentModifierItem.selected) {
                            // For sandwich-only items the component's own price is skipped, but
                            // its selected modifiers are still charged below.
                            if (!item.isSandwichOnly) {
                                priceToUse += componentModifierItem.price;
                            }

                            if (!componentModifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                    int freeUsed = 0;

                                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                        if (modifierItem.getAttributes().isSelected()) {
                                            if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeUsed < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                                // Example with allowance 2: A with quantity 1 gives
                                                // newFreeUsed 1, which is below 2, so it is free and
                                                // freeUsed becomes 1. B with quantity 3 gives 4, so
                                                // 2 units are charged and freeUsed becomes 2. C then
                                                // fails the room check and is charged in full.
                                                int newFreeUsed = modifierItem.getAttributes().getQuantity() + freeUsed;
                                                // Strict less-than: a modifier that exactly fills
                                                // the allowance goes to the else branch, is charged
                                                // price times 0, and pins freeUsed. Example:
                                                // allowance 2 and quantity 2 cost nothing.
                                                if (newFreeUsed < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                                    freeUsed = freeUsed + modifierItem.getAttributes().getQuantity();
                                                } else {
                                                    int free = modifierGroup.getAttributes().getFreeModifiersCount();
                                                    freeUsed = free;
                                                    priceToUse += modifierItem.getAttributes().getPrice() * (newFreeUsed - modifierGroup.getAttributes().getFreeModifiersCount());
                                                }
                                            } else {
                                                priceToUse += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The displayed total is unit price times item quantity. Example: unit 7.50 with quantity
        // 2 shows 15.0 and stores it in totalPrice, while the method returns 7.50.
        double notRoundedPrice = item.getAttributes().getQuantity() * priceToUse;
        ComboMealActivity comboMealActivity = (ComboMealActivity) this.view;
        ComboMealActivityBinding binding = comboMealActivity.binding;
        if (binding != null) {
            // totalPrice is only refreshed when the binding exists; before that the activity keeps
            // its previous value.
            comboMealActivity.totalPrice = notRoundedPrice;
            // The label is updated only while the current pager page is the review fragment, whose
            // icon view is cast to TextView to show the total.
            Fragment fragment = ((ComboMealItem) comboMealActivity.comboItems.get(binding.viewPager.getCurrentItem())).fragment;
            if (fragment instanceof ComboMealReviewFragment) {
                MultiRootBinding multiRootBinding = ((ComboMealReviewFragment) fragment).binding;
                TextView textView = null;
                if (multiRootBinding != null) {
                    textView = (TextView) multiRootBinding.icon;
                }

                if (textView != null) {
                    CharSequence formatPrice = PriceFormatter.formatPrice(notRoundedPrice);
                    textView.setText(formatPrice);
                }

            }
        }

        // Returns the per-unit price, not the quantity-multiplied total.
        return priceToUse;
    }

    /**
     * Validate a component has items selected
     *
     * @param index position of the parent
     * @return [boolean]
     */
    public final boolean validateComponent(int index) {
        // No component at this position counts as invalid, with no error shown.
        MenuItemComponents menuItemComponents = (MenuItemComponents) this.componentsByIndex.get(index);
        if (menuItemComponents == null) {
            return false;
        }
        List<ComponentModifierItem> componentModifierItems = menuItemComponents.items;
        // selected ends true only when at least one item is selected; an empty list or no selected
        // item returns false silently.
        boolean selected = true;
        if (componentModifierItems.isEmpty()) {
            selected = false;
        } else {
            Iterator<ComponentModifierItem> it = componentModifierItems.iterator();
            while (true) {
                if (!it.hasNext()) {
                    selected = false;
                    break;
                }
                if (it.next().selected) {
                    break;
                }
            }
        }

        if (!selected) {
            return false;
        }
        // Only the first selected item's modifier groups are validated; other selected items in
        // the same component are not checked.
        Iterable items = menuItemComponents.items;
        Iterator it2 = items.iterator();
        Object found;
        while (true) {
            if (!it2.hasNext()) {
                found = null;
                break;
            }
            found = it2.next();
            if (((ComponentModifierItem) found).selected) {
                break;
            }
        }
        ComponentModifierItem componentModifierItem = (ComponentModifierItem) found;
        if (componentModifierItem != null) {
            // A group counts as visible when it has no visibility config, no initialValue, or an
            // initialValue other than "hidden" (any case); hidden groups cannot block validation.
            Collection visibleGroups = new ArrayList();
            for (Object groupObject : componentModifierItem.modifierGroups) {
                ModifierGroup modifierGroup = (ModifierGroup) groupObject;
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue() != null) {
                    if (!StringUtils.equalsIgnoreCase(visibilityConfig.getInitialValue(), "hidden", true)) {
                        visibleGroups.add(groupObject);
                    }
                } else {
                    visibleGroups.add(groupObject);
                }
            }
            Iterator it3 = ((List) visibleGroups).iterator();
            while (it3.hasNext()) {
                ModifierGroup modifierGroup2 = (ModifierGroup) it3.next();
                int size = 0;
                for (ModifierItem modifierItem : modifierGroup2.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        size = Translations.countQuantity(modifierItem, size);
                    }
                }
                // The first visible group below its minimum shows the error and ends validation,
                // so only one message appears.
                if (size < modifierGroup2.getAttributes().getMinimum()) {
                    String translation = Translations.getTranslation("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)", "getInstance().getTransla\u2026                        )");
                    String value = modifierGroup2.getAttributes().getName();
                    String value2 = StringUtils.replace(StringUtils.replace(translation, "(x)", String.valueOf(modifierGroup2.getAttributes().getMinimum())), "(y)", value);
                    ((ComboMealActivity) this.view).showError(value2);
                    return false;
                }
            }
        }
        // Reaching here means a selection exists and every visible group met its minimum, so this
        // is true.
        return selected;
    }

    /**
     * Evaluate all visibility rules
     */
    public final void applyVisibilityRules(List listModifierGroups, int position, Function1 onApplied) {
        // With no menuItem nothing is evaluated and onApplied is not invoked.
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            for (ModifierGroup modifierGroup : (List<ModifierGroup>) listModifierGroups) {
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null) {
                    List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                    // Only the first rule of a group's config is evaluated; later rules in the
                    // list are ignored.
                    if (rules != null && rules.size() > 0) {
                        // Reset for each group, so counts from one group's evaluation do not carry
                        // into the next.
                        int size = 0;
                        VisibilityConfigRule rule = rules.get(0);
                        if (rule.getTargetType() != null) {
                            String ruleTargetId = rule.getTargetId();
                            if (ruleTargetId != null && ruleTargetId.length() != 0) {
                                // position picks the component whose items are checked against the
                                // rule target.
                                MenuItemComponents selectedComponents = (MenuItemComponents) this.componentsByIndex.get(position);
                                if (selectedComponents != null) {
                                    ArrayList<ComponentModifierItem> componentItems = selectedComponents.items;
                                    if (componentItems != null && !componentItems.isEmpty()) {
                                        boolean targetsComponentItem = false;
                                        for (ComponentModifierItem componentModifierItem : componentItems) {
                                            if (Intrinsics.areEqual(componentModifierItem.id, rule.getTargetId())) {
                                                targetsComponentItem = true;
                                                break;
                                            }
                                        }
                                        // a rule pointing at an item of the selected component ends the evaluation
                                        if (targetsComponentItem) {
                                            // This break leaves the loop over all groups, so the
                                            // groups after this one are not evaluated; onApplied
                                            // still receives the list.
                                            break;
                                        }
                                    }
                                }
                            }
                            // For a modifier-group target, the other group with that id decides.
                            // If targetIs is "selected", this group is visible ("") when the
                            // target has at least one selected item and hidden otherwise. Any
                            // other targetIs leaves visibility unchanged.
                            if (StringUtils.equalsIgnoreCase(rule.getTargetType(), "modifier-group", true)) {
                                for (ModifierGroup modGroup : (List<ModifierGroup>) listModifierGroups) {
                                    if (!Intrinsics.areEqual(modifierGroup.getId(), modGroup.getId())
                                            && Intrinsics.areEqual(rule.getTargetId(), modGroup.getId())) {
                                        if (rule.getTargetIs() != null && StringUtils.equalsIgnoreCase(rule.getTargetIs(), "selected", true)) {
                                            for (ModifierItem modifierItem : modGroup.getModifierItems()) {
                                                if (modifierItem.getAttributes().isSelected()) {
                                                    size++;
                                                }
                                            }
                                            if (size > 0) {
                                                Translations.setVisibility(modifierGroup, "");
                                            } else {
                                                Translations.setVisibility(modifierGroup, "hidden");
                                            }
                                        }
                                        // Only the first matching group is used, and the continue
                                        // below skips the modifier branch for this group.
                                        break;
                                    }
                                }
                                continue;
                            }
                            if (StringUtils.equalsIgnoreCase(rule.getTargetType(), "modifier", true)) {
                                // Collects ids of selected modifiers from every other group in the
                                // list; the group's own items are excluded so it cannot target
                                // itself.
                                HashSet hashSet = new HashSet();
                                for (ModifierGroup modifierGroup2 : (List<ModifierGroup>) listModifierGroups) {
                                    if (!Intrinsics.areEqual(modifierGroup.getId(), modifierGroup2.getId())) {
                                        for (ModifierItem modifierItem : modifierGroup2.getModifierItems()) {
                                            if (modifierItem.getAttributes().isSelected()) {
                                                String id = modifierItem.getId();
                                                hashSet.add(id);
                                            }
                                        }
                                    }
                                }
                                // Example: the rule targets modifier m with targetIs "selected".
                                // If m is selected elsewhere, the group is shown; if targetIs is
                                // anything else, it is hidden. If m is not selected at all, the
                                // group is hidden whenever the target id is non-empty.
                                if (rule.getTargetId() != null && hashSet.contains(rule.getTargetId())) {
                                    if (rule.getTargetIs() != null && StringUtils.equalsIgnoreCase(rule.getTargetIs(), "selected", true)) {
                                        Translations.setVisibility(modifierGroup, "");
                                    } else {
                                        Translations.setVisibility(modifierGroup, "hidden");
                                    }
                                } else {
                                    String targetId = rule.getTargetId();
                                    if (targetId != null && targetId.length() > 0) {
                                        Translations.setVisibility(modifierGroup, "hidden");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The callback receives the same list object, with visibility changed in place.
            onApplied.invoke(listModifierGroups);
        }
    }

    /**
     * Evaluate visibility rules across all components
     */
    public final void resolveVisibility(MenuItemComponents menuItemComponents) {
        // Unlike applyVisibilityRules, this walks every item of the component, not just the
        // selected one, and there is no callback; results are written straight onto each group's
        // config.
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            for (ComponentModifierItem componentModifierItem : menuItemComponents.items) {
                for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null) {
                        List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                        if (rules != null && !rules.isEmpty()) {
                            VisibilityConfigRule modifierRule = rules.get(0);
                            if (modifierRule.getTargetType() != null && modifierRule.getTargetId() != null) {
                                String ruleTargetId = modifierRule.getTargetId();
                                // Rules whose target is the component item that owns the group are
                                // skipped.
                                if (ruleTargetId != null && ruleTargetId.length() != 0
                                        && !Intrinsics.areEqual(componentModifierItem.id, modifierRule.getTargetId())) {
                                    String ruleTargetType = modifierRule.getTargetType();
                                    // Lower-casing with Locale.ROOT keeps the type comparison
                                    // independent of the device locale.
                                    String targetType = ruleTargetType.toLowerCase(Locale.ROOT);
                                    if (Intrinsics.areEqual(targetType, "modifier-group")) {

                                        for (ModifierGroup modGroup : componentModifierItem.modifierGroups) {
                                            // This size-group test does not depend on modGroup, so
                                            // when the rule targets the sizes group it is decided
                                            // on the first pass and the loop breaks.
                                            if (!Intrinsics.areEqual(modifierGroup.getId(), menuItem.getSizes().getId())
                                                    && Intrinsics.areEqual(modifierRule.getTargetId(), menuItem.getSizes().getId())) {
                                                String ruleTargetIs = modifierRule.getTargetIs();
                                                String mustBeSelected = ruleTargetIs != null ? ruleTargetIs.toLowerCase(Locale.ROOT) : null;
                                                if (Intrinsics.areEqual(mustBeSelected, "selected")) {
                                                    int countSelected = 0;
                                                    Iterable sizeItems = menuItem.getSizes().getModifierItems();
                                                    Iterator it2 = sizeItems.iterator();
                                                    while (it2.hasNext()) {
                                                        if (((ModifierItem) it2.next()).getAttributes().isSelected()) {
                                                            // The count can only go negative through int
                                                            // overflow; that path calls the overflow helper, and
                                                            // throw null ends it in any case.
                                                            if (++countSelected < 0) {
                                                                PriceFormatter.throwCountOverflow();
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                    VisibilityConfig visibilityConfig2 = modifierGroup.getAttributes().getVisibilityConfig();
                                                    // An empty initialValue makes the group visible and
                                                    // "hidden" hides it. Example: no size selected gives
                                                    // "hidden".
                                                    String initialValue = countSelected > 0 ? "" : "hidden";

                                                    visibilityConfig2.setInitialValue(initialValue);
                                                }

                                                break;
                                            }

                                            // Otherwise the target must be another group of the
                                            // same component item, and its selected modifiers
                                            // decide visibility the same way.
                                            if (!Intrinsics.areEqual(modifierGroup.getId(), modGroup.getId())
                                                    && Intrinsics.areEqual(modifierRule.getTargetId(), modGroup.getId())) {
                                                String ruleTargetIs = modifierRule.getTargetIs();
                                                String targetIs = ruleTargetIs != null ? ruleTargetIs.toLowerCase(Locale.ROOT) : null;
                                                if (Intrinsics.areEqual(targetIs, "selected")) {

                                                    int selectedSize = 0;
                                                    Iterable iterable = modGroup.getModifierItems();
                                                    Iterator it = iterable.iterator();
                                                    while (it.hasNext()) {
                                                        if (((ModifierItem) it.next()).getAttributes().isSelected()) {
                                                            if (++selectedSize < 0) {
                                                                PriceFormatter.throwCountOverflow();
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                    VisibilityConfig visibilityConfig2 = modifierGroup.getAttributes().getVisibilityConfig();
                                                    String initialValue = selectedSize > 0 ? "" : "hidden";
                                                    visibilityConfig2.setInitialValue(initialValue);
                                                }

                                                break;
                                            }
                                        }
                                        continue;
                                    }
                                    if (Intrinsics.areEqual(targetType, "modifier")) {
                                        // For a modifier target the id set pools the selected
                                        // sizes, the selected modifiers of the item's other groups
                                        // and the selected items of the whole component. A match
                                        // anywhere in those counts.
                                        HashSet hashSet = new HashSet();

                                        Iterable modifierItems = menuItem.getSizes().getModifierItems();

                                        List selectedSizes = new ArrayList();
                                        for (Object sizeObject : modifierItems) {
                                            ModifierItem modifierItem = (ModifierItem) sizeObject;
                                            if (modifierItem.getAttributes().isSelected()) {
                                                selectedSizes.add(sizeObject);
                                            }
                                        }
                                        // collectionSizeOrDefault presizes the id list to the
                                        // source's size, or 10 when the source is not a
                                        // Collection.
                                        Collection itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedSizes, 10));
                                        for (ModifierItem item3 : (List<ModifierItem>) selectedSizes) {
                                            itemIds.add(item3.getId());
                                        }
                                        hashSet.addAll(itemIds);
                                        Iterable componentModifierItemModGroups = componentModifierItem.modifierGroups;

                                        Collection otherGroups = new ArrayList();
                                        for (Object groupObject : componentModifierItemModGroups) {
                                            ModifierGroup group = (ModifierGroup) groupObject;
                                            if (!Intrinsics.areEqual(group.getId(), modifierGroup.getId())) {
                                                otherGroups.add(groupObject);
                                            }
                                        }

                                        if (!otherGroups.isEmpty()) {
                                            List otherItems = new ArrayList();

                                            for (ModifierGroup modifierGroup3 : (List<ModifierGroup>) otherGroups) {
                                                CollectionsKt.addAll(otherItems, modifierGroup3.getModifierItems());
                                            }

                                            Collection selectedOtherItems = new ArrayList();
                                            for (Object otherObject : otherItems) {
                                                if (((ModifierItem) otherObject).getAttributes().isSelected()) {
                                                    selectedOtherItems.add(otherObject);
                                                }
                                            }
                                            Collection otherIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedOtherItems, 10));
                                            for (ModifierItem item4 : (List<ModifierItem>) selectedOtherItems) {
                                                otherIds.add(item4.getId());
                                            }

                                            hashSet.addAll(otherIds);
                                        }

                                        Iterable componentItems = menuItemComponents.items;

                                        List selectedComponentItems = new ArrayList();
                                        for (Object componentObject : componentItems) {
                                            ComponentModifierItem componentItem = (ComponentModifierItem) componentObject;

                                            if (componentItem.selected) {
                                                selectedComponentItems.add(componentObject);
                                            }
                                        }
                                        Collection componentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedComponentItems, 10));

                                        for (ComponentModifierItem item : (List<ComponentModifierItem>) selectedComponentItems) {
                                            componentIds.add(item.id);
                                        }
                                        hashSet.addAll(componentIds);

                                        // Same decision as in applyVisibilityRules. If the target
                                        // is selected, targetIs "selected" shows the group and
                                        // anything else hides it. If the target is absent, a
                                        // non-empty target id hides it.
                                        if (modifierRule.getTargetId() != null && hashSet.contains(modifierRule.getTargetId())) {

                                            if (modifierRule.getTargetIs() != null && StringUtils.equalsIgnoreCase(modifierRule.getTargetIs(), "selected", true)) {
                                                Translations.setVisibility(modifierGroup, "");
                                            } else {
                                                Translations.setVisibility(modifierGroup, "hidden");
                                            }

                                        } else {
                                            String targetId = modifierRule.getTargetId();
                                            if (targetId != null && targetId.length() > 0) {
                                                Translations.setVisibility(modifierGroup, "hidden");
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Validate modifiers that have selected by default
     *
     * @param index     [int]
     * @param itemIndex [int]
     */
    public final void selectDefaults(int index, int itemIndex) {
        // Without a component at this position the call does nothing; itemIndex must be a valid
        // position in its items list.
        MenuItemComponents menuItemComponents = (MenuItemComponents) this.componentsByIndex.get(index);
        if (menuItemComponents != null) {
            ComponentModifierItem selectedComboComponentItem = menuItemComponents.items.get(itemIndex);
            if (selectedComboComponentItem.modifierGroups.size() > 0) {
                // Every modifier of every group is first cleared to quantity 0 and unselected, so
                // defaults are applied to a clean slate and earlier picks do not survive.
                Iterable modifierGroups = selectedComboComponentItem.modifierGroups;
                for (Object groupObject : modifierGroups) {
                    List<ModifierItem> modifierItems = ((ModifierGroup) groupObject).getModifierItems();
                    for (ModifierItem modifierItem : modifierItems) {
                        modifierItem.getAttributes().setQuantity(0);
                        modifierItem.getAttributes().setSelected(false);
                    }
                }

                for (ModifierGroup modifierGroup : selectedComboComponentItem.modifierGroups) {
                    Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();
                    // Only groups with a minimum above zero get defaults; optional groups stay
                    // fully cleared.
                    if (modifierGroup.getAttributes().getMinimum() > 0) {
                        if (defaultModifiers.size() > 0) {
                            int size = modifierGroup.getModifierItems().size();
                            int selectedCount = 0;
                            for (int i = 0; i < size; i++) {
                                ModifierItem modifierItem = (ModifierItem) modifierGroup.getModifierItems().get(i);
                                // Default ids are selected in list order, capped at the group
                                // maximum. Example: maximum 1, defaults {a, c} and items [a, b, c]
                                // select only a.
                                if (selectedCount < modifierGroup.getAttributes().getMaximum() && defaultModifiers.contains(modifierItem.getId())) {
                                    modifierItem.getAttributes().setSelected(true);
                                    selectedCount++;
                                }
                            }
                        } else {
                            // With no default ids, a minimum of exactly 1 auto-selects the group's
                            // first item, which requires the group to have at least one item.
                            if (modifierGroup.getAttributes().getMinimum() == 1) {
                                ((ModifierItem) modifierGroup.getModifierItems().get(0)).getAttributes().setSelected(true);
                            }
                        }
                    }
                }

            } else {
                // A component item with no modifier groups is marked unselected here.
                selectedComboComponentItem.selected = false;
            }
            // Writes the same object back at its position; the changes above were already made on
            // it in place.
            menuItemComponents.items.set(itemIndex, selectedComboComponentItem);
        }
    }

    /**
     * Records per visible group whether its selected modifiers are charged beyond the free allowance
     */
    public final void updateFreeState(ModifierGroup modifierGroup) {
        // Groups whose initialValue is "hidden" (any case) are skipped and keep whatever entry the
        // map already had.
        VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
        if (visibilityConfig == null || visibilityConfig.getInitialValue() == null
                || !StringUtils.equalsIgnoreCase(visibilityConfig.getInitialValue(), "hidden", true)) {
            Map freeState = this.groupFreeState;
            // A group with no free allowance is always recorded as charged (true).
            if (modifierGroup.getAttributes().getFreeModifiersCount() == 0) {
                String groupId = modifierGroup.getId();
                freeState.put(groupId, Boolean.valueOf(true));
            } else {
                int freeUsed = 0;

                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        // Each selected modifier overwrites the group's entry, so the last
                        // selected modifier decides the stored value unless the final check below
                        // replaces it.
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeUsed < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            int countQuantity = Translations.countQuantity(modifierItem, freeUsed);
                            // Here at-or-below the allowance counts as free (false). Going over
                            // records true and pins freeUsed at the allowance, so later modifiers
                            // hit the else branch, which records true.
                            if (countQuantity <= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                String groupId = modifierGroup.getId();
                                freeState.put(groupId, Boolean.valueOf(false));

                                freeUsed += modifierItem.getAttributes().getQuantity();
                            } else {
                                String groupId = modifierGroup.getId();
                                freeState.put(groupId, Boolean.valueOf(true));

                                freeUsed = modifierGroup.getAttributes().getFreeModifiersCount();
                            }
                        } else {
                            String groupId = modifierGroup.getId();
                            freeState.put(groupId, Boolean.valueOf(true));
                        }
                    }
                }

                // If no units were counted as free and the group has an allowance, the entry is
                // forced to false. Example: allowance 2 and nothing selected gives false.
                if (freeUsed == 0) {
                    if (modifierGroup.getAttributes().getFreeModifiersCount() > 0) {
                        String groupId = modifierGroup.getId();
                        freeState.put(groupId, Boolean.valueOf(false));
                    }

                }
            }
        }
    }
}
