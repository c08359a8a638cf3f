package app.filter

import eo.OrderItem
import ro.CartEntry

/**
 * Predicate implementation for `CartEntry`.
 * Evaluates `true` when entry content is `OrderItem`, otherwise `false`.
 */
object ItemTypeFilter : Function1<CartEntry, Boolean> {

    override fun invoke(entry: CartEntry): Boolean {

        // Any other content type, including null content, evaluates to false.
        return entry.content() is OrderItem
    }
}
