/*
 * Matches SDK values against the given store's id, with the variant fixed at construction choosing
 * how p1 is read. Variant 0 compares a string with store.id, 2 asks whether a modifier item lists
 * the store in excludedLocations, 3 filters a modifier group, and every other code compares a
 * number's Int value as text.
 */
package app.combo

import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Store

import java.util.ArrayList

internal class StoreExclusionFilter(private val variant: Int, private val store: Store?) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (variant) {
            0 -> {
                val id = p1 as String
                return id == store!!.id
            }
            1 -> {
                // toInt truncates, so 12.9 is compared as "12"; a null store throws at the !!
                // here.
                val id = (p1 as Number).toInt()
                return id.toString() == store!!.id
            }
            2 -> return invoke(p1 as ModifierItem)
            3 -> return invoke(p1 as ModifierGroup?)
            else -> {
                val id = (p1 as Number).toInt()
                return id.toString() == store!!.id
            }
        }
    }


    operator fun invoke(id: ModifierItem): Boolean {
        return id.attributes.excludedLocations.any { it.toString() == store!!.id }
    }

    operator fun invoke(g: ModifierGroup?): List<*> {
        // Without a store the result is empty, and the group is not checked for null.
        val currentStore = store ?: return ArrayList<Any>()
        val group = g!!
        val isListedForStore = group.excludedLocations.map { it.toString() }.any { it == currentStore.id }
        // Listed for this store: every modifier; otherwise only the items listed for it
        return if (isListedForStore) group.modifiers else group.modifierItems.filter { this(it) }
    }
}
