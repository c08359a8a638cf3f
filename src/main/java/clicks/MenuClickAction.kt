package clicks

import app.menu2.MenuCallback
import selection.MenuSelection

/**
 * kind 8: the cancellation handler a select clause gets for [element] that was not delivered to
 * [channel]. The channel keeps no handler for undelivered elements, so nothing is done with it.
 */
class MenuClickAction(
    private val kind: Int,
    private val element: Any?,
    private val channel: MenuCallback,
    private val select: MenuSelection,
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
    }
}
