/*
 * Adds the presenter's current menu item to the cart and records the addition for analytics and
 * performance monitoring. It first rejects an item disabled at the session's order store, then
 * logs an analytics event, launches a background job, adds the item and runs a ComboMealTask with
 * the cart quantity read beforehand. It then walks the item's sizes, drinks, fries, visible
 * modifier groups, modifiers and ingredients to build a property map and a running price. Both are
 * attached to a Firebase Performance trace.
 */
package app.combo

import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.CartHelper
import translation.Translations
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.ixravel.combo.ComboMealActivity
import config.AppConfig
import config.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implemented as a suspend function value so a caller can launch it in a coroutine scope.
 * presenter.menuItem must be non-null when it runs, because it is dereferenced with !! throughout.
 */
class AddToCartAction(private val presenter: ComboMealPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pricing store key is looked up only when an order store is set, and null is used
        // otherwise. This value is passed to getPrice further down.
        val storeId = if (AppSessionStore.getInstance().orderStore != null)
            Translations.getPricingStoreKey() else null
        val store = AppSessionStore.getInstance().orderStore
        // If the item is disabled for the current store, the translated message has "(x)" replaced
        // by the store name and is shown as an error. The early return means nothing is logged,
        // added or priced.
        if (store != null && presenter.menuItem!!.disabledStores.containsKey(store.id)) {
            val text = AppSessionStore.getInstance().translate("location_available").replace("(x)", store.attributes.name)
            (presenter.view as ComboMealActivity).showError(text)
            return
        }
        val activity = presenter.view as ComboMealActivity
        // The analytics event is logged only when saved extras exist, and it reuses them as the
        // event parameters.
        if (AppConstants.savedExtras != null) {
            FirebaseAnalytics.getInstance(activity)
                    .logEvent("add_to_cart_event", AppConstants.savedExtras)
        }

        val prefs = CartHelper.getPrefs()
        // The quantity is read before addToCart below, so ComboMealTask receives the count from
        // before this item was added.
        val qty = CartHelper.getCartQuantity()

        // The sandwich-only flag is cleared before the item enters the cart, so it is stored as a
        // combo.
        presenter.menuItem!!.isSandwichOnly = false

        // A pending loyalty transaction is refunded in the background.
        AppConfig.launch(GlobalScope, presenter.helper.dispatcher(), null, PendingUploadJob(2, null), 2)
        // The item is added to the session cart before the task runs, so the task sees it in the
        // cart.
        presenter.menuItem?.let { item ->
            val task = ComboMealTask(qty, 0, presenter, item)
            AppSessionStore.getInstance().addToCart(item)
            task.invoke()
        }
        val itemProperties = HashMap<String, String?>()
        itemProperties.put("Item Name", presenter.menuItem!!.getName(AppHelper.getInstance().localeTag))
        itemProperties.put("Item Quantity", presenter.menuItem!!.attributes.quantity.toString())
        var price = presenter.menuItem!!.getPrice(storeId as String?)
        presenter.menuItem?.let { mi ->
            mi.sizes.modifierItems.filter { it.attributes.isSelected }.forEach {
                itemProperties["Modifier Name"] = it.attributes.translatedName.getValue(AppHelper.getInstance().localeTag)
                itemProperties["Modifier Quantity"] = it.attributes.quantity.toString()
                price += it.attributes.price
            }
            mi.drinks.modifierItems.filter { it.attributes.isSelected }.forEach {
                itemProperties["Modifier Name"] = it.attributes.translatedName.getValue(AppHelper.getInstance().localeTag)
                itemProperties["Modifier Quantity"] = it.attributes.quantity.toString()
                price += it.attributes.price
            }
            mi.fries.modifierItems.filter { it.attributes.isSelected }.forEach {
                itemProperties["Modifier Name"] = it.attributes.translatedName.getValue(AppHelper.getInstance().localeTag)
                itemProperties["Modifier Quantity"] = it.attributes.quantity.toString()
                price += it.attributes.price
            }
            // Groups whose visibility config has an initial value of "hidden" (any letter case)
            // are skipped. They add neither properties nor price.
            mi.modifierGroups.filterNot { m ->
                m.attributes.visibilityConfig != null &&
                        m.attributes.visibilityConfig.initialValue != null &&
                        m.attributes.visibilityConfig.initialValue.equals("hidden", true)
            }.forEach { m ->
                var j = 0
                m.modifierItems.filter { it.attributes.isSelected }.forEach {
                    itemProperties["Modifier Name"] = it.attributes.translatedName.getValue(AppHelper.getInstance().localeTag)
                    itemProperties["Modifier Quantity"] = it.attributes.quantity.toString()
                    // While the counter is below the group's free count, calculateFreeUsed returns
                    // the updated counter and the item adds no price. After that, each selected
                    // item adds price × quantity; for example, a price of 3 with a quantity of 2
                    // adds 6.
                    if (m.attributes.freeModifiersCount > 0 && j < m.attributes.freeModifiersCount) {
                        j = Translations.calculateFreeUsed(it, j)
                    } else {
                        price += it.attributes.price * it.attributes.quantity
                    }
                }
            }
            // Every item-level modifier is counted here, with no isSelected filter.
            mi.modifierItems.forEach {
                itemProperties["Modifier Name"] = it.attributes.translatedName.getValue(AppHelper.getInstance().localeTag)
                itemProperties["Modifier Quantity"] = it.attributes.quantity.toString()
                price += it.attributes.price
            }
            mi.ingredients.filter { !it.attributes.isSelected }.forEach {
                itemProperties["Ingredient Name"] = it.attributes.name
                itemProperties["Ingredient Quantity"] = it.attributes.quantity.toString()
                price += it.attributes.price
            }
        }
        // The summed unit price is scaled by the item quantity; for example, a unit total of 10
        // with a quantity of 3 gives 30.
        price = presenter.menuItem!!.attributes.quantity * price

        // Performance trace carrying the item details and the total price
        val trace = FirebasePerformance.getInstance().newTrace("AddToCart")
        trace.start()
        // The trace records the session concept id alongside the item properties.
        trace.putAttribute("ConceptID", AppSessionStore.getInstance().concept.id)
        for (key in itemProperties.keys) {
            // Null values are skipped, and spaces are stripped from the keys, so "Item Name"
            // becomes the attribute "ItemName".
            if (itemProperties.get(key) != null)
                trace.putAttribute(key.replace(" ", ""), itemProperties.get(key).toString())
        }
        trace.putAttribute("Price", price.toString())
        trace.stop()
    }

}
