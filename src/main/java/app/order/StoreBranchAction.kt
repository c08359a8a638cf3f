/*
 * Holds one of two deferred actions behind a single function type; which one depends on the public
 * constructor used. The store form stores mode 0, with the Store as target and the fragment as
 * callback. The menu-item form stores mode 1, with the MenuItem and a function. invoke casts
 * target, callback and its own argument back to the types that match the mode.
 */
package app.order

import android.util.Pair
import com.ixravel.base.BaseActivity
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import app.cart.AppSessionStore
import app.cart.CartHelper
import app.cart.RemoveCartItemCoroutine
import config.AppConfig
import kotlinx.coroutines.GlobalScope
import results.UnitResult

/**
 * Being private, this constructor is reached only through the two below, which keeps mode paired
 * with the types stored in target and callback.
 */
class StoreBranchAction private constructor(val mode: Int, val position: Int, val target: Any, val callback: Any) :
    (Any) -> Unit {

    /**
     * Menu-item form: mode 1, with position passed through unchanged.
     */
    constructor(position: Int, item: MenuItem, function: () -> Unit) : this(1, position, item, function)

    /**
     * Store form: mode 0, where index becomes position and is later handed to StoreSelectListener.
     */
    constructor(store: Store, fragment: OrderTypeFragment, index: Int) : this(0, index, store, fragment)

    // Mode 0 warns about a distant branch; any other mode launches the cart coroutine for the received pair.
    override fun invoke(arg: Any) {
        if (mode != 0) {
            // The argument must be an android.util.Pair; because generics are erased, its Boolean
            // and list contents are not checked by this cast.
            @Suppress("UNCHECKED_CAST")
            val pair = arg as Pair<Boolean, java.util.ArrayList<MenuItem>>
            // Hands RemoveCartItemCoroutine, built from the pair, position, MenuItem and function,
            // to AppConfig.launch with GlobalScope and CartHelper's dispatcher.
            AppConfig.launch(
                GlobalScope, CartHelper.dependencies.dispatcher(), null,
                RemoveCartItemCoroutine(
                    pair,
                    position,
                    target as MenuItem,
                    callback as () -> UnitResult, null
                ), 2
            )
        } else {
            (arg as BaseActivity).showPromptAlertDialog(
                "",
                AppSessionStore.instance.translateWithDefault(
                    "far_branch_alert",
                    "Hey there! we noticed you did not order from the nearest branch to you."
                ),
                AppSessionStore.instance.translateWithDefault("continue_label", "Continue"),
                StoreSelectListener(target as Store, callback as OrderTypeFragment, position),
                AppSessionStore.instance.translateWithDefault("change", "Change"),
                DismissListener.INSTANCE
            )
        }
    }
}
