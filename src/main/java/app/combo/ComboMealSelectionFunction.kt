/*
 * Maps one argument to a result according to kind: 0 converts a number to Int and returns Unit, 1
 * turns a number into its decimal string, 2 casts to a list, 3 returns a ModifierItem's id, and
 * any other kind refreshes a ComboMealActivity. The companion holds shared instances for kinds 0
 * to 3.
 */
package app.combo

import com.ixravel.combo.ComboMealActivity
import com.ixravel.solosdk.api.models.objects.ModifierItem

/**
 * Single-argument callback whose behaviour is chosen by [kind].
 */
class ComboMealSelectionFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as Number).toInt()
                Unit
            }
            1 -> (value as Number).toInt().toString()
            2 -> value as List<*>
            3 -> (value as ModifierItem).id
            else -> {
                (value as ComboMealActivity).refreshScreen()
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val IGNORE_POSITION = ComboMealSelectionFunction(0)

        @JvmField
        val POSITION_TO_STRING = ComboMealSelectionFunction(1)

        @JvmField
        val FORMAT_LIST = ComboMealSelectionFunction(2)

        @JvmField
        val MODIFIER_ID = ComboMealSelectionFunction(3)
    }
}
