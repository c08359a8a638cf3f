/*
 * Binds fixed components to a suspend action, run later by invoke without arguments.
 */
package app.combo

import com.ixravel.solosdk.api.models.objects.MenuItemComponents

class ComponentInvokeAction(
    private val action: suspend (MenuItemComponents) -> Unit,
    private val components: MenuItemComponents
) {
    suspend operator fun invoke() {
        action(components)
    }
}
