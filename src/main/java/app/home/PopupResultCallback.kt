package app.home

import android.net.Uri
import android.os.Bundle
import app.main.menu.MainMenuClickListener
import app.typeref.ViewFinder
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import com.jasmisbahrain.android.R
import logging.ErrorLogger

/**
 * The home page's popup result (action_type / action_value): an item or product opens that item,
 * a category opens the category, a promotion the promotions page and a url is viewed. Other types
 * are ignored.
 */
class PopupResultCallback(
    private val fragment: NewMenuHomePageFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        val data = arg2 as Bundle
        ErrorLogger.log(fragment)
        val actionType = data.getString("action_type") ?: return
        // The pop-up goes first: the home's ways on start from the home page beneath it
        val navController = ViewFinder.findNavControllerOrNull(fragment)
        if (navController?.currentDestination?.id == R.id.nav_dialog_popup) navController.popBackStack()
        when (actionType) {
            "item", "product" -> fragment.onSliderIdChanged(data.getString("action_value") ?: "")
            "category" -> fragment.onSliderError(data.getString("action_value") ?: "")
            "url" -> fragment.onSlideLinkClicked(Uri.parse(data.getString("action_value")))
            "promotion", "promotions", "promo" -> (fragment.activity as? MainActivity)?.let { MainMenuClickListener(it, 8).onClick(fragment.requireView()) }
        }
    }
}
