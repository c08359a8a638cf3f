package app.combo

import com.ixravel.solosdk.api.models.objects.ModifierGroup

/**
 * Callback from the combo presenter that updates the fragment's adapters: the selected index
 * of the component adapter, or the modifier groups of the detail sheet.
 */
class ComboCallback(
    private val fragment: ComboMealFragment,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * Type 0 only sets the index, type 1 also redraws the list, and any other type expects a list
     * of modifier groups. A value of the wrong kind throws on the cast.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> selectIndex((value as Number).toInt())
            1 -> selectIndexAndRefresh((value as Number).toInt())
            else -> {
                @Suppress("UNCHECKED_CAST")
                updateGroups(value as List<ModifierGroup>)
            }
        }
    }

    /**
     * This does nothing before the adapter exists. No redraw is requested here.
     */
    fun selectIndex(selectedIndex: Int) {
        val adapter = fragment.modifierAdapter
        adapter?.selectedIndex = selectedIndex
    }

    fun selectIndexAndRefresh(selectedIndex: Int) {
        val adapter = fragment.modifierAdapter
        if (adapter != null) {
            adapter.selectedIndex = selectedIndex
            adapter.notifyDataSetChanged()
        }
    }

    fun updateGroups(modifierGroups: List<ModifierGroup>) {
        fragment.groupAdapter?.updateItems(modifierGroups)
    }
}
