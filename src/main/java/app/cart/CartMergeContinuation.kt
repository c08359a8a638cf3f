/*
 * Merges an incoming menu item into an equal entry already in a cart list, or reports that none
 * was found. Each cart entry except the one at itemIndex is compared through a chain of stages:
 * modifier items, drinks, fries, visible modifier groups, unselected ingredients, then combos.
 * Every stage runs only while the shared mergedFlag is true, clears it, and sets it again only if
 * its own test passes. The first entry that passes all stages gets its quantity raised and the
 * loop stops, and the callback receives the final flag together with the same list object.
 */
package app.cart

import android.util.Pair
import androidx.compose.ui.platform.h_2
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import kotlin.jvm.internal.Ref
import translation.Translations

/**
 * Looks for an entry of [cartItems], other than the one at [itemIndex], that matches [menuItem]
 * (same id, selected modifiers, unselected ingredients and combo) and adds the quantity of
 * [menuItem] to it. [onMerged] receives whether a match was found together with the list.
 */
fun mergeCartItems(
    cartItems: ArrayList<MenuItem>,
    itemIndex: Int,
    menuItem: MenuItem,
    mergedFlag: Ref.BooleanRef,
    onMerged: (Pair<Boolean, ArrayList<MenuItem>>) -> Unit
) {
    for (item in cartItems) {
        // indexOf returns the index of the first equal entry, so both this skip and the later
        // quantity write target the first entry equal to item.
        if (itemIndex != cartItems.indexOf(item)) {
            if (menuItem.id == item.id) {

                // Index handed to the combo comparison; it stays 0 when no pair of selected
                // modifiers matches.
                var modifierIndex = 0;
                // The stage passes outright when both counts are zero; otherwise it passes once
                // any selected modifier of menuItem shares an id with a selected modifier of item.
                if (Translations.getModifierItemCount(menuItem) != 0 || Translations.getModifierItemCount(item) != 0) {
                    // number of compared cart modifiers that did not match, taken at the last match
                    var comparedCount = 0
                    for (modifierItem in h_2.A(menuItem)) {
                        modifierItem as ModifierItem
                        if (modifierItem.attributes.isSelected) {
                            for (existingModifierItem in h_2.A(item)) {
                                existingModifierItem as ModifierItem
                                if (existingModifierItem.attributes.isSelected && existingModifierItem.id == modifierItem.id) {
                                    mergedFlag.element = true
                                    // Example: menuItem selects X and Y, and item lists A then X,
                                    // both selected. For X, A misses (count 1) and X matches, so
                                    // modifierIndex is 1. For Y, A and X both miss (count 3) with
                                    // no match, so modifierIndex stays 1.
                                    modifierIndex = comparedCount
                                    break
                                }
                                // Counted for every non-matching cart modifier, selected or not,
                                // and never reset between outer iterations.
                                comparedCount += 1
                            }
                        }
                    }
                } else {
                    mergedFlag.element = true
                }

                if (mergedFlag.element) {
                    // Each later stage clears the flag first, so comparison continues only if that
                    // stage's own test passes.
                    mergedFlag.element = false
                    // Passes when both drink lists are empty, or when at least one selected drink
                    // of menuItem has the same id as a selected drink of item; the break leaves
                    // only the inner loop.
                    if (menuItem.drinks.modifierItems.isNotEmpty() || item.drinks.modifierItems.isNotEmpty()) {
                        for (drink in menuItem.drinks.modifierItems) {
                            if (drink.attributes.isSelected) {
                                for (existingDrink in item.drinks.modifierItems) {
                                    if (existingDrink.attributes.isSelected) {
                                        if (existingDrink.id == drink.id) {
                                            mergedFlag.element = true
                                            break
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        mergedFlag.element = true
                    }
                }

                if (mergedFlag.element) {
                    mergedFlag.element = false
                    // Same test as for drinks, applied to the fries lists.
                    if (menuItem.fries.modifierItems.isNotEmpty() || item.fries.modifierItems.isNotEmpty()) {
                        for (modifierItem in menuItem.fries.modifierItems) {
                            if (modifierItem.attributes.isSelected) {
                                for (existingModifierItem in item.fries.modifierItems) {
                                    if (existingModifierItem.attributes.isSelected) {
                                        if (existingModifierItem.id == modifierItem.id) {
                                            mergedFlag.element = true
                                            break
                                        }
                                    }

                                }
                            }

                        }
                    } else {
                        mergedFlag.element = true
                    }

                }

                if (mergedFlag.element) {
                    mergedFlag.element = false
                    // Compares groups unless both items have no modifier groups, in which case the
                    // stage passes.
                    if (!(menuItem.modifierGroups.isEmpty() && item.modifierGroups.isEmpty())) {
                        val menuItemSelectedModifiers = mutableMapOf<String, ModifierItem>()
                        val existingItemSelectedModifiers =
                            mutableMapOf<String, ModifierItem>()

                        // get all selected modifiers for menu item
                        for (modifierGroup in menuItem.modifierGroups) {
                            // Groups whose visibility initial value is "hidden", in any letter
                            // case, are left out on both sides.
                            if (modifierGroup.attributes.visibilityConfig?.initialValue != null && modifierGroup.attributes.visibilityConfig?.initialValue.equals(
                                    "hidden",
                                    true
                                )
                            ) {
                                continue
                            }

                            for (modifierItem in modifierGroup.modifierItems) {
                                if (modifierItem.attributes.isSelected) {
                                    // Keyed by modifier id, so a repeated id keeps the last
                                    // selected entry seen.
                                    menuItemSelectedModifiers[modifierItem.id] = modifierItem
                                }
                            }
                        }

                        for (modifierGroup in item.modifierGroups) {
                            if (modifierGroup.attributes.visibilityConfig?.initialValue != null && modifierGroup.attributes.visibilityConfig?.initialValue.equals(
                                    "hidden",
                                    true
                                )
                            ) {
                                continue
                            }
                            for (modifierItem in modifierGroup.modifierItems) {
                                if (modifierItem.attributes.isSelected) {
                                    existingItemSelectedModifiers[modifierItem.id] = modifierItem
                                }
                            }
                        }

                        // til now two hashmaps have all selected modifiers with their quantities
                        // check for similarity
                        mergedFlag.element =
                            if (menuItemSelectedModifiers.count() == existingItemSelectedModifiers.count()) {
                                (menuItemSelectedModifiers.keys.containsAll(existingItemSelectedModifiers.keys) && existingItemSelectedModifiers.keys.containsAll(
                                    menuItemSelectedModifiers.keys
                                ))

                            } else {
                                false
                            }


                        if (mergedFlag.element) {
                            for (possibleModifierKey in menuItemSelectedModifiers.keys) {
                                // The key sets are equal here, so both lookups find an entry; the
                                // stage fails at the first id whose quantities differ, such as 1
                                // against 2.
                                mergedFlag.element =
                                    (menuItemSelectedModifiers[possibleModifierKey]!!.attributes.quantity == existingItemSelectedModifiers[possibleModifierKey]!!.attributes.quantity)
                                if (!mergedFlag.element) {
                                    break
                                }
                            }
                        }
                    } else {
                        mergedFlag.element = true
                    }
                }

                if (mergedFlag.element) {


                    // Both items must leave out exactly the same ingredients.
                    mergedFlag.element = false

                    // check ingredients
                    if (menuItem.ingredients.isNotEmpty() || item.ingredients.isNotEmpty()) {
                        // if any ingredients not selected get their ids for menu item
                        val exitingItemUnSelectedIngredients = mutableSetOf<String>()
                        // The first set holds the unselected ids of menuItem, and this one holds
                        // those of item.
                        val currentItemUnSelectedIngredients = mutableSetOf<String>()
                        for (ingredient in menuItem.ingredients) {
                            if (!ingredient.attributes.isSelected) {
                                exitingItemUnSelectedIngredients.add(ingredient.id)
                            }
                        }

                        // if any ingredients not selected get their ids for cart item
                        for (ingredient in item.ingredients) {
                            if (!ingredient.attributes.isSelected) {
                                currentItemUnSelectedIngredients.add(ingredient.id)
                            }
                        }

                        // check with if both items have same ingredients which are not selected
                        mergedFlag.element =
                            (exitingItemUnSelectedIngredients.count() == currentItemUnSelectedIngredients.count() && exitingItemUnSelectedIngredients.containsAll(
                                currentItemUnSelectedIngredients
                            ) && currentItemUnSelectedIngredients.containsAll(
                                exitingItemUnSelectedIngredients
                            ))
                    } else {
                        mergedFlag.element = true
                    }
                }

                // When the earlier stages passed and both items are combos, the combo comparison
                // sets the flag. If it throws, the error is printed and the flag keeps the value
                // from the earlier stages.
                try {
                    // Runs only when both are combos; a combo paired with a non-combo keeps the
                    // flag from the earlier stages.
                    if (mergedFlag.element && menuItem.isCombo && item.isCombo) {
                        mergedFlag.element = CartHelper.areCombosEqual(
                            modifierIndex,
                            menuItem.combo,
                            item.combo
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Checked even when the ids differed, so such an entry is judged by the flag value
            // left by the previous entry or by the caller.
            if (mergedFlag.element) {
                // Example: an entry quantity of 2 plus an incoming 1 gives 3.
                val quantityNewOrder = item.attributes.quantity + menuItem.attributes.quantity
                cartItems[cartItems.indexOf(item)].attributes.quantity = quantityNewOrder
                // For an incoming upsell item, the incoming quantity is recorded in, or added to,
                // the entry's upsellQuantity.
                if (menuItem.attributes.isUpsell) {
                    // Example: an entry that is not yet upsell gets upsellQuantity equal to an
                    // incoming 2; an upsell entry holding 1 goes to 3.
                    if (!item.attributes.isUpsell) {
                        item.attributes.upsellQuantity = menuItem.attributes.quantity
                    } else {
                        item.attributes.upsellQuantity =
                            item.attributes.upsellQuantity + menuItem.attributes.quantity
                    }
                    item.attributes.isUpsell = true
                }
                // Only the first matching entry absorbs the quantity, and the flag stays true for
                // the callback.
                break
            }
        }
    }
    // When no entry merged, the flag is false, unless every entry was skipped (an empty list, or a
    // single entry at itemIndex), in which case it keeps the caller's value.
    onMerged(Pair(mergedFlag.element, cartItems))
}
