/*
 * Compares two SDK objects by attributes.displayOrder, or by displayOrder directly for
 * ComponentModifierItem, and returns the first minus the second, so a negative result means the
 * first displays earlier. The variant given at construction fixes which type both arguments are
 * cast to: allergens, ingredients, modifier items, modifier groups or component modifier items.
 */
package app.combo

import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

internal class DisplayOrderComparator(private val variant: Int) :
    Function2<Any, Any, Any> {
    /**
     * Arguments not of the variant's type throw ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        when (variant) {
            0 -> {
                val first = p1 as Allergen
                val second = p2 as Allergen
                // Example: display orders 3 and 7 give -4, so the first comes earlier; equal
                // orders give 0.
                return first.attributes.displayOrder - second.attributes.displayOrder
            }
            1 -> {
                val first = p1 as Ingredient
                val second = p2 as Ingredient
                return first.attributes.displayOrder - second.attributes.displayOrder
            }
            // Variants 2 and 5 reach the same modifier item comparison, and 3 shares the group
            // comparison with every code not matched above.
            2 -> return compareModifierItems(p1 as ModifierItem, p2 as ModifierItem)
            3 -> return compareModifierGroups(p1 as ModifierGroup, p2 as ModifierGroup)
            4 -> {
                val a = p1 as ComponentModifierItem
                val b = p2 as ComponentModifierItem
                return a.displayOrder - b.displayOrder
            }
            5 -> return compareModifierItems(p1 as ModifierItem, p2 as ModifierItem)
            else -> return compareModifierGroups(p1 as ModifierGroup, p2 as ModifierGroup)
        }
    }

    fun compareModifierItems(first: ModifierItem, second: ModifierItem): Int {
        return first.attributes.displayOrder - second.attributes.displayOrder
    }

    fun compareModifierGroups(first: ModifierGroup, second: ModifierGroup): Int {
        return first.attributes.displayOrder - second.attributes.displayOrder
    }

    /**
     * One shared instance per variant from 0 to 6; the _ALT instances behave exactly like their
     * counterparts without the suffix.
     */
    companion object {
        @JvmField
        val ALLERGEN_DISPLAY_ORDER: DisplayOrderComparator = DisplayOrderComparator(0)
        @JvmField
        val INGREDIENT_DISPLAY_ORDER: DisplayOrderComparator =
            DisplayOrderComparator(1)
        @JvmField
        val MODIFIER_ITEM_DISPLAY_ORDER: DisplayOrderComparator =
            DisplayOrderComparator(2)
        @JvmField
        val MODIFIER_GROUP_DISPLAY_ORDER: DisplayOrderComparator =
            DisplayOrderComparator(3)
        @JvmField
        val COMPONENT_DISPLAY_ORDER: DisplayOrderComparator = DisplayOrderComparator(4)
        @JvmField
        val MODIFIER_ITEM_DISPLAY_ORDER_ALT: DisplayOrderComparator =
            DisplayOrderComparator(5)
        @JvmField
        val MODIFIER_GROUP_DISPLAY_ORDER_ALT: DisplayOrderComparator =
            DisplayOrderComparator(6)
    }
}
