package app.cartops

import app.cart.AppSessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The block CartHelper.enqueue launches (scope and continuation) for the bag line at requestCode:
 * reads the saved bag into ref and hands it to the callback, which changes and saves it.
 */
class CartItemOperation(
    requestCode: Int,
    menuItem: MenuItem,
    private val ref: Ref.ObjectRef<ArrayList<MenuItem>>,
    private val callback: (ArrayList<MenuItem>) -> Unit
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        ref.element = AppSessionStore.getInstance().getCartMenuItems() as ArrayList<MenuItem>
        callback(ref.element)
        return Unit
    }
}
