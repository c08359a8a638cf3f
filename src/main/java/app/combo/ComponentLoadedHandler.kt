package app.combo

import com.ixravel.solosdk.api.models.objects.MenuItemComponents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a loaded component on its page: the component is kept by the presenter under the page's
 * index, its items fill the page's list, and the selected item is marked.
 */
class ComponentLoadedHandler(
    private val fragment: ComboMealFragment,
    private val listener: ComboSelectionListener
) : suspend (MenuItemComponents) -> Unit {
    override suspend fun invoke(components: MenuItemComponents) {
        withContext(Dispatchers.Main) {
            val presenter = listener as ComboMealPresenter
            presenter.componentsByIndex[fragment.componentIndex] = components
            fragment.items.clear()
            fragment.items.addAll(components.items)
            fragment.modifierAdapter?.notifyDataSetChanged()
            presenter.observe(fragment.componentIndex, ComboCallback(fragment, 1))
        }
    }
}
