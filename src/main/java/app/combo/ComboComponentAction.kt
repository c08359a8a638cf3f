/*
 * Runs the suspend action on the components the presenter stores at componentIndex, and does
 * nothing when that index has no entry.
 */
package app.combo

import com.ixravel.solosdk.api.models.objects.MenuItemComponents

class ComboComponentAction(
    private val owner: ComboMealPresenter,
    private val componentIndex: Int,
    private val action: suspend (MenuItemComponents) -> Unit
) {
    suspend operator fun invoke() {
        val components = owner.componentsByIndex[componentIndex]
        if (components != null) {
            action(components)
        }
    }
}
