/*
 * Runs the menu screen as a fragment: a slide banner sized from the screen width, a row of
 * category tabs, a category list driven by a lazily built adapter, a search list, an order-type
 * header and a bottom bag bar. It is also the MenuView and SliderListener, so MenuPresenter and
 * SliderRepository call back into it, often from other threads. Those callbacks either cast
 * menuPresenter to MenuPresenter or hand their work to small runnable objects posted with
 * runOnUiThread. onCreate must create the presenters before onCreateView builds the binding that
 * every view method reads. The flags isFirstLoad, navigatedToItem, menuChanged and isInForeground
 * are written by loadMenu, selectItem and the lifecycle callbacks, and onResume reads them to
 * choose between a full update, an in-place refresh and a reload.
 */
package com.ixravel.newmenu.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.CategoryScrollListener
import app.home.SearchWidthAnimatorListener
import androidx.viewpager2.widget.ViewPager2

import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.CartHelper

import app.elvetro.menu.MenuCategoryAdapter
import app.home.MenuActionHandler
import app.home.MenuItemSelectHandler
import app.elvetro.menu.SlidePagerAdapter


import app.home.ActivityResultHandler
import app.home.CollapsingBehavior
import app.home.FadeAnimationListener
import app.home.MainActivityFlagSetter
import app.home.MenuOrderTypeHandler
import app.home.NewMenuClickListener
import app.home.NewMenuFragmentArgs
import logging.ErrorLogger
import app.home.NewMenuFragmentTask
import app.home.NewMenuOffsetListener
import app.home.ScrollTask
import app.home.SearchTextWatcher
import app.home.SelectOrderTypeDialog
import app.home.ValueTextTask

import app.binding.DashboardBinding

import app.main.menu.NavClickListener
import app.main.menu.ScreenActionHandler

import app.menu2.MenuContract
import app.menu2.MenuPresenter
import app.menu2.MenuView

import app.menu.combo.MultiTypeAdapter
import app.menu.MenuUiAction

import app.slider.SliderListener
import app.slider.SliderRepository

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.combo.ComboMealActivity
import com.ixravel.fulladdress.view.ActionRunnable
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.views.CenteringTabLayout
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator

import ui.BaseAppFragment

import app.typeref.ViewFinder

import java.util.Locale

import kotlin.jvm.internal.Ref

import app.tasks2.DispatchRunnable

import config.AppConstants

import app.dispatch3.DispatchTask

import ui.animation.AnimationUpdateListener

import anim.AnimationResources

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import app.support.SdkHelper
import formatting.PriceFormatter
import loading.ScrollTaskLoading
import runnables.CategoryItemRunnable
import search.SearchFocusListener

/**
 * Many methods cast menuPresenter to MenuPresenter, so if setPresenter receives any other
 * MenuContract, those calls throw ClassCastException.
 */
class NewMenuFragment : BaseAppFragment(), MenuView, SliderListener {

    lateinit var binding: DashboardBinding
    /**
     * Built on first access, which is onViewCreated attaching it to the category list. The row
     * lambda casts its untyped arguments: a null item fails the cast to MenuItem, and the price
     * must arrive boxed as a Double. It then asks the presenter to open the item from the database
     * with the extra argument 1.
     */
    val menuAdapterDelegate by lazy { MenuCategoryAdapter(arrayOf(), MenuActionHandler(this, 0), MenuItemSelectHandler(this, 0),
        { image: Any?, item: Any?, price: Any? -> (menuPresenter as MenuPresenter).openItemFromDb(image as ImageView?, item as MenuItem, price as Double, 1) }) }
    /**
     * Replaced by a fresh adapter on every non-empty search result; see showSearchResults.
     */
    var searchAdapter: MultiTypeAdapter? = null
    var searchPresenter: SliderRepository? = null
    @JvmField var searchQuery = ""
    /**
     * Assigned in onCreate. It can be swapped through setPresenter, and reading it before either
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var menuPresenter: MenuContract
    lateinit var sliderPresenter: SliderRepository
    /**
     * Copy of the presenter's visible categories, taken each time loadMenu runs.
     */
    @JvmField val currentMenuCategories = ArrayList<MenuCategory>()
    var orderTypeDialog: SelectOrderTypeDialog? = null
    var hasOrderTypeMenus = false
    val cachedItems = ArrayList<Any>()
    @JvmField var lastCategoryPosition = 0
    /**
     * Starts true and is cleared only by loadMenu, so onResume checks the reload preference only
     * after the first menu load.
     */
    var isFirstLoad = true
    @JvmField var isMenuShown = true
    @JvmField var isCollapsed = true
    @JvmField var sharingEnabled = false
    @JvmField var zoomScale = 1f
    /**
     * Index of the tab drawn as selected. selectTab uses it to redraw the old tab and then moves
     * it; onResume resets it to 0 when a different menu is reloaded.
     */
    var selectedMenuCategoryPosition = 0
    var mainActivity: MainActivity? = null
    /**
     * Half the display width in pixels, worked out in setupViews. It becomes the height of the
     * slider, the empty slider and the banner shimmer, and part of the toolbar height.
     */
    var halfScreenWidth: Int = 0
    /**
     * Holds one image card per tab position. selectTab writes into existing indexes only, so the
     * list must already be as long as the tabs it is meant to cover.
     */
    @JvmField val tabCategoryViews = arrayListOf<CardView>()
    /**
     * Defaults to -1 but is read back with Bundle.getInt, which gives 0 when the key is missing
     * from a restored state.
     */
    var tabLastPosition = -1
    @JvmField var isAppBarExpanded = false
    @JvmField var isSearchVisible = false
    @JvmField val scrollListener = CategoryScrollListener(this, 1)
    @JvmField var selectedItemIndex = -1
    /**
     * Set false in onPause and onStop and true in onResume. setupViews reads it to decide whether
     * to retry while the fragment is not yet added.
     */
    var isInForeground = true
    /**
     * Set by selectItem before it opens a non-combo item. onResume reads it and clears it to
     * refresh the current category in place instead of calling update.
     */
    @JvmField var navigatedToItem = false
    var lastStoreId: String? = null
    @JvmField var currentSearchText = ""
    /**
     * Owns the pending slider task from onSlidesLoaded. It is replaced on each load and cleared in
     * onDestroyView.
     */
    var handler: Handler? = null
    @JvmField var forceRefresh = false
    @JvmField var menuChanged = false
    var pendingSearchQuery = ""
    @JvmField var scrollPosition = 0
    @JvmField val hasToolbar = true

    /**
     * Parsed on first use from the fragment arguments; an empty Bundle stands in when there are
     * none.
     */
    val args: NewMenuFragmentArgs by lazy { NewMenuFragmentArgs.fromBundle(arguments ?: Bundle()) }

