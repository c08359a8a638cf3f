/*
 * Validates the selected item's modifier choices, then either queues the item for the cart or
 * binds it to a pending or applied promotion. Unlike the visible-group check in AddToCartTask,
 * every modifier group is checked here, hidden or not, and only the first group below its minimum
 * is reported. On success, the search query becomes the item's notes before either path runs.
 * requestCode is passed to both the queued CartItemOperation and the AddItemCallback, and upsell
 * selects the promotion path.
 */
package app.menu2

import app.cart.AppSessionStore
import app.cart.CartHelper
import app.cartops.CartItemOperation
import app.itemflow.AddItemCallback
import com.ixravel.solosdk.api.models.objects.MenuItem
import translation.Translations

class ValidateItemTask(
    private val requestCode: Int, private val host: MenuPresenter, private val upsell: Boolean
) : Runnable {
    override fun run() {
        var failed = false
        for (g in host.selectedItem.modifierGroups) {
            var selected = 0
            for (item in g.modifierItems) {
                if (item.attributes.isSelected) selected = Translations.addQuantity(item, selected)
            }
            if (selected < g.attributes.minimum) {
                failed = true
                host.view.showMessage(
                    AppSessionStore.getInstance().translateWithDefault(
                        "modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)"
                    ).replace("(x)", g.attributes.minimum.toString()).replace("(y)", g.attributes.name)
                )
                break
            }
        }
        // A true result from validateMinimums counts as failure, and it is checked only after
        // every group passed.
        if (!failed && host.validateMinimums()) failed = true
        if (!failed) {
            host.selectedItem.attributes.notes = host.searchQuery
            if (!upsell) {
                val menuItem = host.selectedItem
                val action = DialogAction(host, 0)
                val callback = AddItemCallback(requestCode, menuItem, action)
                // The ref starts with a null element and goes to the operation together with a
                // callback built around DialogAction(host, 0).
                val ref = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<MenuItem>>()
                CartHelper.enqueue(CartItemOperation(requestCode, menuItem, ref, callback))
            } else {
                // Only the first matching case runs: a pending coupon, then a pending campaign,
                // then an applied coupon or campaign that already has an item. Pending entries are
                // cleared once applied, and applied ones just get the selected item rebound.
                if (AppSessionStore.getInstance().getCouponToAdd() != null) {
                    val c = AppSessionStore.getInstance().getCouponToAdd()
                    AppSessionStore.getInstance().setCouponCode(c.couponCode)
                    AppSessionStore.getInstance().setCouponName(c.couponName)
                    AppSessionStore.getInstance().setCouponMenuItem(host.selectedItem)
                    AppSessionStore.getInstance().setCouponToAdd(null)
                } else if (AppSessionStore.getInstance().getCampaignToAdd() != null) {
                    val c = AppSessionStore.getInstance().getCampaignToAdd()
                    AppSessionStore.getInstance().setCampaignPromo(c.campaign)
                    AppSessionStore.getInstance().setCampaignPromotion(c.promotion)
                    AppSessionStore.getInstance().setCampaignPromotionMenuItem(host.selectedItem)
                    AppSessionStore.getInstance().setCampaignToAdd(null)
                } else if (AppSessionStore.getInstance()
                        .getCouponCode() != null && AppSessionStore.getInstance().getCouponMenuItem() != null
                ) {
                    AppSessionStore.getInstance().setCouponMenuItem(host.selectedItem)
                } else if (AppSessionStore.getInstance()
                        .getCampaignPromo() != null && AppSessionStore.getInstance()
                        .getCampaignPromotionMenuItem() != null
                ) {
                    AppSessionStore.getInstance().setCampaignPromotionMenuItem(host.selectedItem)
                }
                // showRetry runs on the upsell path even when no coupon or campaign case matched.
                host.view.showRetry()
            }
        }
    }
}
