package favorites

import app.cart.AppSessionStore
import app.favorites.FavoritesClickListener
import com.ixravel.favorites.FavoritesFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity

/**
 * The favourites screen's host toolbar (FavoritesFragment.setupViews): kind 0 a MainActivity, kind
 * 1 a NavigationActivity, titled with the "favorites" translation. On the main screen its close
 * button goes back up (FavoritesClickListener); NavigationActivity's own close ends that screen.
 */
class ActivityCallback(
    private val fragment: FavoritesFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(host: Any) {
        val title = AppSessionStore.getInstance().translateWithDefault("favorites", "Favorites")
        when (kind) {
            0 -> {
                (host as MainActivity).setToolbarTitle(title)
                host.setCloseButton(FavoritesClickListener(fragment, 0))
            }
            else -> (host as NavigationActivity).setToolbarTitle(title)
        }
    }
}
