/*
 * Runs one of four UI steps on a ComboMealActivity, chosen by the action code. Code 0 builds the
 * combo pages, 1 shows an item-unavailable alert, 2 confirms an add to cart with a vibration and a
 * toast, and any other code confirms an add or an update with a toast. As a Runnable it can be
 * handed to runOnUiThread, as ComboMenuLoader does with code 0 after filling the presenter's
 * menuItem, lastIndex and componentsByIndex. Codes 2 and above set RESULT_OK with the updateCart
 * flag and finish the activity.
 */
package app.combo

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.VibrationEffect
import android.view.View
import android.os.Vibrator
import android.widget.Toast

import androidx.core.graphics.ColorUtils

import com.ixravel.combo.ComboMealActivity
import com.ixravel.solosdk.api.models.objects.MenuItemComponents

import java.util.ArrayList

import app.binding.ComboMealActivityBinding
import app.callbacks.ComboPageChangeCallback
import app.combo2.ComboFragmentPagerAdapter
import app.combo3.ComboMealItem
import app.listeners.ActivityDialogListener
import app.cart.AppSessionStore
import app.cart.AppHelper as ConfigManager
import app.cart.AppHelper

internal class ComboMealUiTask(private val activity: ComboMealActivity, private val action: Int) :
    Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Without a binding nothing is touched, not even the page list.
                val binding: ComboMealActivityBinding = activity.binding ?: return
                val target = activity.pages
                // Cleared first so that running action 0 again rebuilds the pages instead of
                // appending a second set.
                target.clear()
                // Returning here leaves the page list empty; the cast below throws
                // ClassCastException if the presenter is another type.
                val presenter = activity.presenter ?: return
                val comboPresenter = presenter as ComboMealPresenter
                val menuItem = comboPresenter.menuItem
                if (menuItem != null) {
                    val pbLoadingView = binding.loadingView
                    pbLoadingView.setVisibility(View.GONE)
                    val tvTitle = binding.titleText
                    tvTitle.setVisibility(View.VISIBLE)
                    tvTitle.setText(menuItem.getName(ConfigManager.getInstance().getLocaleTag()))
                }
                // Pages: category first, one per combo component, review last
                val categoryFragment = ComboMealSizeFragment()
                categoryFragment.presenter = presenter
                target.add(ComboMealItem(categoryFragment, 0))
                val menuItem2 = comboPresenter.menuItem
                // The components of the combo chosen by lastIndex, which ComboMenuLoader sets; an
                // absent menu item or an empty combo list gives no component pages.
                val list: List<MenuItemComponents> = if (menuItem2 != null) {
                    if (menuItem2.combo.size <= 0) {
                        ArrayList()
                    } else {
                        menuItem2.combo[comboPresenter.lastIndex]?.components ?: ArrayList()
                    }
                } else {
                    ArrayList()
                }
                // Each component page gets its position as componentIndex. For three components,
                // target ends with five pages, so the segment bar below gets a count of 5.
                for ((i, _) in list.withIndex()) {
                    val fragment = ComboMealFragment()
                    fragment.listener = presenter
                    fragment.componentIndex = i
                    target.add(ComboMealItem(fragment, i))
                }
                val reviewFragment = ComboMealReviewFragment().apply {
                    this.presenter = presenter
                }
                target.add(ComboMealItem(reviewFragment, list.size))
                val adapter = ComboFragmentPagerAdapter(target, activity)
                val viewPager = binding.viewPager
                // Swiping is off, so only code moves between pages.
                viewPager.setUserInputEnabled(false)
                viewPager.setAdapter(adapter)
                val count = target.size
                val segmentBar = binding.segmentBar
                segmentBar.setSegmentCount(count)
                val context = segmentBar.getContext()
                if (context != null) {
                    // Unselected segments use the accent colour at alpha 100 of 255, about 39
                    // percent opaque; the selected segment uses it fully opaque.
                    val c1 = ColorUtils.setAlphaComponent(
                        AppHelper.getAccentColor(context), 100
                    )
                    val c2 = AppHelper.getAccentColor(context)
                    segmentBar.setSegmentStrokeColor(c1)
                    segmentBar.setSegmentBackgroundColor(c1)
                    segmentBar.setSegmentSelectedStrokeColor(c2)
                    segmentBar.setSegmentSelectedBackgroundColor(c2)
                }
                segmentBar.setViewPager(viewPager)
                val callback = ComboPageChangeCallback(binding, activity)
                viewPager.registerOnPageChangeCallback(callback)
                val shimmerLayout = binding.shimmerLayout
                // Swaps the loading placeholder for the main content once the pages exist.
                shimmerLayout.stopShimmer()
                shimmerLayout.setVisibility(View.GONE)
                binding.grpMainContent.setVisibility(View.VISIBLE)
            }
            1 -> {
                // Empty title; the message and button text come from the session store's
                // translations.
                activity.showAlertDialog(
                    "",
                    AppSessionStore.getInstance().translate("item_no_longer_available"),
                    AppSessionStore.getInstance().translate("ok"),
                    ActivityDialogListener(
                        activity,
                        1
                    )
                )
            }
            2 -> {
                // A 500 ms vibration at the default amplitude confirms the add before the toast.
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                activity.onAddedToCart()
                val msg = AppSessionStore.getInstance().translate("item_added_to_cart")
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                val intent = Intent()
                intent.putExtra("toUpdateCart", activity.updateCart)
                // The caller reads "toUpdateCart" from the result intent.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                val updated = AppSessionStore.getInstance().translate("item_updated")
                // Coming from the cart or with updateCart set counts as an update, otherwise as an
                // add; unlike action 2 there is no vibration and no onAddedToCart call.
                val msg = if (activity.isFromCart || activity.updateCart) {
                    updated
                } else {
                    AppSessionStore.getInstance().translate("item_added_to_cart")
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                val intent = Intent()
                intent.putExtra("toUpdateCart", activity.updateCart)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
