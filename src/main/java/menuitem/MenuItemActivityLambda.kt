package menuitem

import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.menu.views.MenuItemFragment

/**
 * The item screen's actions on its host activity. kind 0 (on create, MainActivity): the item
 * screen is full screen, so the bottom navigation is hidden. kind 1 (item saved): the screen closes.
 */
class MenuItemActivityLambda(private val fragment: MenuItemFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(activity: Any?) {
        when (kind) {
            0 -> (activity as MainActivity).showHideNavigation(false, true)
            else -> (activity as BaseActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