    init {
        // Registers at construction because the activity-result API only accepts registration
        // before the fragment is created. The launcher this returns is not kept.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    }

    override fun setPresenter(presenter: Any?) {
        menuPresenter = presenter as MenuContract
    }

    override fun setupViews() {
        // When the fragment is not yet attached but the app is in the foreground, a task with code
        // 5 is posted to the main looper 100 ms later and nothing else runs now. When it is not
        // attached and also in the background, the code falls through to the next guard.
        if (!isAdded && isInForeground) {
            Handler(Looper.getMainLooper()).postDelayed(NewMenuFragmentTask(this, 5), 100)
            return
        }

        // Stops when the fragment or its activity is on its way out, since the binding and
        // resources below would belong to a dying screen.
        if (isRemoving || activity == null || activity?.isFinishing == true) {
            return
        }
        // With state saving off, the slide pager does not restore its own page position when the
        // view is rebuilt.
        binding.sliderViewPager.isSaveEnabled = false
        binding.tabsLayout.isSmoothScrollingEnabled = true

        binding.cardOrderType.setOnClickListener(NewMenuClickListener(this, 0))
        binding.cardClose.setOnClickListener(NewMenuClickListener(this, 1))
        binding.cardSearch.setOnClickListener(NewMenuClickListener(this, 2))
        binding.blocker.setOnClickListener(NavClickListener(1))
        binding.withSearchLayout.setOnClickListener(NavClickListener(2))

        // This creates and stores the search adapter but does not attach it to the search list;
        // showSearchResults attaches a new adapter there when results arrive.
        val adapter = MultiTypeAdapter(activity, menuPresenter, 3)
        searchAdapter = adapter
        adapter.data = ArrayList<MenuItem>()
        adapter.notifyDataSetChanged()

        val searchLayoutManager = LinearLayoutManager(activity)

        binding.menuItemsSearchList.layoutManager = searchLayoutManager

        try {
            activity?.let { act ->
                val metrics = DisplayMetrics()
                // Reads the display size through the older WindowManager display API into a
                // DisplayMetrics object.
                act.windowManager.defaultDisplay.getMetrics(metrics)

                // the slider is half as tall as the screen is wide
                halfScreenWidth = metrics.widthPixels / 2

                // The category display setting is compared to IMAGE_TEXT ignoring case. For every
                // other value (text-only tabs) the toolbar is shorter by the seventy_dp dimension.
                if (!AppSessionStore.getInstance().application.attributes.settings.categoryDisplay.equals(
                        AppConstants.IMAGE_TEXT, true)) {
                    val le = binding.mainToolbar.layoutParams
                    // Worked example: on a 1080-pixel-wide screen halfScreenWidth is 540, so the
                    // toolbar height becomes the no-slider app bar height minus seventy_dp plus
                    // 540. The image-and-text branch below gives the no-slider height plus 540.
                    le.height = act.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - act.resources.getDimensionPixelSize(R.dimen.seventy_dp) + halfScreenWidth
                } else {
                    binding.mainToolbar.layoutParams.height =
                        halfScreenWidth + act.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These heights are set outside the try block, so if reading the metrics failed, all three
        // views get 0, the field's starting value.
        binding.sliderViewPager.layoutParams.height = halfScreenWidth
        binding.emptySlider.layoutParams.height = halfScreenWidth
        binding.newMenuBannerShimmer.layoutParams.height = halfScreenWidth

        // In menu-only mode the bag bar gets a disabled background and text colour. Otherwise its
        // text takes the session's main colour.
        if (AppSessionStore.getInstance().application.attributes.menuOnly) {
            binding.totalContainer.setBackgroundResource(R.drawable.background_oval_disabled)
            try {
                activity?.let { act ->
                    binding.btnViewBag.setTextColor(ContextCompat.getColor(act, R.color.disabled))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.totalContainer.setBackgroundResource(R.drawable.background_oval)
            // Color.parseColor throws IllegalArgumentException for an unparsable colour string,
            // and nothing here catches it.
            val colorMain = Color.parseColor(AppSessionStore.getInstance().colorMain)
            binding.btnViewBag.setTextColor(colorMain)
        }

        // These listeners are added each time setupViews runs, so a second run stacks a second
        // listener of each kind on the same views.
        binding.appBarLayout.addOnOffsetChangedListener(NewMenuOffsetListener(this))
        binding.searchText.addTextChangedListener(SearchTextWatcher(this, 0))
        binding.searchText.onFocusChangeListener = SearchFocusListener(this, 2)
        binding.totalContainer.setOnClickListener(NewMenuClickListener(this, 3))
    }

    fun selectTab(currentTabPosition: Int) {
        // Selecting the tab that is already selected does nothing, which skips inflating two tab
        // views.
        if (currentTabPosition == selectedMenuCategoryPosition) return

        // The old tab is redrawn only when its index is valid both in tabCategoryViews and in the
        // tab layout. With an index out of range, only the new tab is redrawn.
        if (selectedMenuCategoryPosition < tabCategoryViews.size && selectedMenuCategoryPosition < binding.tabsLayout.tabCount) {
            val prevTab = binding.tabsLayout.getTabAt(selectedMenuCategoryPosition)
            if (prevTab != null) {
                prevTab.customView = null
            }

            // The old tab is inflated again in its unselected style, and its new image card
            // replaces the stored one at the same index.
            val index = selectedMenuCategoryPosition
            val category = (menuPresenter as MenuPresenter).getCategoryAt(index)
            val pair = createCategoryTab(index, category, false)
            // Only an existing index is replaced here; ArrayList.set throws
            // IndexOutOfBoundsException for any index not below size, and the bounds check above
            // rules that out.
            tabCategoryViews[selectedMenuCategoryPosition] = pair.second as CardView

            if (prevTab != null) {
                prevTab.customView = pair.first as View
            }
        }

        // Same rebuild for the new tab, this time in the selected style. Worked example: moving
        // from 2 to 5 with six tabs redraws tab 2 grey and tab 5 dark, then stores 5.
        if (currentTabPosition < tabCategoryViews.size && currentTabPosition < binding.tabsLayout.tabCount) {
            val currentTab = binding.tabsLayout.getTabAt(currentTabPosition)
            if (currentTab != null) {
                currentTab.customView = null
            }

            val category = (menuPresenter as MenuPresenter).getCategoryAt(currentTabPosition)
            val pair = createCategoryTab(currentTabPosition, category, true)
            tabCategoryViews[currentTabPosition] = pair.second as CardView

            if (currentTab != null) {
                currentTab.customView = pair.first as View
            }
        }

        // Stored even when one or both bounds checks failed, so the next call treats this index as
        // the old tab.
        selectedMenuCategoryPosition = currentTabPosition
        // Task code 3 is handed to the UI thread after the tab views are swapped.
        activity?.runOnUiThread(NewMenuFragmentTask(this, 3))
    }

    /**
     * Sets left and right margins from the pixel_ten dimension, a top margin of 0 and the given
     * bottom margin.
     */
    fun setBottomMargin(bottomPadding: Int, layout: ConstraintLayout?) {
        try {
            val ctx: Context? = activity
            // Does nothing when detached or when the layout's params carry no margins. A null
            // layout also fails the is-check and is skipped.
            if (ctx != null && layout?.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    ctx.resources.getDimensionPixelSize(R.dimen.pixel_ten),
                    0,
                    ctx.resources.getDimensionPixelSize(R.dimen.pixel_ten),
                    bottomPadding
                )
                layout.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        // Each text falls back to the English default when the session has no translation for the
        // key.
        binding.searchEmptyText.text = AppSessionStore.getInstance().translateWithDefault("no_item_found", "No item found")
        binding.searchEmptyTextDesc.text =
            AppSessionStore.getInstance().translateWithDefault("no_item_found_description", "Sorry, we were unable to find something that matches your search.")
        binding.btnViewBag.text = AppSessionStore.getInstance().translateWithDefault("view_bag_caps", "VIEW BAG")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Empties the item cache each time the view is created, so nothing kept from an
            // earlier view is reused.
            cachedItems.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The category list gets a vertical LinearLayoutManager and the lazily built adapter,
        // which is created at this point.
        val mainView = binding.menuRecyclerView
        val mainLayoutManager = LinearLayoutManager(mainView.context)
        mainView.layoutManager = mainLayoutManager
        mainView.adapter = menuAdapterDelegate

        // The same CategoryScrollListener field is added to each new list view, since the field
        // lives as long as the fragment.
        mainView.addOnScrollListener(scrollListener)

        binding.appBarLayout.setBackgroundResource(R.color.page_background_color)
        binding.menuContent.setBackgroundResource(R.color.page_background_color)
        binding.tabsLayout.setBackgroundResource(R.color.page_background_color)
        binding.withSearchLayout.setBackgroundResource(R.color.page_background_color)

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // in this lifecycle callback. Task code 4 runs 300 ms later.
        Handler().postDelayed(NewMenuFragmentTask(this, 4), 300)
    }

    override fun showMessage(message: String) {
        try {
            // If the activity is not a BaseActivity, the cast throws ClassCastException, which the
            // catch below swallows.
            val act = activity as BaseActivity?
            act?.runOnUiThread(ActionRunnable(7, act, message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showNotice(message: String, active: Boolean) {
    }

    override fun showError(error: String) {
        try {
            // Posts DispatchTask code 16 with the error text on the UI thread. The cast failure is
            // handled as in showMessage.
            val act = activity as BaseActivity?
            act?.runOnUiThread(DispatchTask(16, this, act, error))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun selectItem(menuCategory: MenuCategory?, menuItem: MenuItem?) {
        // Either id missing means nothing opens.
        if (menuCategory == null || menuItem == null) return

        val act: Context? = activity
        if (act != null) {
            // Combo items open their own activity with the category and item ids. Every other item
            // goes to the navigation host, pointed at the item destination.
            if (menuItem.isCombo) {
                SdkHelper.trackEvent("view_item")
                val intent = Intent(act, ComboMealActivity::class.java)
                intent.putExtra("menu_category_id", menuCategory.id)
                intent.putExtra("menu_item_id", menuItem.id)
                act.startActivity(intent)
            } else {
                SdkHelper.trackEvent("view_item")
                // Set before the activity starts so that onResume, when the user comes back,
                // refreshes the current category's items instead of running update.
                navigatedToItem = true
                val intent = Intent(act, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", menuCategory.id)
                intent.putExtra("menu_item_id", menuItem.id)
                // -1 is the position sent for opening an item from the menu rather than from a bag
                // entry.
                intent.putExtra("cart_menu_item_position", -1)
                act.startActivity(intent)
            }
        }
    }

    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        // An empty result shows the empty-search block and hides the list. The shimmer is hidden
        // in both cases.
        if (searchedMenuItems.isEmpty()) {
            binding.menuItemsSearchList.visibility = View.GONE
            binding.searchEmptyLayout.visibility = View.VISIBLE
        } else {
            binding.menuItemsSearchList.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.GONE

            // A new adapter is built and attached for every non-empty result, so the list never
            // reuses the adapter from setupViews or from an earlier search.
            val adapter = MultiTypeAdapter(activity, menuPresenter, 3)
            searchAdapter = adapter
            binding.menuItemsSearchList.adapter = adapter
            searchAdapter?.let {
                it.data = searchedMenuItems
                it.notifyDataSetChanged()
            }
        }
    }

    override fun updateCartItem(
        menuItem: MenuItem?,
        menuCategory: MenuCategory?,
        currentPrice: Double,
        quantity: Int
    ) {
        // The !! throws NullPointerException when no item is passed.
        CartHelper.addToCart(context, menuItem!!, menuCategory, currentPrice, quantity)
    }

    override fun setCartTotal(price: Double) {
        // The price is shown by ValueTextTask on the UI thread; nothing runs when detached.
        activity?.runOnUiThread(ValueTextTask(this, price))
    }

    fun setLoading(loaded: Boolean) {
        // Posts ScrollTaskLoading with code 1 and the given flag.
        activity?.runOnUiThread(ScrollTaskLoading(1, loaded, this))
    }

    override fun updateCategoryAt(index: Int, category: MenuCategory?) {
        // Clears the search query and remembers the index, even when the index is out of range and
        // no tab changes.
        searchQuery = ""
        lastCategoryPosition = index

        // Worked example: with 8 tabs, index 8 is ignored, while index 3 scrolls the list and
        // selects tab 3. On the UI thread, runOnUiThread runs the ScrollTask at once, before
        // selectTab.
        if (index < binding.tabsLayout.tabCount) {
            activity?.runOnUiThread(ScrollTask(index, 0, this))

            selectTab(index)
        }
    }

    fun fadeOverlay(isFadeIn: Boolean) {
        // A true argument animates alpha from 1 to 0 and a false one from 0 to 1.
        val fadeAnim: Animation = if (isFadeIn) {
            AlphaAnimation(1f, 0f)
        } else {
            AlphaAnimation(0f, 1f)
        }
        fadeAnim.duration = 600
        // fillAfter keeps the end alpha after the animation, so the container stays at that
        // opacity without its visibility changing.
        fadeAnim.fillAfter = true

        binding.cardOrderTypeContainer.startAnimation(fadeAnim)
    }

    override fun removeItemAt(index: Int) {
    }

    fun setAppBarDraggable(isEnabled: Boolean) {
        // Records the requested state, then fits the coordinator params with an
        // AppBarLayout.Behavior if they have none, so the cast below cannot meet a null.
        isAppBarExpanded = isEnabled
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        if (params.behavior == null) {
            params.behavior = AppBarLayout.Behavior()
        }
        val behavior = params.behavior as AppBarLayout.Behavior
        // The drag callback decides whether the user can drag the app bar, based on the flag
        // passed in.
        behavior.setDragCallback(CollapsingBehavior(isEnabled))
    }

    override fun showCategory(menuCategory: MenuCategory) {
    }

    /**
     * Hands the item id to the presenter to be handled off the main thread.
     */
    override fun onMenuItemIdChanged(menuItemId: String) {
        (menuPresenter as MenuPresenter).dispatchInBackground(menuItemId)
    }

    /** An item to open by its ids (a slide linked to an item). */
    override fun showMenuItem(menuCategoryId: String, menuItemId: String) = onCategoryItemChanged(menuCategoryId, menuItemId)

    /**
     * The category and item ids go to CategoryItemRunnable with code 4 on the UI thread. Nothing
     * happens while detached.
     */
    override fun onCategoryItemChanged(categoryId: String, menuItemId: String) {
        val act = activity
        act?.runOnUiThread(CategoryItemRunnable(this, act, categoryId, menuItemId, 4))
    }

    override fun showCategories(menuCategories: ArrayList<MenuItem>) {
    }

    override fun onMidSlidesLoaded(banners: ArrayList<*>) {
    }

    override fun showItems(menuItems: ArrayList<MenuItem>) {
    }

    override fun showItemsWithFlag(favorites: ArrayList<Favorite>, reload: Boolean) {
    }

    override fun showPagedItems(
        componentModifierItems: ArrayList<MenuItem>,
        page: Int,
        lastPage: Int,
        totalItems: Int
    ) {
    }

    override fun showItemsPage(
        componentModifierItems: ArrayList<MenuItem>,
        page: Int,
        lastPage: Int
    ) {
    }

    override fun showCartItems(menuCategories: ArrayList<MenuCategory>, finishing: Boolean) {
        // Posts DispatchTask code 15 with the categories only when the activity is a BaseActivity.
        val act = activity as BaseActivity?
        if (act != null) {
            try {
                act.runOnUiThread(DispatchTask(15, act, this, menuCategories))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setFavoriteState(position: Int, isFavorite: Boolean) {
    }

    override fun showItemInCategory(menuCategory: MenuCategory, menuItem: MenuItem) {
    }

    override fun showItemDetails(menuItem: MenuItem) {
    }

    override fun addToCart(menuItem: MenuItem) {
    }

    /** A row's item added to the favourites (its heart). */
    override fun removeFromCart(menuItem: MenuItem) = setCartTotalWithItem(menuItem)

    override fun setCartTotalWithItem(menuItem: MenuItem) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        CartHelper.addToWishlist(requireContext(), menuItem)
    }

    override fun setCartExpiry() {
        val act = activity
        if (act != null) {
            // ScreenActionHandler with code 11 runs only when the host is a BaseActivity; for any
            // other host nothing happens.
            val baseActivity = act as? BaseActivity
            val action = ScreenActionHandler(11)
            if (baseActivity != null) {
                action.invoke(baseActivity)
            }
        }
    }

    override fun startNewMenu() {
    }

    override fun showStore(store: Store) {
    }

    override fun showFacilities(latestOffers: List<*>) {
    }

    override fun showCampaign(digitalCoupon: Campaign) {
    }

    /**
     * Posts ActionRunnable code 8 with this fragment on the UI thread.
     */
    override fun refreshItem(menuItem: MenuItem) {
        try {
            val act = activity as BaseActivity?
            act?.runOnUiThread(ActionRunnable(8, act, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Goes through refreshItem first, so the item refresh happens whether or not searchPresenter
     * is set.
     */
    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
        refreshItem(menuItem)
        if (searchPresenter != null) {
            // only requires the item to have an image URL; it is not used further
            val imageUrl: String = menuItem.attributes.image
        }
    }

    override fun showTitle(address: String) {
    }

    /**
     * A slide tied to a category id asks the presenter to move the menu to that category.
     */
    override fun onSliderIdChanged(menuCategoryId: String) {
        (menuPresenter as MenuPresenter).selectCategoryById(menuCategoryId)
    }

    /**
     * Opens the slide's link with ACTION_VIEW and the app's own transition. When no app can handle
     * the uri, the ActivityNotFoundException lands in the catch below.
     */
    override fun onSlideLinkClicked(uri: Uri) {
        try {
            val act = activity as BaseActivity?
            act?.run {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                overridePendingTransition(AnimationResources.getEnterAnim(), AnimationResources.getExitAnim())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveValue(key: String, value: String) {
        // Stores through the activity context; detached calls throw IllegalStateException from
        // requireContext.
        AnimationResources.storeValue(requireContext(), key, value)
    }

    override fun getLocalizedString(key: String): String? {
        // Returns the localized text while attached and null otherwise.
        activity?.run {
            return AnimationResources.localize(this, key)
        }
        return null
    }

    override fun logEvent(event: String?, params: HashMap<String, String>?, func: String?, v: Double) {
    }

    override fun hideLoading() {
        // Logs an add-to-cart event with the saved extras whenever they are set. They are not
        // cleared here, so each call logs them again while they remain set.
        if (AppConstants.savedExtras != null) {
            try {
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("add_to_cart_event", AppConstants.savedExtras)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun hideProgress() {
    }

    override fun onSlidesLoaded(slides: ArrayList<*>) {
        try {
            // The slides can arrive after the view is gone, so nothing is touched unless the
            // fragment is still attached.
            if (!isAdded || activity == null) return

            binding.newMenuBannerShimmer.visibility = View.GONE
            binding.emptySlider.setBackgroundResource(R.color.page_background_white)

            // An adapter is set even for an empty list, so the pager never keeps slides from a
            // previous load. The list is cast to ArrayList<Slide> without a check.
            activity?.let { act ->
                val adapter = SlidePagerAdapter(act, sliderPresenter, slides as ArrayList<Slide>)
                binding.sliderViewPager.adapter = adapter
            }

            // Worked example: 3 slides show the pager and dots and post the 8-second task. 1 slide
            // shows the pager without dots and still posts the task.
            if (slides.size > 0) {
                binding.emptySlider.visibility = View.GONE
                binding.sliderViewPager.visibility = View.VISIBLE

                if (slides.size > 1) {
                    binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
                    binding.dotsIndicator.visibility = View.VISIBLE
                } else {
                    binding.dotsIndicator.visibility = View.GONE
                }

                // Pending posts on the old handler are cleared before a new one is made, so only
                // the task from the latest load stays scheduled.
                handler?.removeCallbacksAndMessages(null)
                handler = Handler(Looper.getMainLooper())
                // DispatchRunnable with code 20 and the slide list runs on the main looper 8000 ms
                // later.
                handler?.postDelayed(DispatchRunnable(this, slides, 20), 8000)
            } else {
                // With no slides, the empty placeholder and the pager are both made visible, and
                // the dots are hidden.
                binding.emptySlider.visibility = View.VISIBLE
                binding.sliderViewPager.visibility = View.VISIBLE
                binding.dotsIndicator.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun animateBottomBar(animateIn: Boolean) {
        // The bar animates only outside menu-only mode and when the presenter's layoutType is not
        // 0. onResume sets layoutType from the bag quantity, so an empty bag takes the else branch
        // and the bar is set to GONE.
        if (!AppSessionStore.getInstance().application.attributes.menuOnly && (menuPresenter as MenuPresenter).layoutType != 0) {
            context?.let { ctx ->
                val anim = AnimationUtils.loadAnimation(ctx, if (animateIn) R.anim.slide_up else R.anim.slide_down)
                anim.setAnimationListener(FadeAnimationListener(this, animateIn))
                // isShown is true only when the bar and all its ancestors are visible. For
                // example, animateIn with the bar hidden starts slide_up, while animateIn with the
                // bar already showing starts nothing.
                if (isMenuShown) {
                    // only animate when the bar is not already in the target state
                    if ((animateIn && !binding.totalContainer.isShown) || (!animateIn && binding.totalContainer.isShown)) {
                        binding.totalContainer.startAnimation(anim)
                    }
                }
            }
        } else {
            // Hidden without animation, and no FadeAnimationListener callback runs.
            binding.totalContainer.visibility = View.GONE
        }
    }

    fun animateTabIndicator(amount: Int, completion: Boolean) {
        // Animates the search card's width from its current pixel width to the target amount over
        // 600 ms, slowing at the end. For example, 120 grows to 600.
        val valueAnimator = ValueAnimator.ofInt(binding.cardSearchContainer.width, amount)
        valueAnimator.duration = 600
        valueAnimator.interpolator = DecelerateInterpolator()

        valueAnimator.addUpdateListener(AnimationUpdateListener(this, 3))

        // The width listener receives the completion flag and the search field, so it can act once
        // the width animation ends.
        valueAnimator.addListener(SearchWidthAnimatorListener(completion, this, binding.searchText))
        valueAnimator.start()
    }

    /** A slide linked to a category: the menu moves to that category, as the home page opens it. */
    override fun onSliderError(menuCategoryId: String?) {
        (menuPresenter as MenuPresenter).selectCategoryById(menuCategoryId)
    }

    fun showMenuViews() {
        // Hides the slider, dots, tabs and list, so only the loading shimmers are left to show.
        binding.emptySlider.visibility = View.GONE
        binding.newMenuBannerShimmer.visibility = View.GONE
        binding.sliderViewPager.visibility = View.GONE
        binding.dotsIndicator.visibility = View.GONE
        binding.tabsLayout.visibility = View.GONE
        binding.menuRecyclerView.visibility = View.GONE

        // For text-only tabs (any display setting other than IMAGE_TEXT, compared ignoring case),
        // the toolbar drops to the text height, the search box gets its text-mode bottom margin
        // and the text tab shimmer shows. Image tabs show the image shimmer instead.
        if (!AppSessionStore.getInstance().application.attributes.settings.categoryDisplay.equals(
                AppConstants.IMAGE_TEXT, true)) {
            try {
                val ctx: Context? = activity
                if (ctx != null) {
                    binding.mainToolbar.layoutParams.height =
                        ctx.resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider_text)

                    setBottomMargin(
                        ctx.resources.getDimensionPixelSize(R.dimen.search_box_bottom_padding_start_text),
                        binding.searchBox
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.emptySlider.setBackgroundResource(R.color.page_background_color)
            binding.newMenuTabsShimmerText.visibility = View.VISIBLE
            binding.newMenuTabsShimmer.visibility = View.GONE
        } else {
            binding.newMenuTabsShimmerText.visibility = View.GONE
            binding.newMenuTabsShimmer.visibility = View.VISIBLE
        }

        // The item shimmer shows in both tab styles.
        binding.newMenuItemShimmer.visibility = View.VISIBLE
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the same two keys that onCreateView also reads and onSaveInstanceState writes.
        if (savedInstanceState != null) {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            tabLastPosition = savedInstanceState.getInt("tabLastPosition")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The category id from the navigation arguments is placed in searchQuery; updateCategoryAt
        // later resets it to "".
        searchQuery = args.menuCategoryId

        activity?.let {
            // Runs MenuOrderTypeHandler code 0 against the host only through safeLet, with the
            // host cast safely to MainActivity.
            AnimationResources.safeLet(it as? MainActivity, MenuOrderTypeHandler(this, 0))
        }

        // Presenters are made here, before onCreateView, so every later view method finds
        // menuPresenter and sliderPresenter set.
        menuPresenter = MenuPresenter(this)
        sliderPresenter = SliderRepository(this)
        // Cached once at creation; onResume asks the session again instead of reading this field.
        hasOrderTypeMenus = AppSessionStore.getInstance().hasOrderTypeMenus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getInt returns 0 for a missing key, so both positions read 0 when the state lacks them.
        if (savedInstanceState != null) {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition")
            tabLastPosition = savedInstanceState.getInt("tabLastPosition")
        }
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_menu_new, container, false)

        // Binds the layout's views; the first one that is missing is reported below
        var missingId = R.id.appBarLayout
        // Each lookup sets missingId first. The first view not found leaves the labeled block, and
        // the code after it turns that id into the error message. When every view is found, the
        // block returns the root.
        run bindViews@{
            val appBarLayout = ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout? ?: return@bindViews
            missingId = R.id.blocker
            val blocker = ViewFinder.findChildViewById(R.id.blocker, view) ?: return@bindViews
            missingId = R.id.branch_name
            val branchName = ViewFinder.findChildViewById(R.id.branch_name, view) as AppCompatTextView? ?: return@bindViews
            missingId = R.id.btnViewBag
            val btnViewBag = ViewFinder.findChildViewById(R.id.btnViewBag, view) as AppCompatTextView? ?: return@bindViews
            missingId = R.id.card_close
            val cardClose = ViewFinder.findChildViewById(R.id.card_close, view) as FrameLayout? ?: return@bindViews
            missingId = R.id.card_order_type
            val cardOrderType = ViewFinder.findChildViewById(R.id.card_order_type, view) as ConstraintLayout? ?: return@bindViews
            missingId = R.id.card_order_type_container
            val cardOrderTypeContainer = ViewFinder.findChildViewById(R.id.card_order_type_container, view) as CardView? ?: return@bindViews
            missingId = R.id.card_search
            val cardSearch = ViewFinder.findChildViewById(R.id.card_search, view) as FrameLayout? ?: return@bindViews
            missingId = R.id.card_search_container
            val cardSearchContainer = ViewFinder.findChildViewById(R.id.card_search_container, view) as CardView? ?: return@bindViews
            missingId = R.id.cart
            // Some views are looked up only to check that they exist; they are not passed to the
            // binding.
            ViewFinder.findChildViewById(R.id.cart, view) as ConstraintLayout? ?: return@bindViews
            missingId = R.id.cart_icon
            ViewFinder.findChildViewById(R.id.cart_icon, view) as AppCompatImageView? ?: return@bindViews
            missingId = R.id.cart_quantity
            val cartQuantity = ViewFinder.findChildViewById(R.id.cart_quantity, view) as TextView? ?: return@bindViews
            // These two ids come from a different R class than the app's own resources.
            missingId = company.tap.gosellapi.R.id.center
            ViewFinder.findChildViewById(company.tap.gosellapi.R.id.center, view) as Guideline? ?: return@bindViews
            missingId = company.tap.gosellapi.R.id.coordinator
            ViewFinder.findChildViewById(company.tap.gosellapi.R.id.coordinator, view) as CoordinatorLayout? ?: return@bindViews
            missingId = R.id.dots_indicator
            val dotsIndicator = ViewFinder.findChildViewById(R.id.dots_indicator, view) as StrokeDotsIndicator? ?: return@bindViews
            missingId = R.id.empty_slider
            val emptySlider = ViewFinder.findChildViewById(R.id.empty_slider, view) ?: return@bindViews
            missingId = R.id.image_union
            ViewFinder.findChildViewById(R.id.image_union, view) as AppCompatImageView? ?: return@bindViews
            missingId = R.id.main_toolbar
            val mainToolbar = ViewFinder.findChildViewById(R.id.main_toolbar, view) as CollapsingToolbarLayout? ?: return@bindViews
            missingId = R.id.menu_content
            val menuContent = ViewFinder.findChildViewById(R.id.menu_content, view) as RelativeLayout? ?: return@bindViews
            missingId = R.id.menu_items_search_list
            val menuItemsSearchList = ViewFinder.findChildViewById(R.id.menu_items_search_list, view) as RecyclerView? ?: return@bindViews
            missingId = R.id.menu_recycler_view
            val menuRecyclerView = ViewFinder.findChildViewById(R.id.menu_recycler_view, view) as RecyclerView? ?: return@bindViews
            missingId = R.id.new_menu_banner_shimmer
            val newMenuBannerShimmer = ViewFinder.findChildViewById(R.id.new_menu_banner_shimmer, view) as ShimmerFrameLayout? ?: return@bindViews
            missingId = R.id.new_menu_item_search_shimmer
            val newMenuItemSearchShimmer = ViewFinder.findChildViewById(R.id.new_menu_item_search_shimmer, view) as ShimmerFrameLayout? ?: return@bindViews
            missingId = R.id.new_menu_item_shimmer
            val newMenuItemShimmer = ViewFinder.findChildViewById(R.id.new_menu_item_shimmer, view) as ShimmerFrameLayout? ?: return@bindViews
            missingId = R.id.new_menu_tabs_shimmer
            val newMenuTabsShimmer = ViewFinder.findChildViewById(R.id.new_menu_tabs_shimmer, view) as ShimmerFrameLayout? ?: return@bindViews
            missingId = R.id.new_menu_tabs_shimmer_text
            val newMenuTabsShimmerText = ViewFinder.findChildViewById(R.id.new_menu_tabs_shimmer_text, view) as ShimmerFrameLayout? ?: return@bindViews
            missingId = R.id.order_type
            val orderType = ViewFinder.findChildViewById(R.id.order_type, view) as AppCompatTextView? ?: return@bindViews
            missingId = R.id.search_box
            val searchBox = ViewFinder.findChildViewById(R.id.search_box, view) as ConstraintLayout? ?: return@bindViews
            missingId = R.id.search_empty_layout
            val searchEmptyLayout = ViewFinder.findChildViewById(R.id.search_empty_layout, view) as LinearLayout? ?: return@bindViews
            missingId = R.id.search_empty_text
            val searchEmptyText = ViewFinder.findChildViewById(R.id.search_empty_text, view) as AppCompatTextView? ?: return@bindViews
            missingId = R.id.search_empty_text_desc
            val searchEmptyTextDesc = ViewFinder.findChildViewById(R.id.search_empty_text_desc, view) as AppCompatTextView? ?: return@bindViews
            missingId = R.id.search_text
            val searchText = ViewFinder.findChildViewById(R.id.search_text, view) as AppCompatEditText? ?: return@bindViews
            missingId = R.id.slider_view_pager
            val sliderViewPager = ViewFinder.findChildViewById(R.id.slider_view_pager, view) as ViewPager2? ?: return@bindViews
            missingId = R.id.space
            val space = ViewFinder.findChildViewById(R.id.space, view) ?: return@bindViews
            missingId = R.id.spaceTwo
            val spaceTwo = ViewFinder.findChildViewById(R.id.spaceTwo, view) ?: return@bindViews
            missingId = R.id.tabs_layout
            val tabsLayout = ViewFinder.findChildViewById(R.id.tabs_layout, view) as CenteringTabLayout? ?: return@bindViews
            missingId = R.id.toolbar_main
            ViewFinder.findChildViewById(R.id.toolbar_main, view) as Toolbar? ?: return@bindViews
            missingId = R.id.total_container
            val totalContainer = ViewFinder.findChildViewById(R.id.total_container, view) as ConstraintLayout? ?: return@bindViews
            missingId = R.id.total_price
            val totalPrice = ViewFinder.findChildViewById(R.id.total_price, view) as AppCompatTextView? ?: return@bindViews
            missingId = R.id.with_search_layout
            val withSearchLayout = ViewFinder.findChildViewById(R.id.with_search_layout, view) as FrameLayout? ?: return@bindViews

            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = DashboardBinding(
                root,
                appBarLayout, blocker, branchName, btnViewBag, cardClose,
                cardOrderType, cardOrderTypeContainer, cardSearch, cardSearchContainer, cartQuantity,
                dotsIndicator, emptySlider, mainToolbar, menuContent,
                menuItemsSearchList, menuRecyclerView, newMenuBannerShimmer, newMenuItemSearchShimmer, newMenuItemShimmer,
                newMenuTabsShimmer, newMenuTabsShimmerText, orderType, searchBox,
                searchEmptyLayout, searchEmptyText, searchEmptyTextDesc, searchText, sliderViewPager,
                space, spaceTwo, tabsLayout, totalContainer,
                totalPrice, withSearchLayout
            )
            return root
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // view missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // Read by setupViews to decide whether an unattached fragment should retry.
        isInForeground = false
    }

    override fun onResume() {
        super.onResume()
        // The sequence below runs in this order: set the presenter's layoutType from the bag
        // quantity, update and animate the bag bar, offer the order-type dialog, check for a
        // reload, then refresh either the whole screen or only the current category.
        isInForeground = true
        (menuPresenter as MenuPresenter).layoutType = CartHelper.getCartQuantity()
        // The VIEW BAG bar takes the bag's count and total (an item's page may have added to it)
        MenuUiAction(1, false, this).run()
        // and comes up with items in the bag (an empty bag hides it)
        animateBottomBar(true)
        val type = AppSessionStore.getInstance().orderType
        // When the session has order-type menus but no order type chosen, any open dialog is
        // dismissed and a new one is shown.
        if (AppSessionStore.getInstance().hasOrderTypeMenus() && type == OrderType.NONE) {
            orderTypeDialog?.dismiss()
            val fragmentManager = childFragmentManager
            // Showing a dialog after the state is saved makes the fragment manager throw
            // IllegalStateException, so the dialog is skipped until a later resume.
            if (!fragmentManager.isStateSaved) {
                SelectOrderTypeDialog(MenuOrderTypeHandler(this, 1))
                    .also { orderTypeDialog = it }
                    .show(fragmentManager, SelectOrderTypeDialog::class.java.name)
            }
        }
        // The reload preference is checked only after the first menu load.
        if (!isFirstLoad) {
            val session = AppSessionStore.getInstance()
            // The reload is requested through a shared preference flag. The tabs are laid out
            // again, the first tab is selected, the item cache is cleared, and task code 0 runs
            // 300 ms later.
            if (session.hasOrderTypeMenus() && session.sharedPreferences.getBoolean("reload_different_menu", false)) {
                binding.tabsLayout.forceLayout()
                binding.tabsLayout.invalidate()
                binding.tabsLayout.requestLayout()
                selectedMenuCategoryPosition = 0
                try {
                    cachedItems.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Handler().postDelayed(NewMenuFragmentTask(this, 0), 300)
                // The flag is cleared so that the reload happens only once. apply writes the
                // preference asynchronously.
                val editor = AppSessionStore.getInstance().sharedPreferences.edit()
                editor.putBoolean("reload_different_menu", false)
                editor.apply()
            }
        }
        // A normal resume runs update. Coming back from an item page only refreshes the selected
        // category's item adapter and clears the loading state.
        if (!navigatedToItem) {
            update()
        } else {
            navigatedToItem = false
            val adapter = menuAdapterDelegate
            val position = selectedMenuCategoryPosition
            val itemAdapters = adapter.itemAdapters
            // Categories with no item adapter yet are skipped.
            if (itemAdapters.containsKey(position)) {
                itemAdapters[position]?.notifyDataSetChanged()
            }
            setLoading(false)
        }
        // This branch runs only when menuChanged is set, and it clears the flag first so it runs
        // once.
        if (menuChanged) {
            menuChanged = false
            // Runs only when a store is selected and its id differs from lastStoreId. A null
            // selected id skips the whole block.
            if (AppSessionStore.getSelectedStoreId() != null && lastStoreId != AppSessionStore.getSelectedStoreId()) {
                // Task code 1 runs 50 ms later on the main looper; the slides, categories and bag
                // items are loaded again right away.
                Handler(Looper.getMainLooper()).postDelayed(NewMenuFragmentTask(this, 1), 50)
                sliderPresenter.loadSlides()
                val categories = (menuPresenter as MenuPresenter).visibleCategories
                showCartItems(categories, true)
                // A pending category id is consumed once, moving the menu to it, then cleared.
                if (pendingSearchQuery != "") {
                    (menuPresenter as MenuPresenter).selectCategoryById(pendingSearchQuery)
                    pendingSearchQuery = ""
                }
                (menuPresenter as MenuPresenter).refreshIfNeeded(true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys match the reads in onCreateView and onViewStateRestored.
        outState.putInt("lastCategoryPosition", lastCategoryPosition)
        outState.putInt("tabLastPosition", tabLastPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Set to false in onStop as well as onPause.
        isInForeground = false
    }

    override fun onDestroyView() {
        // Cancels the pending slider task so that it cannot run against views that are being torn
        // down.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun createCategoryTab(position: Int, category: MenuCategory, selected: Boolean): Pair<View, View> {
        val tabHeaderView: View
        if (!AppSessionStore.getInstance().application.attributes.settings.categoryDisplay.equals(
                AppConstants.IMAGE_TEXT, true)) {
            // Inflated with no parent, so the root layout params of the tab layout are not applied
            // until the tab adds the view. The text-only layout is used for any display other than
            // IMAGE_TEXT.
            tabHeaderView = LayoutInflater.from(context).inflate(R.layout.tab_category_old_text, null)
        } else {
            tabHeaderView = LayoutInflater.from(context).inflate(R.layout.tab_category_old, null)
        }

        // The !! throws when the inflated layout lacks the card or title ids.
        val categoryCard: View = tabHeaderView.findViewById<CardView>(R.id.category_image_card)!!
        // The tab's position is stored on the card as a string tag.
        categoryCard.tag = "$position"
        val text = tabHeaderView.findViewById<TextView>(R.id.tab_title)!!
        val image = category.image
        // The category name is chosen by the app's current locale tag.
        text.text = category.getName(AppHelper.getInstance().localeTag)

        // Without a context, the title text is set but the colour and icon are not.
        context?.let { ctx ->
            if (selected) {
                text.setTextColor(ContextCompat.getColor(ctx, R.color.cod_gray))
            } else {
                text.setTextColor(ContextCompat.getColor(ctx, R.color.silver_chalice))
            }

            val catIcon = tabHeaderView.findViewById<ImageView>(R.id.tab_image)!!

            // An image counts as real only when it is not null, not the text "null" in any case,
            // not empty and not a default-image.png in any case. For example, "Default-Image.PNG"
            // fails the last check.
            if (image != null && !image.equals("null", ignoreCase = true) && image.isNotEmpty() && !image.lowercase(Locale.getDefault()).contains("default-image.png")) {
                // The URL is formatted first, then loaded with full disk caching and cropped with
                // rounded corners.
                val formatted = PriceFormatter.formatImageUrl(image)
                Glide.with(ctx)
                    .load(formatted)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(), RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner)))
                    .into(catIcon)
            } else {
                // Without a real image, a transparent colour is loaded through the same transform,
                // so the icon slot stays empty but keeps its shape.
                Glide.with(ctx)
                    .load(android.R.color.transparent)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(), RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.category_icon_rounded_corner)))
                    .into(catIcon)
            }
        }

        // first: the whole tab view, second: its image card
        return Pair(tabHeaderView, categoryCard)
    }

    override fun clearSelection() {
    }

    fun loadMenu() {
        // Same guard as setupViews: nothing loads while the fragment or its activity is closing.
        if (isRemoving || activity == null || activity?.isFinishing == true) {
            return
        }

        // The blocker shows while the menu loads.
        binding.blocker.visibility = View.VISIBLE
        // Cleared here so that onResume starts checking the reload preference.
        isFirstLoad = false

        // Slides load on a normal load or a forced refresh, but not when only the menu changed;
        // onResume's menuChanged branch loads them itself.
        if (!menuChanged || forceRefresh) {
            sliderPresenter.loadSlides()
        }

        val deepLink = AppConstants.lastCardType
        // Counts as a deep link only when the last card type is "categories" or "items". Any other
        // value, including empty, does not.
        val isDeepLink = deepLink.isNotEmpty() && (AppConstants.lastCardType == "categories" || AppConstants.lastCardType == "items")
        // The flag starts false and is set by MainActivityFlagSetter only when the host is a
        // MainActivity.
        val mainActivityFlag = Ref.BooleanRef()
        activity?.let { act ->
            val main = act as? MainActivity
            val flagSetter = MainActivityFlagSetter(mainActivityFlag, 0)
            if (main != null) {
                flagSetter.invoke(main)
            }
        }
        // A forced refresh or a changed menu makes the presenter reload instead of reusing its
        // data.
        val hasForceRefresh = forceRefresh || menuChanged
        (menuPresenter as MenuPresenter).reloadMenu(mainActivityFlag.element, false, isDeepLink, hasForceRefresh, true)
        // The snapshot holds whatever visibleCategories contains when reloadMenu returns.
        currentMenuCategories.clear()
        currentMenuCategories.addAll((menuPresenter as MenuPresenter).visibleCategories)
    }

    override fun update() {
        // The store menu request and the screen action code 13 come first. After that, the header
        // text is set for the current order type.
        super.update()
        if (binding.orderType != null) {
            (menuPresenter as MenuPresenter).fetchStoreMenu()
            try {
                val act = activity
                if (act != null) {
                    val main = act as? MainActivity
                    val action = ScreenActionHandler(13)
                    if (main != null) {
                        action.invoke(main)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // PICKUP, DINE_IN and the fourth store-based type fetch the store details and show a
            // label with the store's localized name. Without a store they show the prompt to pick
            // an order type. DELIVERY uses the address instead.
            when (AppSessionStore.getInstance().orderType) {
                OrderType.PICKUP -> {
                    (menuPresenter as MenuPresenter).fetchStoreDetails()
                    if (AppSessionStore.getInstance().orderStore != null) {
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("pick_up_from", "PICK UP FROM").uppercase(Locale.getDefault())
                        binding.branchName.text =
                            AppSessionStore.getInstance().orderStore.attributes.getName(AppHelper.getInstance().localeTag)
                    } else {
                        binding.branchName.text = AppSessionStore.getInstance()
                            .translateWithDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                    }
                }
                OrderType.DINE_IN -> {
                    (menuPresenter as MenuPresenter).fetchStoreDetails()
                    if (AppSessionStore.getInstance().orderStore != null) {
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("dine_in_at_caps", "DINE-IN AT").uppercase(Locale.getDefault())
                        binding.branchName.text =
                            AppSessionStore.getInstance().orderStore.attributes.getName(AppHelper.getInstance().localeTag)
                    } else {
                        binding.branchName.text = AppSessionStore.getInstance()
                            .translateWithDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                    }
                }
                OrderType.DELIVERY -> {
                    (menuPresenter as MenuPresenter).updateDeliveryAddress()
                    // The saved address's first line is preferred. Next comes the delivery
                    // address, and only without either does the prompt show.
                    if (AppSessionStore.getInstance().orderAddress != null) {
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("deliver_to_caps", "DELIVER TO").uppercase(Locale.getDefault())
                        binding.branchName.text =
                            ErrorLogger.formatLine(AppSessionStore.getInstance().orderAddress.attributes.line1)
                    } else if (AppSessionStore.getInstance().orderDeliveryAddress != null) {
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("deliver_to_caps", "DELIVER TO").uppercase(Locale.getDefault())
                        binding.branchName.text =
                            ErrorLogger.formatLine(AppSessionStore.getInstance().orderDeliveryAddress)
                    } else {
                        binding.branchName.text = AppSessionStore.getInstance()
                            .translateWithDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                    }
                }
                OrderType.ELVETRO -> {
                    (menuPresenter as MenuPresenter).fetchStoreDetails()
                    if (AppSessionStore.getInstance().orderStore != null) {
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").uppercase(Locale.getDefault())
                        binding.branchName.text =
                            AppSessionStore.getInstance().orderStore.attributes.getName(AppHelper.getInstance().localeTag)
                    } else {
                        binding.branchName.text = AppSessionStore.getInstance()
                            .translateWithDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                        binding.orderType.text = AppSessionStore.getInstance()
                            .translateWithDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                    }
                }
                else -> {
                    // Any other order type, NONE included, shows the prompt to pick an order type.
                    binding.branchName.text = AppSessionStore.getInstance()
                        .translateWithDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                    binding.orderType.text = AppSessionStore.getInstance()
                        .translateWithDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                }
            }
        }
        // A category and item saved in the session are moved into the presenter and opened. They
        // are then cleared, so this happens once per save.
        if (AppSessionStore.getInstance().savedMenuCategory != null && AppSessionStore.getInstance().savedMenuItem != null) {
            (menuPresenter as MenuPresenter).selectedCategory = AppSessionStore.getInstance().savedMenuCategory
            (menuPresenter as MenuPresenter).selectedItem = AppSessionStore.getInstance().savedMenuItem
            showItemInCategory((menuPresenter as MenuPresenter).selectedCategory, (menuPresenter as MenuPresenter).selectedItem)
            AppSessionStore.getInstance().savedMenuCategory = null
            AppSessionStore.getInstance().savedMenuItem = null
            try {
                val act = activity
                // The loading dialog shows only on a BaseActivity host, before the presenter loads
                // the item by its id.
                if (act != null && act is BaseActivity) {
                    act.showLoadingDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (menuPresenter as MenuPresenter).loadItem((menuPresenter as MenuPresenter).selectedItem.id, true)
        }
        // Runs at the end of every update, whichever branches ran above.
        setLoading(false)
    }
}
