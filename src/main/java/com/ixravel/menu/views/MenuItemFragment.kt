/*
 * Drives the page for a single menu item. In onViewCreated it picks the item from the navigation
 * arguments: an id for the presenter to load, a line of the session cart chosen by position, or a
 * coupon or campaign item from the session store. It hands that item to MenuPresenter and draws
 * it. The presenter then calls back through the MenuView methods (setCartTotal, hideProgress,
 * showItemInCategory, removeItemAt and others). Most of those pass the work to action objects run
 * against the host BaseActivity. The instance methods and the companion's setupComboSection and
 * loadMenuItem, which take the fragment as a parameter, share the fragment's fields:
 * selectedItemId, selectedSizeId, currentItem, originalItem, sandwichItem, menuItemJson and
 * menuCategory. menuPresenter is assigned in onCreate, and almost every method casts it to
 * MenuPresenter, so it must be set before any view callback runs.
 */
package com.ixravel.menu.views

import app.main.menu.ScreenActionHandler
import app.menu.combo.ComboAdapter
import app.menu.combo.ModifierAdapter
import app.menu.combo.MultiTypeAdapter
import android.animation.AnimatorInflater
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.h_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.f_2
import androidx.fragment.app.o0_2
import androidx.navigation.d0_2
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ExpensesBinding
import app.combo.ComponentSelectionCallback
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.database.AppDatabase
import com.ixravel.database.entities.AllergenDb
import com.ixravel.database.entities.IngredientDb
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.AllergenCdn
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.IngredientCdn
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.ixravel.solosdk.api.models.objects.ModifierGroupType
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.Translated
import config.AppConstants
import display.ItemDisplayAction
import app.auth.listeners.EditorActionHandler
import formatting.PriceFormatter
import ui.BaseAppFragment
import anim.AnimationResources
import json.GsonHolder
import app.cart.CartHelper
import translation.Translations
import app.menuitem.AnalyticsEventLambda
import menuitem.MenuItemActivityLambda
import app.menuitem.MenuItemFragmentArgs
import app.menuitem.MenuItemFragmentClickListener
import app.menuitem.MenuItemFragmentLambda
import app.menuitem.MenuItemGroupLambda
import app.menu2.DisplayOrderComparator
import app.menu2.MenuContract
import app.menu2.MenuPresenter
import app.menu2.MenuView
import messages.MessageAction
import menu.SizeSelectListener
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.MenuUtils
import app.cart.SessionStore
import slider.PositionSlider
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

/**
 * Implements MenuView so that presenter callbacks land here, and SizeSelectListener so that a size
 * picked in the sizes list reaches onSizeSelected.
 */
class MenuItemFragment : BaseAppFragment(), MenuView, SizeSelectListener {
    lateinit var binding: ExpensesBinding
    /**
     * The navArgs delegate builds this from the fragment's arguments on first access.
     * getViewModelArgs is the accessor every other method uses.
     */
    private val viewModel: MenuItemFragmentArgs by navArgs()
    lateinit var menuPresenter: MenuContract
    /**
     * Stays -1 unless onViewCreated opens a cart line, in which case it holds that line's position
     * in the session cart list.
     */
    @JvmField var selectedIndex = -1
    /**
     * Written only through storeMenuItemJson. loadMenuItem parses it when originalItem is null.
     */
    var menuItemJson: String? = null
    /**
     * Id of the selected size modifier. hideProgress compares it with the presenter's copy to
     * decide whether a new size needs applying.
     */
    var selectedItemId: String? = null
    @JvmField var isLoaded = false
    var isDirty = false
    /**
     * Built in setupComboSection each time the combo components are shown.
     */
    @JvmField var componentsAdapter: ComboAdapter? = null
    /**
     * The full item. loadMenuItem shows it when the sandwich-only view is not requested.
     */
    var originalItem: MenuItem? = null
    /**
     * The sandwich-only variant, which loadMenuItem reads from the database. It is kept here only
     * after it has been shown with the key flag set, so a load with key false repeats the database
     * work next time.
     */
    var sandwichItem: MenuItem? = null
    /**
     * The item on screen, either originalItem (or its JSON) or sandwichItem. setupComboSection
     * dereferences it with !!.
     */
    var currentItem: MenuItem? = null
    /**
     * hideProgress and loadMenuItem dereference this with !!, so it must be non-null before either
     * runs.
     */
    var menuCategory: MenuCategory? = null
    /**
     * setupComboSection fills this with the first item id of the component whose name contains
     * "sandwich". loadMenuItem uses it as the database key for the sandwich item.
     */
    var menuItemId = ""

    // Adapters
    var sizeAdapter: MultiTypeAdapter? = null
    /**
     * setFavoriteState uses this with !!, so it must be set before the presenter reports favourite
     * changes.
     */
    @JvmField var modifierAdapter: ModifierAdapter? = null
    @JvmField var choiceAdapter: MultiTypeAdapter? = null
    var positionSlider: PositionSlider? = null

    // Cart flags
    @JvmField var isEditMode = false
    var isCartItem = false

    // Pricing
    @JvmField var price = 0.0
    /**
     * Rebuilt from scratch on every setCartTotal call: size calories plus selected modifier
     * calories.
     */
    var calories = 0
    /**
     * Holds the id of the item's first size once setupSizes has written the button labels. A
     * mismatch, or an empty value, makes setupSizes write the labels again.
     */
    var selectedSizeId = ""

    fun getViewModelArgs(): MenuItemFragmentArgs {
        return viewModel
    }

