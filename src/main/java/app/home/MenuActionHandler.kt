/*
 * Dispatches two-argument callbacks for a NewMenuFragment by kind. Kind 0 opens an item within its
 * category through the fragment's MenuPresenter. Any other kind treats the arguments as a result
 * key and a Bundle, and routes on the bundle's action_type to the item, category or link handler.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import app.menu2.MenuPresenter
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import logging.ErrorLogger

class MenuActionHandler(
    private val fragment: NewMenuFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val category = arg1 as MenuCategory
                val item = arg2 as MenuItem
                val presenter = fragment.menuPresenter as MenuPresenter
                presenter.openItem(category, item)
            }

            else -> {
                val resultsType = arg1 as String
                val data = arg2 as Bundle
                ErrorLogger.log(fragment)
                // A bundle without action_type stops after the log call, and an unrecognised
                // action_type matches no branch and does nothing.
                val actionType = data.getString("action_type") ?: return
                when (actionType) {
                    "item", "product" -> {
                        // A missing action_value becomes an empty id rather than skipping the
                        // call.
                        val itemId = data.getString("action_value") ?: ""
                        fragment.onMenuItemIdChanged(itemId)
                    }

                    "category" -> {
                        val categoryId = data.getString("action_value") ?: ""
                        fragment.onSliderIdChanged(categoryId)
                    }

                    "url" -> {
                        val url = Uri.parse(data.getString("action_value") ?: "")
                        fragment.onSlideLinkClicked(url)
                    }
                }
            }
        }
    }
}
