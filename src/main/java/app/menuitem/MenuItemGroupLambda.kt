package app.menuitem

import com.ixravel.base.BaseActivity
import com.ixravel.menu.views.MenuItemFragment

/** A combo group's next page of items (MenuView.showPagedItems): applied on the UI thread. */
class MenuItemGroupLambda(
    private val fragment: MenuItemFragment,
    private val position: Int,
    private val items: List<*>,
    private val index: Int,
    private val index2: Int,
) : (Any?) -> Unit {

    override fun invoke(activity: Any?) {
        (activity as BaseActivity).runOnUiThread(UpdateItemsRunnable(fragment, position, items, index, index2))
    }
}