    /**
     * Runs MenuItemActivityLambda variant 0 with the host cast to MainActivity (null for other
     * hosts). It then creates the presenter, which onViewCreated needs before it can start
     * loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { activity ->
            AnimationResources.runWithActivity(activity as? MainActivity, MenuItemActivityLambda(this, 0))
        }
        menuPresenter = MenuPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ExpensesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentMain.setBackgroundResource(R.color.page_background_color)

        (menuPresenter as MenuPresenter).start()
        // Cleared so that the first setupSizes pass for this view always writes the size labels.
        selectedSizeId = ""
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            // ScreenActionHandler variant 5 runs only when the host is a BaseActivity.
            val action = ScreenActionHandler(5)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }

        // There are three sources. A non-promo page with a menuItemId loads that item by id. A
        // non-promo page with cartMenuItemPosition other than -1 edits that cart line. A promo
        // page takes its item from the session's coupon or campaign state.
        if (!getViewModelArgs().isPromo) {
            if (getViewModelArgs().menuItemId.length > 0) {
                (menuPresenter as MenuPresenter).isLoading = false
                if (getViewModelArgs().menuCategoryId.length > 0) {
                    val categoryId = getViewModelArgs().menuCategoryId
                    // The category is built with only its id set, which is enough for the
                    // presenter to know where the item belongs.
                    val category = MenuCategory()
                    category.id = categoryId
                    (menuPresenter as MenuPresenter).selectedCategory = category
                }
                val itemId = getViewModelArgs().menuItemId
                (menuPresenter as MenuPresenter).loadItem(itemId, false)
            } else if (getViewModelArgs().cartMenuItemPosition != -1) {
                // The position is checked against the cart size below. An out-of-range value
                // leaves the page without an item.
                selectedIndex = getViewModelArgs().cartMenuItemPosition
                val cartMenuItems = AppSessionStore.getInstance().getCartMenuItems()
                if (cartMenuItems != null && selectedIndex < cartMenuItems.size) {
                    // Cart entries are cast to MenuItem. Anything else stored there throws
                    // ClassCastException.
                    val item = cartMenuItems[selectedIndex] as MenuItem
                    (menuPresenter as MenuPresenter).isLoading = true
                    (menuPresenter as MenuPresenter).selectCategoryForItem(item)
                    (menuPresenter as MenuPresenter).selectedItem = item
                    // selectCategoryForItem runs first so that selectedCategory is set when
                    // showItemInCategory reads it.
                    displayMenuItem(item)
                    showItemInCategory(
                        (menuPresenter as MenuPresenter).selectedCategory,
                        (menuPresenter as MenuPresenter).selectedItem
                    )
                    (menuPresenter as MenuPresenter).updateFreeModifiers()
                }
            }
        } else {
            // Promo item: the coupon or campaign item to add, or the one being edited
            val startUpCouponItem: MenuItem?
            if (!getViewModelArgs().isEdit) {
                // For a new promo, a pending coupon takes precedence over a pending campaign. When
                // neither exists the page shows nothing.
                startUpCouponItem = if (AppSessionStore.getInstance().getCouponToAdd() != null) {
                    AppSessionStore.getInstance().getCouponToAdd().menuItem
                } else if (AppSessionStore.getInstance().getCampaignToAdd() != null) {
                    AppSessionStore.getInstance().getCampaignToAdd().menuItem
                } else {
                    null
                }
            } else if (AppSessionStore.getInstance().getCouponCode() != null &&
                AppSessionStore.getInstance().getCouponMenuItem() != null
            ) {
                // When editing, the coupon's menu item is used only if a coupon code is also
                // present. Otherwise the campaign promotion's item is used under the same rule.
                startUpCouponItem = AppSessionStore.getInstance().getCouponMenuItem()
            } else if (AppSessionStore.getInstance().getCampaignPromo() != null &&
                AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null
            ) {
                startUpCouponItem = AppSessionStore.getInstance().getCampaignPromotionMenuItem()
            } else {
                startUpCouponItem = null
            }

            // isLoading follows isEdit: an edited promo keeps its saved combo choices, and a newly
            // added one gets first-item defaults.
            if (startUpCouponItem != null) {
                (menuPresenter as MenuPresenter).isLoading = getViewModelArgs().isEdit
                (menuPresenter as MenuPresenter).selectCategoryForItem(startUpCouponItem)
                (menuPresenter as MenuPresenter).selectedItem = startUpCouponItem
                displayMenuItem(startUpCouponItem)
                showItemInCategory(
                    (menuPresenter as MenuPresenter).selectedCategory,
                    (menuPresenter as MenuPresenter).selectedItem
                )
                (menuPresenter as MenuPresenter).updateFreeModifiers()
            }
        }
    }

    /**
     * The cast throws for null or for any object that is not a MenuContract.
     */
    override fun setPresenter(presenter: Any?) {
        menuPresenter = presenter as MenuContract
    }

