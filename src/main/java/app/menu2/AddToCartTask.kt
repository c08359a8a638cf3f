/*
 * Runs the add-to-cart flow for the presenter's selected item as Runnable steps chosen by taskId,
 * and starts each later step on a new single-thread executor. Step 0 checks modifier minimums on
 * visible groups. If they pass, it copies the search query into the item's notes and starts step
 * 1. Step 1 rejects the item if its disabled stores include the current order store; otherwise it
 * totals a price for an analytics event and either adds the item to the cart or saves it in the
 * upsell list. Any other taskId, started from step 1 as 2, cancels a pending transaction.
 */
package app.menu2

import app.api2.ApiClient
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.CartHelper
import json.GsonHolder
import app.support.SdkHelper
import translation.Translations
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import java.util.concurrent.Executors

class AddToCartTask(private val host: MenuPresenter, private val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                var failed = false
                val visibleGroups = ArrayList<ModifierGroup>()
                // A group counts as visible unless its visibilityConfig has a non-null
                // initialValue equal to "hidden", ignoring case; a null config or a null
                // initialValue keeps the group.
                for (g in host.selectedItem.modifierGroups) {
                    val vc = g.attributes.visibilityConfig
                    if (vc?.initialValue != null) {
                        if (!vc.initialValue.equals("hidden", ignoreCase = true)) visibleGroups.add(g)
                    } else visibleGroups.add(g)
                }
                for (g in visibleGroups) {
                    // Running count for this group, passed through Translations.addQuantity for
                    // each selected item and then compared with the group minimum.
                    var selected = 0
                    for (item in g.modifierItems) {
                        if (item.attributes.isSelected) selected = Translations.addQuantity(item, selected)
                    }
                    if (selected < g.attributes.minimum) {
                        failed = true
                        // In the message template, (x) becomes the minimum and (y) the group name;
                        // the break means only the first failing group is reported.
                        val msg = AppSessionStore.getInstance().translateWithDefault(
                            "modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)"
                        ).replace("(x)", g.attributes.minimum.toString()).replace("(y)", g.attributes.name)
                        host.view.showMessage(msg)
                        break
                    }
                }
                // A true result from validateMinimums counts as failure, and it is consulted only
                // when every visible group passed.
                if (!failed && host.validateMinimums()) failed = true
                if (!failed) {
                    host.selectedItem.attributes.notes = host.searchQuery
                    // Step 1 starts only after notes are set, so the item it adds or saves carries
                    // the search query as its note.
                    Executors.newSingleThreadExecutor().execute(AddToCartTask(host, 1))
                }
            }
            1 -> {
                var source = host.layoutType
                // The price key is used only when an order store exists; otherwise getPrice
                // receives null.
                val tag = if (AppSessionStore.getInstance().getOrderStore() != null) Translations.priceKey() else null
                var st = AppSessionStore.getInstance().getOrderStore()

                // If the store's id is a key in the item's disabled stores map, the add is blocked
                // and the store name fills (x) in the location_available message.
                if (st != null && host.selectedItem.getDisabledStores().containsKey(st.id)) {
                    host.view.showError(AppSessionStore.getInstance().translate("location_available").replace("(x)", st.attributes.name))
                } else {
                    host.view.hideLoading()
                    host.selectedItem.isSandwichOnly = false
                    // Step 2 runs on its own executor, so the pending-transaction cancel proceeds
                    // alongside the pricing below.
                    Executors.newSingleThreadExecutor().execute(AddToCartTask(host, 2))
                    // Each selected modifier writes the same "Modifier Name" and "Modifier
                    // Quantity" keys, so the map keeps only the last one written; ingredients
                    // behave the same way.
                    val attrs = HashMap<String, String>()
                    attrs["Item Name"] = host.selectedItem.getName(AppHelper.getInstance().getLocaleTag())
                    attrs["Item Quantity"] = host.selectedItem.attributes.quantity.toString()
                    // The total starts at the item's base price, and each of the three h_2 lists
                    // adds the unit price of every selected entry once, without multiplying by
                    // that entry's quantity.
                    var total = host.selectedItem.getPrice(tag)
                    for (item in androidx.compose.ui.platform.h_2.A(host.selectedItem)) {
                        if (item.attributes.isSelected) {
                            attrs["Modifier Name"] = item.attributes.getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
                            attrs["Modifier Quantity"] = item.attributes.quantity.toString()
                            total += item.attributes.price
                        }
                    }
                    for (item in androidx.compose.ui.platform.h_2.o(host.selectedItem)) {
                        if (item.attributes.isSelected) {
                            attrs["Modifier Name"] = item.attributes.getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
                            attrs["Modifier Quantity"] = item.attributes.quantity.toString()
                            total += item.attributes.price
                        }
                    }
                    for (item in androidx.compose.ui.platform.h_2.y(host.selectedItem)) {
                        if (item.attributes.isSelected) {
                            attrs["Modifier Name"] = item.attributes.getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
                            attrs["Modifier Quantity"] = item.attributes.quantity.toString()
                            total += item.attributes.price
                        }
                    }
                    for (g in host.selectedItem.modifierGroups) {
                        val gvc = g.attributes.visibilityConfig
                        if (gvc?.initialValue != null && gvc.initialValue.equals("hidden", ignoreCase = true)) continue
                        var gs = 0
                        for (item in g.modifierItems) {
                            if (item.attributes.isSelected) {
                                attrs["Modifier Name"] = item.attributes.getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
                                attrs["Modifier Quantity"] = item.attributes.quantity.toString()
                                // An item is free while the count before it is below
                                // freeModifiersCount, so the item that crosses the limit is still
                                // free; after that, each selected item adds price times quantity.
                                // Example: with a limit of 2, once the count has reached 2, a
                                // third item at price 0.5 and quantity 2 adds 1.0.
                                if (g.attributes.freeModifiersCount > 0 && gs < g.attributes.freeModifiersCount) {
                                    gs = Translations.addQuantity(item, gs)
                                } else {
                                    total += item.attributes.price * item.attributes.quantity
                                }
                            }
                        }
                    }
                    // Every item-level modifier adds its price, whether or not it is selected.
                    for (item in host.selectedItem.modifierItems) {
                        attrs["Modifier Name"] = item.attributes.getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
                        attrs["Modifier Quantity"] = item.attributes.quantity.toString()
                        total += item.attributes.price
                    }
                    for (ingredient in host.selectedItem.ingredients) {
                        // Ingredients add their price only when they are not selected.
                        if (!ingredient.attributes.isSelected) {
                            attrs["Ingredient Name"] = ingredient.attributes.name
                            attrs["Ingredient Quantity"] = ingredient.attributes.quantity.toString()
                            total += ingredient.attributes.price
                        }
                    }
                    // Scales the per-unit total by the item quantity. For example, 6.5 at quantity
                    // 2 gives 13.0, which is logged as the event's Price.
                    total *= host.selectedItem.attributes.quantity
                    host.view.logEvent("AddToCart", attrs, "Price", total)
                    host.view.hideLoading()
                    host.selectedItem.isSandwichOnly = false
                    Executors.newSingleThreadExecutor().execute(AddToCartTask(host, 2))
                    // Without hasStore, the item goes straight into the cart, and a
                    // CartItemRefresh built with the layoutType read at the start of step 1 is
                    // handed to GsonHolder.runOnMainThread.
                    if (!host.hasStore) {
                        val menuItem = host.selectedItem
                        val refresh = CartItemRefresh(host, source)
                        AppSessionStore.getInstance().addToCart(menuItem)
                        GsonHolder.runOnMainThread(refresh)
                    } else {
                        host.selectedItem.attributes.isUpsell = true
                        // findMatchingCartItem returns a pair. When first is false, the event is
                        // tracked and the item is appended to the list in second; when true,
                        // nothing is appended.
                        val result = AppSessionStore.getInstance().findMatchingCartItem(host.selectedItem, true)
                        if (!result.first) {
                            SdkHelper.trackEvent("add_to_cart")
                            result.second.add(host.selectedItem)
                        }
                        // Notes are copied onto the list's element only when the list holds
                        // exactly one item.
                        if (host.selectedItem.attributes.notes.isNotEmpty() && result.second.size == 1) {
                            result.second[0].attributes.notes = host.selectedItem.attributes.notes
                        }
                        // The whole list is serialized with Gson and stored under the
                        // UpsellMenuItems preference key, replacing any earlier value.
                        val ttw = Gson().toJson(result.second)
                        Translations.saveString(AppSessionStore.getInstance().preferences, "UpsellMenuItems", ttw)
                        val imageView = host.itemImageView
                        // itemImageView is used once: it is cleared after the image is shown, so a
                        // later run falls back to refreshItem.
                        if (imageView != null) {
                            host.view.showItemImage(host.selectedItem, imageView)
                            host.itemImageView = null
                        } else {
                            host.view.refreshItem(host.selectedItem)
                        }
                    }
                }
            }
            else -> {
                val fav = AppSessionStore.getInstance().getPendingTransactionId()
                // Only a non-empty pending transaction id leads to a cancel; null and empty ids
                // are skipped.
                if (fav != null && !fav.isEmpty()) {
                    // The pending id is cleared before the cancel call, so a repeated step 2 finds
                    // nothing to cancel.
                    AppSessionStore.getInstance().clearPendingTransaction()
                    ApiClient.getAddressClient().cancelTransaction(fav, MenuCallback(host, 7))
                }
            }
        }
    }
}
