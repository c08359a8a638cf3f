/*
 * Validates the selections on the combo's menu item and, if they pass, stores the item in the cart
 * or in the session's coupon or campaign slots, then closes the screen. Each modifier group's
 * selected items are counted against the group's minimum, and the first shortfall shows a
 * translated message and stops. The presenter's component check runs only when every group passes.
 * All stored data goes through the AppSessionStore singleton, and screen work is posted to the
 * activity's UI thread.
 */
package app.combo

import app.cart.AppSessionStore
import app.cart.CartHelper
import com.ixravel.combo.ComboMealActivity
import translation.Translations
import kotlinx.coroutines.CoroutineScope
import text.StringUtils

/**
 * Coroutine that adds the configured combo item.
 * Validates the modifier selections, then stores the item in the cart or attaches it to the
 * pending coupon or campaign.
 */
class ComboItemAddCoroutine(
    private val viewModel: ComboMealPresenter,
    private val isPromotion: Boolean,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = viewModel
        val menuItem = presenter.menuItem!!
        var hasError = false

        // Groups are checked in order, and the loop breaks at the first group below its minimum,
        // so at most one message is shown per attempt.
        for (mg in menuItem.getModifierGroups()) {
            var selected = 0
            for (mi in mg.getModifierItems()) {
                if (mi.getAttributes().isSelected()) {
                    // Only selected items count; the running total is passed to
                    // Translations.countSelected, and its return value becomes the new total.
                    selected = Translations.countSelected(mi, selected)
                }
            }

            // Example: a group with minimum 2 and one selected item fails here, while a group with
            // minimum 0 cannot fail because the count starts at 0.
            if (selected < mg.getAttributes().getMinimum()) {
                var msg = Translations.translate(
                    "modifier_minimum_limit",
                    "Minimum number of extras (x) not reached for (y)",
                    "getInstance().getTransla\u2026                        )"
                )
                // The (x) and (y) markers in the translated template are replaced with the group's
                // minimum and its name.
                msg = StringUtils.replace(msg, "(x)", mg.getAttributes().getMinimum().toString())
                msg = StringUtils.replace(msg, "(y)", mg.getAttributes().getName())

                (presenter.view as ComboMealActivity).showMessage(msg)
                hasError = true
                break
            }
        }

        if (!hasError) {
            // Missing components are checked only after all modifier groups pass, so a single
            // attempt never reports both kinds of error.
            hasError = ComboMealPresenter.hasMissingComponents(presenter)
        }

        if (!hasError) {
            val menuItemToStore = presenter.menuItem!!
            // Notes are cleared on the stored item before either path saves it.
            menuItemToStore.getAttributes().setNotes("")

            // In the non-promotion path the item is written to the cart at position, and the
            // screen then closes through ComboMealUiTask.
            if (!isPromotion) {
                val itemToStore = presenter.menuItem!!
                val cartItems = AppSessionStore.getInstance().getCartMenuItems()
                // The entry at position is replaced in the list read from the store, and the list
                // is then written back through setCartMenuItems.
                cartItems[position] = itemToStore
                AppSessionStore.getInstance().setCartMenuItems(cartItems)
                val activity = presenter.view as ComboMealActivity
                activity.runOnUiThread(ComboMealUiTask(activity, 3))
            } else {
                // Branch order matters: a newly chosen coupon wins over a pending campaign. With
                // neither pending, an already applied coupon item or campaign promotion item is
                // replaced. If nothing matches, nothing is stored, but the activity still
                // finishes.
                if (AppSessionStore.getInstance().getCouponToAdd() != null) {
                    val couponToAdd = AppSessionStore.getInstance().getCouponToAdd()
                    // The pending coupon is split into code and name and stored. Setting the
                    // pending slot to null means a later add no longer takes this branch.
                    val (couponCode, couponName) = couponToAdd!!
                    AppSessionStore.getInstance().setCouponCode(couponCode)
                    AppSessionStore.getInstance().setCouponName(couponName)
                    AppSessionStore.getInstance().setCouponMenuItem(presenter.menuItem)
                    AppSessionStore.getInstance().setCouponToAdd(null)
                } else if (AppSessionStore.getInstance().getCampaignToAdd() != null) {
                    val campaignToAdd = AppSessionStore.getInstance().getCampaignToAdd()
                    // Mirrors the coupon branch: campaign and promotion are stored with the item,
                    // then the pending campaign is cleared.
                    val (campaign, promotion) = campaignToAdd!!
                    AppSessionStore.getInstance().setCampaignPromo(campaign)
                    AppSessionStore.getInstance().setCampaignPromotion(promotion)
                    AppSessionStore.getInstance()
                        .setCampaignPromotionMenuItem(presenter.menuItem)
                    AppSessionStore.getInstance().setCampaignToAdd(null)
                } else if (AppSessionStore.getInstance().getCouponMenuItem() != null
                    && AppSessionStore.getInstance().getCouponCode() != null
                ) {
                    // An existing coupon keeps its code; only its menu item is replaced by the
                    // newly configured one.
                    AppSessionStore.getInstance().setCouponMenuItem(presenter.menuItem)
                } else if (AppSessionStore.getInstance().getCampaignPromo() != null
                    && AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null
                ) {
                    AppSessionStore.getInstance()
                        .setCampaignPromotionMenuItem(presenter.menuItem)
                }

                val activity = presenter.view as ComboMealActivity
                // finish is called on the UI thread because this coroutine is not tied to it.
                activity.runOnUiThread(Runnable { activity.finish() })
            }
        }
    }
}
