/*
 * Click handler whose four untyped constructor arguments are cast according to typeId. In the
 * non-zero case it toggles a menu item's favorite state. A logged-in user gets the icon tint
 * flipped and the listener is told the new state. A guest has the item and its category stored in
 * AppSessionStore and is sent to SignInActivity with the favorite_home extra.
 */
package app.main.menu

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.cart.AppSessionStore
import app.cart.SessionStore
import app.elvetro.menu.NewMenuItemViewHolder
import app.server.ServerAdapter
import com.ixravel.auth.views.SignInActivity
import com.ixravel.main.MainActivity
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlin.jvm.internal.Ref

class ItemClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val typeId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(typeId) {
            0 -> {
                val selectedServer = first as Ref.ObjectRef<*>
                val fragment = second as MainActivity
                val adapter = third as ServerAdapter
                val dialog = fourth as Dialog
                // 所选服务器无法转换为所需类型：非空时抛出 ClassCastException
                if (selectedServer.element != null) {
                    throw ClassCastException()
                }
            }
            else -> {
                // These casts assume the caller passes holder, item, listener and category in this
                // order; any other order throws ClassCastException at the first mismatch.
                val holder = first as NewMenuItemViewHolder
                val item = second as MenuItem
                @Suppress("UNCHECKED_CAST")
                val listener = third as (Boolean, MenuCategory, MenuItem) -> kotlin.Unit
                val category = fourth as MenuCategory
                if (SessionStore.getInstance().isLoggedIn()) {
                    val context = holder.itemView.context
                    if (context != null) {
                        // Safe cast, so a context that is not a MainActivity just skips the
                        // ScreenActionHandler call, and the favorite toggle below still runs.
                        val activity = context as? MainActivity
                        val callback = ScreenActionHandler(8)
                        if (activity != null) {
                            callback.invoke(activity)
                        }
                    }
                    val fav = AppSessionStore.getInstance().favorites
                    val menuItemId = item.getId()
                    // Membership is checked before the toggle, so the boolean passed on is the new
                    // state: an id already in favorites gets the default tint and false, and an id
                    // not in it gets the favorite tint and true.
                    if (fav.contains(menuItemId)) {
                        holder.binding.favoriteIcon.setColorFilter(holder.defaultColor)
                        listener.invoke(false, category, item)
                    } else {
                        holder.binding.favoriteIcon.setColorFilter(holder.favoriteColor)
                        listener.invoke(true, category, item)
                    }
                } else {
                    AppSessionStore.getInstance().setFavoriteMenuCategory(category)
                    AppSessionStore.getInstance().setFavoriteMenuItem(item)
                    val activity = holder.itemView.context
                    val intent = Intent(activity, SignInActivity::class.java)
                    intent.putExtra("favorite_home", true)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
