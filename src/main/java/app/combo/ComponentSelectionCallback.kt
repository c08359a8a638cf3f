/*
 * Handles a component choice in one of two screens, chosen by the secondary constructor used. For
 * the combo fragment, a true value opens the detail sheet for the captured item. That path fills
 * in the item's name, description and image, copies its modifier groups, has the presenter apply
 * visibility rules, and wires the Done button. A false value moves the selection to
 * componentPosition. For the menu item fragment, the value is an activity, and a list update is
 * posted on its UI thread. The fragment's adapters, sheet and listener are read when the callback
 * is invoked, not when it is built.
 */
package app.combo

import android.view.View
import app.cart.AppHelper
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.combo.ComboMealActivity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import formatting.PriceFormatter
import imageload.ImageRequestOptions
import imagecache.ImageCacheConfig
import json.GsonHolder
import ui.layout.OnLayoutOnce
import app.menuitem.UpdateListRunnable
import text.StringUtils
import ui.BaseAppFragment

/**
 * Handles a component item's selection, either in the combo fragment or in the menu item fragment.
 */
class ComponentSelectionCallback private constructor(
    private val type: Int,
    private val outer: BaseAppFragment,
    private val capture: Any?,
    private val componentPosition: Int,
    private val modifierPosition: Int
) : (Any?) -> Unit {

    /**
     * Menu item form: type 1, and the captured value is the item list.
     */
    constructor(
        outer: MenuItemFragment,
        componentPosition: Int,
        items: ArrayList<*>,
        modifierPosition: Int
    ) : this(1, outer, items, componentPosition, modifierPosition)

    /**
     * Combo form: type 0, and the captured value is the component item. A null item makes the
     * expand path do nothing.
     */
    constructor(
        outer: ComboMealFragment,
        items: ComponentModifierItem?,
        componentPosition: Int,
        modifierPosition: Int
    ) : this(0, outer, items, componentPosition, modifierPosition)

    override fun invoke(value: Any?) {
        when (type) {
            // For type 0 the value must be a non-null Boolean, or the cast throws.
            0 -> handleComboMeal(value as Boolean)
            else -> handleMenuItem(value)
        }
    }

    private fun handleComboMeal(expanded: Boolean) {
        val fragment = outer as ComboMealFragment

        // The expand path needs both a listener on the fragment and a captured item.
        if (expanded) {
            val cm = capture as ComponentModifierItem?
            if (fragment.listener != null) {
                val binding = fragment.binding
                if (cm != null) {
                    val iib = binding.detailSheet
                    val shimmerBg = iib.shimmerLayout
                    shimmerBg.visibility = View.VISIBLE

                    iib.tvName.text = cm.name.getValue(AppHelper.getInstance().getLocaleTag())
                    iib.tvDescription.text =
                        cm.menuItem?.getDescription(AppHelper.getInstance().getLocaleTag()) ?: ""

                    val image = cm.image
                    val ivImage = iib.ivImage
                    // A null image or a path containing default-image.png gets the local
                    // placeholder instead of a network load.
                    if (image != null && !StringUtils.contains(image, "default-image.png", false)) {
                        val imageUrl = PriceFormatter.imageUrl(cm.image)
                        val context = fragment.context
                        if (context != null) {
                            ivImage.visibility = View.VISIBLE
                            val request = Glide.with(context)
                                .load(imageUrl)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(ImageCacheConfig.DEFAULT)
                                .apply(ImageRequestOptions.create())
                                .centerCrop()
                                .dontAnimate()
                            request.listener(ImageLoadListener(iib))
                            request.into(ivImage)
                        }
                    } else {
                        ivImage.setImageResource(R.drawable.image_placeholder)
                    }

                    // Deep copy modifier groups
                    val modifierGroups = cm.modifierGroups
                    // After the JSON round trip, the visibility rules act on new group objects, so
                    // the captured item's own modifierGroups stay unchanged.
                    val json = GsonHolder.gson().toJson(modifierGroups)
                    val type = TypeToken.getParameterized(ArrayList::class.java, ModifierGroup::class.java).getType()
                    val copiedGroups = Gson().fromJson<ArrayList<ModifierGroup>>(json, type)

                    // The presenter receives the copies and a ComboCallback of type 2, which
                    // passes the resulting group list to the fragment's groupAdapter.updateItems.
                    val listener = fragment.listener
                    if (listener != null) {
                        (listener as ComboMealPresenter).applyVisibilityRules(
                            copiedGroups,
                            modifierPosition,
                            ComboCallback(fragment, 2)
                        )
                    }

                    val groupAdapter = fragment.groupAdapter
                    groupAdapter?.expandedCount = modifierPosition

                    val rvModifiers = iib.rvModifiers
                    rvModifiers.viewTreeObserver.addOnGlobalLayoutListener(
                        OnLayoutOnce({ ViewSwapTask(iib, 0).run() }, rvModifiers, 1)
                    )

                    // Done carries both positions, so the click handler knows which component and
                    // which item were being edited.
                    iib.btnDone.setOnClickListener(
                        ComponentItemClickListener(fragment, modifierPosition, componentPosition)
                    )

                    val existingListener = fragment.listener
                    if (existingListener != null) {
                        val view = (existingListener as ComboMealPresenter).view
                        (view as ComboMealActivity).setLoading(true)
                    }

                    // The sheet expands with its details hidden behind the shimmer;
                    // hideDetailSheet later hides both.
                    val hideTarget = fragment.binding.detailSheet
                    hideTarget.grpDetail.visibility = View.GONE
                    hideTarget.shimmerLayout.visibility = View.VISIBLE

                    val bs = fragment.bottomSheet
                    if (bs != null) {
                        bs.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        } else {
            // Without a modifier adapter, the selection path does nothing at all.
            val adapter = fragment.modifierAdapter ?: return
            val currentSelected = adapter.selectedIndex
            // selectDefaults runs only when the choice actually changes, and it receives
            // modifierPosition and the old selected position.
            if (componentPosition != currentSelected) {
                val listener = fragment.listener
                if (listener != null) {
                    (listener as ComboMealPresenter).selectDefaults(modifierPosition, currentSelected)
                }
            }

            val componentListener = fragment.listener
            if (componentListener != null) {
                val presenter = componentListener as ComboMealPresenter
                val component = presenter.componentsByIndex.get(modifierPosition)
                if (component != null) {
                    // modifierPosition is the key into componentsByIndex, and componentPosition
                    // picks the item; the item is marked selected in the presenter's cached copy.
                    val item = component.items[componentPosition]
                    item.selected = true
                    component.items[componentPosition] = item
                }
            }

            val previousSelected = adapter.selectedIndex
            // Example: with selectedIndex 1 and a tap on row 3, item 1 is deselected and its price
            // set to 0.0. Rows 1 and 3 are redrawn, and selectedIndex becomes 3. Tapping row 3
            // again deselects nothing.
            if (previousSelected != componentPosition) {
                val oldItem = adapter.items[previousSelected] as ComponentModifierItem
                oldItem.selected = false
                oldItem.attributes.setPrice(0.0)
            }

            adapter.notifyItemChanged(previousSelected)
            adapter.notifyItemChanged(componentPosition)
            adapter.selectedIndex = componentPosition

            val pres = fragment.listener
            if (pres != null) {
                val view = (pres as ComboMealPresenter).view
                (view as ComboMealActivity).hideLoading()
            }
        }
    }

    private fun handleMenuItem(value: Any?) {
        // The value must be a BaseActivity; the captured list and both positions go to
        // UpdateListRunnable on that activity's UI thread.
        val outerFragment = outer as MenuItemFragment
        val items = capture as List<*>
        (value as BaseActivity).runOnUiThread(
            UpdateListRunnable(outerFragment, componentPosition, items, modifierPosition)
        )
    }
}
