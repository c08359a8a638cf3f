package app.home

import app.cart.SessionStore
import com.ixravel.newmenu.views.NewMenuHomePageFragment

/**
 * The result of the login the home page asked for (ErrorLogger.requireLogin): once signed in, the
 * tap that needed it is done again - kind 2 the account tile (action 1), kind 1 the orders tile
 * (action 13).
 */
class LoginCallback(
    private val fragment: NewMenuHomePageFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(key: Any?, result: Any?) {
        val view = fragment.view ?: return
        if (SessionStore.getInstance().isLoggedIn()) {
            MenuHomeClickListener(fragment, if (kind == 1) 13 else 1).onClick(view)
        }
    }
}
