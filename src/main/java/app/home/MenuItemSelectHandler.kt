/*
 * Dispatches three-argument callbacks by kind, casting target differently in each branch. Kind 0
 * stores the category and item on the fragment's MenuPresenter and then toggles the favourite
 * flag. Kind 1 returns a new MenuClickAction, and any other kind returns the result of a0_2.
 */
package app.home

import app.menu2.MenuPresenter
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import clicks.MenuClickAction
import app.menu2.MenuCallback
import selection.MenuSelection
import kotlinx.coroutines.sync.Mutex as ActionHandler

class MenuItemSelectHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        return when (kind) {
            0 -> {
                val isFavorite = arg1 as Boolean
                val category = arg2 as MenuCategory
                val item = arg3 as MenuItem
                val menuPresenter = (target as NewMenuFragment).menuPresenter as MenuPresenter
                // The category and item are stored on the presenter first, because toggleFavorite
                // is given only the flag.
                menuPresenter.selectedCategory = category
                menuPresenter.selectedItem = item
                menuPresenter.toggleFavorite(isFavorite)
                // Unit is returned explicitly because invoke must return Any.
                Unit
            }

            1 -> {
                val popup = arg1 as MenuSelection
                MenuClickAction(
                    8, arg3, target as MenuCallback, popup,
                )
            }

            else -> {
                val innerItems = arg1 as MenuSelection
                androidx.navigation.a0_2(
                    20, target as ActionHandler, arg2,
                )
            }
        }
    }
}