    /**
     * Requires an attached activity for the app bar animator, the tints and the list layout
     * managers. The notes and quantity setup below runs either way.
     */
    override fun setupViews() {
        activity?.let { base ->
            binding.appbar.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(base, R.animator.appbar_elevation)
            // In a menu-only application the view-only banner is shown and the add button is given
            // the disabled tint.
            if (AppSessionStore.getInstance().getApplication().attributes.menuOnly) {
                binding.layoutViewOnly.visibility = View.VISIBLE
                binding.add.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(base, R.color.disabled_tint))
            } else {
                binding.layoutViewOnly.visibility = View.GONE
                binding.add.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(base, R.color.primary_tint))
            }
            binding.sizesRecyclerView.layoutManager = LinearLayoutManager(base, RecyclerView.VERTICAL, false)
            binding.modifierGroupsRecyclerView.layoutManager = LinearLayoutManager(base, RecyclerView.VERTICAL, false)
            (binding.modifierGroupsRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.ingredientsRecyclerView.layoutManager = LinearLayoutManager(base, RecyclerView.VERTICAL, false)
        }
        // Item notes are offered only when the concept enables cart item notes. The editor action
        // is handled by EditorActionHandler variant 5.
        if (AppSessionStore.getInstance().getConcept().isCartItemsNotesEnabled) {
            binding.notesContainer.visibility = View.VISIBLE
            binding.notesLabel.visibility = View.VISIBLE
            binding.notesLabel.text =
                AppSessionStore.getInstance().translateWithDefault("notes_caps", "NOTES")
            binding.etItemNotes.hint = AppSessionStore.getInstance().translate("type_your_notes_here")
            binding.etItemNotes.setOnEditorActionListener(EditorActionHandler(this, 5))
        } else {
            binding.notesContainer.visibility = View.GONE
            binding.notesLabel.visibility = View.GONE
        }
        if (getViewModelArgs().isPromo) {
            // INVISIBLE rather than GONE keeps the quantity row's layout the same while hiding the
            // controls, because a promo item's quantity is fixed.
            binding.minus.visibility = View.INVISIBLE
            binding.plus.visibility = View.INVISIBLE
        } else {
            binding.minus.visibility = View.VISIBLE
            binding.plus.visibility = View.VISIBLE
        }
        // One listener class serves both buttons, with variant 0 for minus and variant 1 for plus.
        binding.minus.setOnClickListener(MenuItemFragmentClickListener(this, 0))
        binding.plus.setOnClickListener(MenuItemFragmentClickListener(this, 1))
    }

    override fun setupFonts() {}

    override fun setupTranslations() {
        binding.viewOnlyLabel.text = AppSessionStore.getInstance().translateWithDefault("view_only", "View Only")
        binding.mealDealsTabs.mealDealButton.setText(
            AppSessionStore.getInstance().translateWithDefault("meal_deal", "Meal Deal"))
        binding.sizesLabel.text =
            AppSessionStore.getInstance().translateWithDefault("pick_meal_size_caps", "PICK MEAL SIZE")
        binding.ingredientsLabel.text = AppSessionStore.getInstance().translate("ingredients")
    }

    /**
     * Posts through runOnUiThread, so presenter code off the main thread may call it. showError
     * below does not post.
     */
    override fun showMessage(message: String) {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = d0_2(message, 11)
            if (baseActivity != null) {
                baseActivity.runOnUiThread { action.invoke(baseActivity) }
            }
        }
    }

    /**
     * Forwards the paged list and its indices to MenuItemGroupLambda, only when the host is a
     * BaseActivity.
     */
    override fun showPagedItems(list: ArrayList<MenuItem>, itemIndex: Int, componentIndex: Int, pageIndex: Int) {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = MenuItemGroupLambda(this, itemIndex, list, componentIndex, pageIndex)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    /**
     * Passes the component's item list to ComponentSelectionCallback together with the item and
     * component indices.
     */
    override fun showItemsSuccess(list: ArrayList<ComponentModifierItem?>, itemIndex: Int, componentIndex: Int) {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val callback = ComponentSelectionCallback(this, itemIndex, list, componentIndex)
            if (baseActivity != null) {
                callback.invoke(baseActivity)
            }
        }
    }

    override fun showItemDetails(menuItem: MenuItem) {
        // The icon gets the first colour only when all three hold: not a promo, a logged-in
        // session, and the item id among the saved favourites. Every other case gets the second
        // colour.
        if (!getViewModelArgs().isPromo && SessionStore.getInstance()
                .isLoggedIn() && AppSessionStore.getInstance().getFavorites()
                .contains(menuItem.id)
        ) {
            val fav = Color.parseColor("#F22424")
            binding.favoriteIcon.setColorFilter(fav)
        } else {
            val fav = Color.parseColor("#DEDEDE")
            binding.favoriteIcon.setColorFilter(fav)
        }
    }

    override fun addToCart(menuItem: MenuItem) {
        // Delegates to CartHelper with the fragment's context. requireContext throws if the
        // fragment is detached.
        CartHelper.addToCart(requireContext(), menuItem)
    }

    /**
     * Three layouts depending on the size count. One or fewer sizes hides the card. Two or three
     * use the segmented buttons. More than three use a list. A size group whose initial visibility
     * is "hidden" is hidden entirely unless its type is "drinks".
     */
    fun setupSizes(menuItem: MenuItem) {
        val visibilityConfig = menuItem.sizes.attributes.visibilityConfig
        if (visibilityConfig != null &&
            visibilityConfig.initialValue != null &&
            visibilityConfig.initialValue.equals("hidden", ignoreCase = true) &&
            !menuItem.sizes.attributes.type.equals("drinks", ignoreCase = true)
        ) {
            binding.sizesCard.visibility = View.GONE
        } else {
            if (Translations.getSizeCount(menuItem) > 1) {
                if (Translations.getSizeCount(menuItem) <= 3) {
                    binding.sizeSecond.visibility =
                        if (Translations.getSizeCount(menuItem) >= 2) View.VISIBLE else View.GONE
                    binding.sizeThird.visibility =
                        if (Translations.getSizeCount(menuItem) == 3) View.VISIBLE else View.GONE
                    // Keeps selectedSizeId only when it equals the first size of this item. Any
                    // other value, for example an id left from a previous item, is cleared so the
                    // labels below are rewritten.
                    if (selectedSizeId != (Translations.getSizeAt(menuItem, 0) as ModifierItem).id) {
                        selectedSizeId = ""
                    }
                    if (selectedSizeId.isEmpty()) {
                        // Labels are mirrored for right-to-left layouts
                        when (Translations.getSizeCount(menuItem)) {
                            2 -> {
                                binding.sizeSecond.text = menuItem.sizes.modifierItems[
                                    if (!AppHelper.getInstance().isArabic()) 1 else 0
                                ].attributes.translatedName.getValue(AppHelper.getInstance().getLocaleTag())
                                binding.sizeFirst.text = menuItem.sizes.modifierItems[
                                    if (AppHelper.getInstance().isArabic()) 1 else 0
                                ].attributes.translatedName.getValue(AppHelper.getInstance().getLocaleTag())
                                // Recording the first size id makes the next call for the same
                                // item skip relabelling.
                                selectedSizeId = menuItem.sizes.modifierItems[0].id
                            }
                            3 -> {
                                binding.sizeThird.text = menuItem.sizes.modifierItems[
                                    if (AppHelper.getInstance().isArabic()) 0 else 2
                                ].attributes.translatedName.getValue(AppHelper.getInstance().getLocaleTag())
                                binding.sizeSecond.text =
                                    (Translations.getSizeAt(menuItem, 1) as ModifierItem).attributes
                                        .translatedName.getValue(AppHelper.getInstance().getLocaleTag())
                                binding.sizeFirst.text = menuItem.sizes.modifierItems[
                                    if (!AppHelper.getInstance().isArabic()) 0 else 2
                                ].attributes.translatedName.getValue(AppHelper.getInstance().getLocaleTag())
                                selectedSizeId = menuItem.sizes.modifierItems[0].id
                            }
                        }
                    }
                    val iterator = h_2.A(menuItem)
                    // i counts the entries passed before the first selected one. In Arabic the
                    // position is mirrored as size - 1 - i, so with three sizes and the first
                    // selected (i = 0) the control moves to position 2. In other locales the
                    // selected item's own index in modifierItems is used.
                    var i = 0
                    while (iterator.hasNext()) {
                        val modifiers = iterator.next() as ModifierItem
                        if (!modifiers.attributes.isSelected) {
                            i++
                            continue
                        }
                        if (AppHelper.getInstance().isArabic()) {
                            binding.sizesSegmented.setPosition(
                                menuItem.sizes.modifierItems.size - 1 - i,
                                false
                            )
                        } else {
                            binding.sizesSegmented.setPosition(
                                menuItem.sizes.modifierItems.indexOf(modifiers),
                                false
                            )
                        }
                        // Only the first selected size positions the control.
                        break
                    }
                    binding.sizesSegmented.setOnPositionChangedListener(f_2(1, this, menuItem))
                    binding.sizesCard.visibility = View.VISIBLE
                } else {
                    // More than 3 sizes use the list instead of the segmented buttons
                    try {
                        val activity = activity
                        if (activity != null) {
                            val adapter = MultiTypeAdapter(activity, menuPresenter, 2)
                            sizeAdapter = adapter
                            adapter.data = o0_2(this, 28)
                            binding.sizesRecyclerView.adapter = adapter
                            // With nested scrolling off, the list scrolls together with the page
                            // instead of on its own.
                            ViewCompat.setNestedScrollingEnabled(binding.sizesRecyclerView, false)
                            binding.sizesCard.visibility = View.GONE
                            binding.sizesLabel.visibility = View.VISIBLE
                            binding.sizesRecyclerView.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding.sizesCard.visibility = View.GONE
            }

            // Update selected item ID
            val iterator = h_2.A(menuItem)
            while (iterator.hasNext()) {
                val modifiers = iterator.next() as ModifierItem
                if (modifiers.attributes.isSelected) {
                    selectedItemId = modifiers.id
                    (menuPresenter as MenuPresenter).selectedItemId = selectedItemId
                }
            }
        }
    }

    /** A size picked (buttons or list): applied and redrawn as in hideProgress. */
    override fun onSizeSelected(modifierItem: ModifierItem) {
        // Storing the id first makes it differ from the presenter's copy, so hideProgress applies
        // the combo selection for the new size.
        selectedItemId = modifierItem.id
        hideProgress()
    }

    override fun showItemImage(menuItem: MenuItem, view: ImageView) {}

    /**
     * Runs ScreenActionHandler variant 6 when the host is a BaseActivity.
     */
    override fun setCartExpiry() {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = ScreenActionHandler(6)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    /**
     * Worked example: a selected size with 500 calories, plus one modifier with quantity 2 at 30
     * calories each, gives 500 + 60 = 560 on screen. The total text becomes "free" only for a
     * promo whose total is zero or less.
     */
    override fun setCartTotal(cartTotal: Double) {
        val item = (menuPresenter as MenuPresenter).selectedItem
        calories = 0
        // Size calories are read only for three or fewer sizes, the segmented-button case. Items
        // showing the sizes list start from the item's own calorie fields.
        if (Translations.getSizeCount(item) <= 3) {
            val iterator = h_2.A(item)
            while (iterator.hasNext()) {
                val modifiers = iterator.next() as ModifierItem
                if (modifiers.attributes.isSelected) {
                    calories = modifiers.attributes.calorieCount
                    break
                }
            }
        }

        if (calories == 0) {
            val itemCalories = item.calories
            val legacyCalories = item.calorieCount
            // The integer count is preferred. A text calories value is shown as it is unless it
            // trims to "null" or "0", and it is not added into the calories number.
            if (legacyCalories != 0) {
                calories = legacyCalories
            } else if (itemCalories != null && itemCalories.length > 0) {
                if (itemCalories.trim { it <= ' ' } != "null") {
                    if (itemCalories.trim { it <= ' ' } != "0") {
                        binding.calories.text = AnimationResources.formatCalories(itemCalories)
                    }
                }
            }
        }

        // Additional calories from choice groups
        var modifierCal = 0
        for (modifierGroup in item.modifierGroups) {
            for (modifier in modifierGroup.modifierItems) {
                // A selected modifier with quantity 0 still counts once. Unselected modifiers and
                // those with no calorie count add nothing.
                val cal = if (modifier.attributes.isSelected &&
                    modifier.attributes.calorieCount > 0
                ) {
                    if (modifier.attributes.quantity > 0) {
                        modifier.attributes.quantity * modifier.attributes.calorieCount
                    } else {
                        modifier.attributes.calorieCount
                    }
                } else {
                    0
                }
                if (cal > 0) modifierCal += cal
            }
        }
        if (modifierCal > 0) {
            calories += modifierCal
        }

        // At zero the previous calories text is left as it was.
        if (calories > 0) {
            binding.calories.text = AnimationResources.formatCalories(calories.toString())
        }

        if (cartTotal <= 0.0 && getViewModelArgs().isPromo) {
            binding.total.text = AppSessionStore.getInstance().translate("free")
        } else {
            binding.total.text = PriceFormatter.formatPrice(cartTotal)
        }
        // Stored so that other code can read the last total shown.
        price = cartTotal
    }

    /**
     * Acts only when the size id has changed. applyComboSelection returns the item rebuilt for
     * that size, which becomes the presenter's selection and is redrawn. menuCategory must be
     * non-null here.
     */
    override fun hideProgress() {
        if ((menuPresenter as MenuPresenter).selectedItemId != selectedItemId) {
            val result = (menuPresenter as MenuPresenter).applyComboSelection(selectedItemId)
            (menuPresenter as MenuPresenter).selectedItem = result
            showItemInCategory(menuCategory!!, result)
        }
    }

    override fun showItemInCategory(categories: MenuCategory, result: MenuItem) {
        // Returns early once the fragment is detached, so no display action runs against a host it
        // no longer belongs to.
        if (!isAdded) return
        activity?.let { activity ->
            AnimationResources.runWithActivity(
                activity as? BaseActivity,
                ItemDisplayAction(7, this, result, categories)
            )
        }
    }

    /**
     * MenuItemFragmentLambda variant 1. refreshItem uses variant 0 of the same class.
     */
    override fun displayMenuItem(menuItem: MenuItem) {
        activity?.let { activity ->
            AnimationResources.runWithActivity(activity as? BaseActivity, MenuItemFragmentLambda(this, menuItem, 1))
        }
    }

    override fun showEmptyState() {}

    override fun showTitle(address: String) {}

    override fun openMenuItem(categoryId: String, menuItemId: String) {}

    override fun showStore(store: Store) {}

    /**
     * Runs directly on the calling thread, with no runOnUiThread.
     */
    override fun showError(error: String) {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = d0_2(error, 10)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    /**
     * Returns null while the fragment has no activity.
     */
    override fun getLocalizedString(messageRes: String): String? {
        val activity = activity
        if (activity != null) {
            return AnimationResources.getStringValue(activity, messageRes)
        }
        return null
    }

    /**
     * The presenter's list and category callbacks below do nothing on this page.
     */
    override fun showCategories(list: ArrayList<MenuItem?>) {}
    override fun showCategory(categories: MenuCategory) {}
    override fun showCampaign(digitalCoupon: Campaign) {}
    override fun showCartItems(menuItem: ArrayList<MenuCategory>, fromItem: Boolean) {}
    override fun updateCategoryAt(pos: Int, categories: MenuCategory) {}
    override fun showMessage(message: String, isError: Boolean) {}
    override fun showFacilities(latestOffers: List<*>) {}
    override fun showItemsWithFlag(list: ArrayList<Favorite?>?, isShowing: Boolean) {}
    override fun showItems(list: ArrayList<MenuItem?>) {}
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem?>) {}
    override fun selectItem(category: MenuCategory?, item: MenuItem?) {}

    override fun refreshItem(item: MenuItem) {
        // Three actions run in turn, receiving the host cast to MainActivity, NavigationActivity
        // and BaseActivity, each null when the host is not that type. Any exception is printed and
        // stops the remaining steps.
        try {
            activity?.let { activity ->
                AnimationResources.runWithActivity(activity as? MainActivity, ScreenActionHandler(3))
            }
            activity?.let { activity ->
                AnimationResources.runWithActivity(activity as? NavigationActivity, ScreenActionHandler(4))
            }
            activity?.let { activity ->
                AnimationResources.runWithActivity(activity as? BaseActivity, MenuItemFragmentLambda(this, item, 0))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateCartItem(item: MenuItem?, category: MenuCategory?, total: Double, quantity: Int) {}

    /**
     * Passes the event, its parameters, label and value to AnalyticsEventLambda variant 0.
     */
    override fun logEvent(event: String?, params: HashMap<String, String>?, label: String?, value: Double) {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = AnalyticsEventLambda(event, params, label, value, 0)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    override fun hideLoading() {
        // Runs the add_to_cart_event action only while AppConstants.savedExtras is non-null.
        if (AppConstants.savedExtras != null) {
            activity?.let { activity ->
                val baseActivity = activity as? BaseActivity
                val action = d0_2("add_to_cart_event", 9)
                if (baseActivity != null) {
                    action.invoke(baseActivity)
                }
            }
        }
    }

    /**
     * The adapter's source is treated as a map from row position to favourite flag. Only that row
     * is rebound, so other rows keep their state.
     */
    override fun setFavoriteState(pos: Int, isFavorite: Boolean) {
        val adapter = modifierAdapter!!
        @Suppress("UNCHECKED_CAST")
        (adapter.source as HashMap<Int, Boolean>)[pos] = isFavorite
        adapter.notifyItemChanged(pos)
    }

    /**
     * Stores the value under the key through AnimationResources, using the fragment's context.
     */
    override fun saveValue(key: String, savedItems: String) {
        AnimationResources.save(requireContext(), key, savedItems)
    }

    /** The item as the presenter loaded it (JSON), kept by storeMenuItemJson. */
    override fun showNotice(notice: String?) = storeMenuItemJson(notice)

    /** A bag line or promo item saved (ValidateItemTask): says so and closes the page. */
    override fun showRetry() {
        // The saved message is shown before onItemSaved runs, and both are posted to the UI
        // thread.
        activity?.runOnUiThread {
            showItemSavedMessage()
            onItemSaved()
        }
    }

    /** A combo component's items after a modifier pick (ModifierSelector), as in showItemsSuccess. */
    @Suppress("UNCHECKED_CAST")
    override fun showItemsPage(menuItems: ArrayList<MenuItem>, page: Int, totalPages: Int) =
        showItemsSuccess(menuItems as ArrayList<ComponentModifierItem?>, page, totalPages)

    /** The heart's item added to the favourites. */
    override fun removeFromCart(menuItem: MenuItem) {
        CartHelper.addToWishlist(requireContext(), menuItem)
    }

    /**
     * Only the first non-null JSON is kept. Later calls are ignored, so menuItemJson stays the
     * item as first loaded.
     */
    override fun storeMenuItemJson(json: String?) {
        if (menuItemJson == null) {
            menuItemJson = json
        }
    }

    override fun showItemSavedMessage() {
        var message = AppSessionStore.getInstance().translate("item_updated")
        // A new promo item reports "added to cart". Every other save, including promo edits,
        // reports "updated".
        if (getViewModelArgs().isPromo && !getViewModelArgs().isEdit) {
            message = AppSessionStore.getInstance().translate("item_added_to_cart")
        }
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = MessageAction(message, 6)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    /**
     * MenuItemActivityLambda variant 1. onCreate uses variant 0.
     */
    override fun onItemSaved() {
        activity?.let { activity ->
            val baseActivity = activity as? BaseActivity
            val action = MenuItemActivityLambda(this, 1)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    /**
     * pos is the quantity. At 1 the minus button is neither clickable nor focusable and gets the
     * grey tint. Any other value re-enables it with the concept's main colour, so 2 enables it.
     * parseColor throws if the main colour string is not a valid colour.
     */
    override fun removeItemAt(pos: Int) {
        binding.minus.isFocusable = pos != 1
        binding.minus.isClickable = pos != 1
        if (pos != 1) {
            val tint = Color.parseColor(AppSessionStore.getInstance().getColorMain())
            binding.minus.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        } else {
            val tint = Color.parseColor("#BEBEBE")
            binding.minus.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        }
        binding.quantity.text = PriceFormatter.formatQuantity(pos.toString())
    }

    fun getLocalizedName(language: String?, value: Translated): String {
        // "en-us" selects English and "fr" selects French, both ignoring case. Any other tag,
        // including null, selects Arabic. A missing translation gives "".
        return if (language.equals("en-us", ignoreCase = true)) value.english ?: ""
        else if (language.equals("fr", ignoreCase = true)) value.french ?: ""
        else value.arabic ?: ""
    }

    companion object {
        const val stable = 0
        /**
         * Shows the combo components of the selected item for the selected size.
         */
        fun setupComboSection(fragment: MenuItemFragment) {
            if (!fragment.currentItem!!.isCombo) {
                fragment.binding.combosList.visibility = View.GONE
                fragment.binding.yourWayList.visibility = View.GONE
            } else if (fragment.currentItem!!.combo.isEmpty()) {
                fragment.binding.yourWayList.visibility = View.GONE
                fragment.binding.combosList.visibility = View.GONE
            } else {
                // Find selected size index
                var selectedIndex = 0
                // The size index is read only when a sizes list or card is visible. Otherwise the
                // first combo entry is used.
                if (fragment.binding.sizesLabel.visibility == View.VISIBLE ||
                    fragment.binding.sizesCard.visibility == View.VISIBLE
                ) {
                    var i = 0
                    for (modifiers in fragment.currentItem!!.sizes.modifierItems) {
                        if (modifiers.attributes.isSelected) {
                            selectedIndex = i
                            break
                        }
                        i++
                    }
                }
                val presenter = fragment.menuPresenter as MenuPresenter
                // The presenter receives both the size index and the item, so its later combo
                // lookups use the same entry.
                presenter.quantityIndex = selectedIndex
                presenter.selectedItem = fragment.currentItem

                val comboBySize = fragment.currentItem!!.combo[selectedIndex]
                val components = fragment.currentItem!!.combo[selectedIndex].components

                // Keep existing selections while loading, else pre-select the first item
                components@ for (i in 0 until components.size) {
                    if (!components[i].items.isEmpty()) {
                        val itemCache = (fragment.menuPresenter as MenuPresenter).itemCache
                        if ((fragment.menuPresenter as MenuPresenter).isLoading) {
                            val items = components[i].items
                            for (index in 0 until items.size) {
                                if (items[index].selected) {
                                    itemCache[components[i].id] = index
                                    continue@components
                                }
                            }
                        }
                        // Only item 0 is flagged here. Flags already set on other items are not
                        // cleared.
                        components[i].items[0].selected = true
                        itemCache[components[i].id] = 0
                    }
                }
                comboBySize.components = components
                (fragment.menuPresenter as MenuPresenter).selectedItem = fragment.currentItem

                // Exceptions from the sandwich lookup or the adapter setup are printed, leaving
                // the lists as they were.
                try {
                    // Find sandwich component
                    for (i in 0 until fragment.currentItem!!.combo[selectedIndex].components.size) {
                        // The first component whose English or French name contains "sandwich"
                        // labels the sandwich-only button and supplies menuItemId. Later matches
                        // are ignored.
                        if (fragment.currentItem!!.combo[selectedIndex].components[i].name.english.orEmpty()
                                .lowercase(Locale.getDefault()).contains("sandwich") ||
                            fragment.currentItem!!.combo[selectedIndex].components[i].name.french.orEmpty()
                                .lowercase(Locale.getDefault()).contains("sandwich")
                        ) {
                            // The translated "(x) only" text has "(x)" replaced by the component
                            // name in the current locale.
                            fragment.binding.mealDealsTabs.sandwichOnlyButton.setText(
                                AppSessionStore.getInstance()
                                    .translateWithDefault("ala_carte_only", "(x) only")
                                    .replace(
                                        "(x)",
                                        fragment.getLocalizedName(
                                            AppHelper.getInstance().getLocaleTag(),
                                            fragment.currentItem!!.combo[selectedIndex].components[i].name
                                        )
                                    )
                            )
                            if (!fragment.currentItem!!.combo[selectedIndex].components[i].items.isEmpty()) {
                                fragment.menuItemId =
                                    fragment.currentItem!!.combo[selectedIndex].components[i].items[0].itemId.toString()
                            }
                            break
                        }
                    }

                    val components2 = fragment.currentItem!!.combo[selectedIndex].components
                    val itemAnimator = fragment.binding.combosList.itemAnimator
                    if (itemAnimator != null) {
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    }
                    val activity = fragment.activity
                    if (activity != null) {
                        // A fresh adapter is built for this size's components every time the combo
                        // section is shown.
                        val adapter = ComboAdapter(components2, activity, fragment.menuPresenter)
                        fragment.componentsAdapter = adapter
                        fragment.binding.combosList.adapter = adapter
                        ViewCompat.setNestedScrollingEnabled(fragment.binding.combosList, false)

                        // In sandwich-only mode the components are hidden, although the adapter is
                        // still attached.
                        if (fragment.currentItem!!.isSandwichOnly) {
                            fragment.binding.combosList.visibility = View.GONE
                        } else {
                            fragment.binding.combosList.visibility = View.VISIBLE
                        }
                        // The layout manager's state is saved and restored around
                        // notifyDataSetChanged so the list keeps its scroll position. If that
                        // fails, for example with no layout manager, the list is still refreshed.
                        try {
                            val namedSaveState =
                                fragment.binding.combosList.layoutManager!!.onSaveInstanceState()
                            fragment.componentsAdapter!!.notifyDataSetChanged()
                            fragment.binding.combosList.layoutManager!!.onRestoreInstanceState(namedSaveState)
                        } catch (e: Exception) {
                            fragment.componentsAdapter!!.notifyDataSetChanged()
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Shows the original item, or with key set the sandwich-only item,
         * which is loaded from the database once and then cached.
         */
        @JvmStatic fun loadMenuItem(adapter: MenuItemFragment, key: Boolean) {
            // Falls back to parsing menuItemJson. Gson returns null for null JSON, so item can be
            // null here.
            val item = adapter.originalItem
                ?: GsonHolder.getGson().fromJson(adapter.menuItemJson, MenuItem::class.java)

            // Database work happens only when no sandwich item is cached. A cached one is reused
            // whatever key says.
            var sandwichItem = adapter.sandwichItem
            if (sandwichItem == null) {
                val presenter = adapter.menuPresenter as MenuPresenter
                val database = AppDatabase.getInstance()
                // An empty or null result leaves sandwichItem null, so the original item is shown.
                val done = presenter.getItemData(database, adapter.menuItemId)
                if (done != null && !done.isEmpty()) {
                    try {
                        // The application id scopes every database lookup below.
                        val mCurrentId = AppSessionStore.getInstance().getApplication().id
                        val loadedItem = GsonHolder.getGson().fromJson(done, MenuItem::class.java)
                        sandwichItem = loadedItem

                        // Parse custom field if present
                        MenuUtils.parseCustomField(loadedItem)

                        // Fetch allergens
                        val allergens = database.categoryDao
                            .findByIds(mCurrentId, loadedItem.allergensIds.toTypedArray())
                            .mapTo(LinkedList()) { allergenDb: AllergenDb ->
                                AllergenCdn.convert(
                                    GsonHolder.getGson().fromJson(allergenDb.data, AllergenCdn::class.java),
                                    AppHelper.getInstance().getLocaleTag()
                                )
                            }
                        // Allergens and ingredients are each converted for the current locale and
                        // sorted by display order before being set on the item.
                        Collections.sort(allergens, DisplayOrderComparator(4))
                        loadedItem.setAllergens(allergens)

                        // Fetch ingredients
                        val ingredientsIds = ArrayList<String>()
                        for (i in loadedItem.ingredientIds) ingredientsIds.add(i.id)
                        val ingredients = database.groupDao
                            .findByIds(mCurrentId, ingredientsIds.toTypedArray())
                            .mapTo(LinkedList()) { ingredientDb: IngredientDb ->
                                IngredientCdn.convert(
                                    GsonHolder.getGson().fromJson(ingredientDb.data, IngredientCdn::class.java),
                                    AppHelper.getInstance().getLocaleTag()
                                )
                            }
                        Collections.sort(ingredients, DisplayOrderComparator(5))
                        loadedItem.setIngredients(ingredients)

                        // Fetch modifier groups
                        var wouldSizeFound = ModifierGroup()
                        val modifierGroups = LinkedList<ModifierGroup>()
                        // Maps each group id to the item's own settings. Those settings override
                        // the values stored with the group below.
                        val choiceIds = HashMap<String, ModifierGroup>()
                        for (choiceItem in loadedItem.modifierGroupIds) {
                            choiceIds[choiceItem.id] = choiceItem
                        }
                        for (fft in database.facilityDao.findByIds(mCurrentId, choiceIds.keys.toTypedArray())) {
                            val choiceDb =
                                GsonHolder.getGson().fromJson(fft.data, ModifierGroupCdn::class.java)
                            MenuUtils.parseCustomField(choiceDb)

                            val modifiers = LinkedList<ModifierItem>()
                            for (modifierItem in database.categoryEntityDao
                                .findByIds(mCurrentId, choiceDb.attributes.modifiers.toTypedArray())) {
                                val modifierItemCdn = ModifierItemCdn.convert(
                                    GsonHolder.getGson().fromJson(modifierItem.data, ModifierItemCdn::class.java),
                                    AppHelper.getInstance().getLocaleTag()
                                )
                                // A modifier whose minimum is 1 starts out selected.
                                modifierItemCdn.attributes.isSelected = modifierItemCdn.attributes.minimum == 1
                                modifiers.add(modifierItemCdn)
                            }

                            Collections.sort(modifiers, DisplayOrderComparator(6))
                            val choiceData = ModifierGroupCdn.convert(
                                choiceDb, AppHelper.getInstance().getLocaleTag()
                            )
                            val configured = choiceIds[choiceData.id]
                            if (configured != null) {
                                choiceData.attributes.minimum = configured.min
                                choiceData.attributes.maximum = configured.max
                                choiceData.attributes.setDisplayOrder(configured.displayOrder)
                                choiceData.attributes.setFreeModifiersCount(configured.freeModifiersCount)
                                choiceData.setDefaultModifiers(ArrayList(configured.defaultModifiers))
                                choiceData.attributes.setVisibilityConfig(configured.visibilityConfig)
                            }

                            // Drops modifiers whose id matches an excluded id, ignoring case.
                            // Items [a, b, c] with b excluded leave [a, c].
                            val translation = ArrayList<ModifierItem>()
                            for (i in modifiers.indices) {
                                var shouldAdd = true
                                for (s in choiceData.excludeModifiers) {
                                    if (modifiers[i].id.equals(s.toString(), ignoreCase = true)) {
                                        shouldAdd = false
                                        break
                                    }
                                }
                                if (shouldAdd) translation.add(modifiers[i])
                            }

                            choiceData.setModifierItems(translation)
                            // A group whose stored type equals the sizes value becomes the size
                            // group. If several match, the last one wins. All other groups become
                            // modifier groups.
                            if (fft.type == ModifierGroupType.SIZES.value) {
                                wouldSizeFound = choiceData
                            } else {
                                modifierGroups.add(choiceData)
                            }
                        }

                        loadedItem.setSizes(wouldSizeFound)
                        Collections.sort(modifierGroups, DisplayOrderComparator(7))
                        loadedItem.setModifierGroups(modifierGroups)

                        // Remove empty choice groups
                        val tempGroups = LinkedList<ModifierGroup>()
                        // Groups left empty after exclusion are removed before defaults and
                        // visibility rules are applied.
                        for (choice in loadedItem.modifierGroups) {
                            if (choice.modifierItems.size > 0) tempGroups.add(choice)
                        }
                        Collections.sort(tempGroups, DisplayOrderComparator(8))

                        // Auto-select first size
                        if (loadedItem.sizes.modifierItems.size > 0) {
                            loadedItem.sizes.modifierItems[0].attributes.isSelected = true
                        }
                        loadedItem.setModifierGroups(tempGroups)

                        // Auto-select defaults from modifiers
                        for (choice in loadedItem.modifierGroups) {
                            val extraIds = choice.defaultModifiers
                            // Defaults apply only to non-empty groups with a minimum above 0.
                            // Listed defaults are selected in list order up to the maximum:
                            // maximum 1 with defaults [b, c] over items a, b, c selects only b.
                            // Without defaults, a group with minimum 1 selects its first item.
                            if (choice.modifierItems.size > 0 && choice.attributes.minimum > 0) {
                                if (extraIds.size > 0) {
                                    var selectedIds = 0
                                    for (j in 0 until choice.modifierItems.size) {
                                        val modifierItem = choice.modifierItems[j]
                                        if (selectedIds < choice.attributes.maximum && extraIds.contains(modifierItem.id)) {
                                            choice.modifierItems[j].attributes.isSelected = true
                                            selectedIds++
                                        }
                                    }
                                } else if (choice.attributes.minimum == 1) {
                                    choice.modifierItems[0].attributes.isSelected = true
                                }
                            }
                        }

                        // Apply size visibility config
                        val sizesVisibilityConfig = loadedItem.sizes.attributes.visibilityConfig
                        // Only the first rule counts. When it targets another modifier group with
                        // "selected", the sizes are shown ("") if that group has a selection and
                        // set to "hidden" if it has none. setupSizes hides the card on "hidden".
                        if (sizesVisibilityConfig != null &&
                            sizesVisibilityConfig.rules != null &&
                            sizesVisibilityConfig.rules.size > 0
                        ) {
                            val rules = sizesVisibilityConfig.rules[0]
                            if (rules.targetType != null &&
                                rules.targetType.equals("modifier-group", ignoreCase = true)
                            ) {
                                for (modifierGroup in loadedItem.modifierGroups) {
                                    if (loadedItem.sizes.id != modifierGroup.id &&
                                        rules.targetId == modifierGroup.id &&
                                        rules.targetIs != null &&
                                        rules.targetIs.equals("selected", ignoreCase = true)
                                    ) {
                                        var selectedCount = 0
                                        for (m in modifierGroup.modifierItems) {
                                            if (m.attributes.isSelected) selectedCount++
                                        }
                                        if (selectedCount > 0) {
                                            loadedItem.sizes.attributes.visibilityConfig.initialValue = ""
                                        } else {
                                            loadedItem.sizes.attributes.visibilityConfig.initialValue = "hidden"
                                        }
                                    }
                                }
                            }
                        }

                        // Apply modifier group visibility rules
                        for (modifierGroup in loadedItem.modifierGroups) {
                            if (modifierGroup.attributes.visibilityConfig != null &&
                                modifierGroup.attributes.visibilityConfig.rules != null &&
                                modifierGroup.attributes.visibilityConfig.rules.size > 0
                            ) {
                                // Each group's first rule decides its visibility. A group
                                // targeting the size group is shown whenever any size is selected.
                                val rules = modifierGroup.attributes.visibilityConfig.rules[0]
                                if (rules.targetType != null) {
                                    if (rules.targetType.equals("modifier-group", ignoreCase = true)) {
                                        if (modifierGroup.id != loadedItem.sizes.id &&
                                            rules.targetId == loadedItem.sizes.id &&
                                            rules.targetIs != null &&
                                            rules.targetIs.equals("selected", ignoreCase = true)
                                        ) {
                                            var selectedCount = 0
                                            for (m in loadedItem.sizes.modifierItems) {
                                                if (m.attributes.isSelected) selectedCount++
                                            }
                                            if (selectedCount > 0) {
                                                modifierGroup.attributes.visibilityConfig.initialValue = ""
                                            } else {
                                                modifierGroup.attributes.visibilityConfig.initialValue = "hidden"
                                            }
                                        }
                                        // The first other group whose id matches the target
                                        // decides, and the loop breaks after it either way. With
                                        // "selected", any selection shows the group; none hides
                                        // it.
                                        for (group in loadedItem.modifierGroups) {
                                            if (modifierGroup.id != group.id && rules.targetId == group.id) {
                                                if (rules.targetIs != null &&
                                                    rules.targetIs.equals("selected", ignoreCase = true)
                                                ) {
                                                    var selectedCount = 0
                                                    for (m in group.modifierItems) {
                                                        if (m.attributes.isSelected) selectedCount++
                                                    }
                                                    if (selectedCount > 0) {
                                                        modifierGroup.attributes.visibilityConfig.initialValue = ""
                                                        break
                                                    }
                                                    modifierGroup.attributes.visibilityConfig.initialValue = "hidden"
                                                }
                                                break
                                            }
                                        }
                                    } else if (rules.targetType.equals("modifier", ignoreCase = true)) {
                                        // Collects the id of the first selected size and every
                                        // selected item of the other groups.
                                        val allModifierItems = HashSet<String>()
                                        for (modifierItem in loadedItem.sizes.modifierItems) {
                                            if (modifierItem.attributes.isSelected) {
                                                allModifierItems.add(modifierItem.id)
                                                break
                                            }
                                        }
                                        for (group in loadedItem.modifierGroups) {
                                            if (modifierGroup.id != group.id) {
                                                for (groupItem in group.modifierItems) {
                                                    if (groupItem.attributes.isSelected) {
                                                        allModifierItems.add(groupItem.id)
                                                    }
                                                }
                                            }
                                        }
                                        // A target that is selected shows the group when targetIs
                                        // is "selected" and hides it otherwise. A target that is
                                        // not selected hides the group. A null or empty target
                                        // leaves the group unchanged.
                                        if (rules.targetId != null && allModifierItems.contains(rules.targetId)) {
                                            if (rules.targetIs != null &&
                                                rules.targetIs.equals("selected", ignoreCase = true)
                                            ) {
                                                modifierGroup.attributes.visibilityConfig.initialValue = ""
                                            } else {
                                                modifierGroup.attributes.visibilityConfig.initialValue = "hidden"
                                            }
                                        } else if (!rules.targetId.isNullOrEmpty()) {
                                            modifierGroup.attributes.visibilityConfig.initialValue = "hidden"
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure discards the partly built item, so the original item is
                        // shown instead.
                        sandwichItem = null
                    }
                } else {
                    sandwichItem = null
                }
            }

            // Handle sandwich-only mode
            if (sandwichItem != null && key) {
                // Sandwich-only mode is used only when a sandwich item exists and key is set. Only
                // then is the item cached on the fragment.
                sandwichItem.isSandwichOnly = true
                adapter.sandwichItem = sandwichItem
                adapter.currentItem = sandwichItem
            } else {
                // Otherwise the original item is shown with its sandwich-only flag cleared.
                item?.isSandwichOnly = false
                adapter.currentItem = item
            }

            (adapter.menuPresenter as MenuPresenter).selectedItem = adapter.currentItem
            // Requires menuCategory and the chosen item to be non-null, since both are
            // dereferenced with !!.
            adapter.showItemInCategory(adapter.menuCategory!!, adapter.currentItem!!)
        }
    }
}
