/*
 * Runs the menu home screen: it builds a ProfileBinding by looking up required views by id, then
 * serves as the MenuView, SliderListener and MenuSectionListener that MenuPresenter and
 * SliderRepository call back into with favorites, recent orders, popular items, offers, search
 * results and banner slides. Call order matters: onCreate makes both presenters, onCreateView
 * assigns `binding`, onViewCreated starts the presenter and either loads fresh data or replays
 * lists the presenter already holds, and onResume refreshes the order-type header and the
 * logged-in sections. The flags firstLoad, skipRefresh and needsReload are shared by these
 * lifecycle methods and decide between refetching and redrawing from cached presenter data. Two
 * main-looper Handlers drive banner auto-scrolling and are cleared in onDestroyView.
 */
package com.ixravel.newmenu.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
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
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.HomePageCallback
import app.home.ActivityResultHandler
import app.home.BannerAutoScroller
import app.home.MainActivityFlagSetter
import app.home.MenuHomeClickListener
import app.home.MenuRefreshTask
import app.home.MenuReloadRunnable
import app.home.PopupResultCallback
import app.home.SearchTextWatcher
import app.home.SearchWidthAnimatorListener
import app.home.SelectOrderTypeDialog
import search.SearchFocusListener
import app.binding.HomeOption4Binding
import app.binding.ProfileBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.combo.ComboMealActivity
import com.ixravel.fulladdress.view.UiAction
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.adapter.MenuCategoryAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Slide
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.views.CenteringTabLayout
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator
import app.support.SdkHelper
import androidx.activity.result.contract.ActivityResultContracts
import ui.animation.AnimationUpdateListener
import ui.BaseAppFragment
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.CartHelper
import app.cart.SessionStore
import app.cart.SingletonLambda
import views.ViewInflater
import logging.ErrorLogger
import config.AppConfig
import app.dispatch3.DispatchTask
import config.ApiConfig
import app.main.menu.NavClickListener
import app.menu2.MenuCallback
import app.menu2.MenuCallbackAction
import app.menu2.MenuContract
import app.menu2.MenuPresenter
import app.menu2.MenuView
import app.typeref.ViewFinder
import app.menu.combo.MultiTypeAdapter
import config.AppConstants
import formatting.PriceFormatter
import app.slider.SliderListener
import app.slider.SliderRepository
import app.api2.ApiClient
import anim.AnimationResources
import app.elvetro.menu.MenuSectionAdapter
import app.elvetro.menu.MenuSectionListener
import app.elvetro.menu.SlidePagerAdapter
import app.api3.MenuApi

/**
 * The fragment passes itself to MenuPresenter and SliderRepository in onCreate, so the presenters
 * report results by calling the interface methods below. Several of those methods post their work
 * with runOnUiThread, so it runs on the main thread whichever thread the presenter calls from.
 */
@StabilityInferred(parameters = 0)
class NewMenuHomePageFragment : BaseAppFragment(), MenuView, SliderListener, MenuSectionListener {

    /**
     * Set in setupViews to half the display width in pixels, for example 1080 px wide gives 540.
     * onSlidesLoaded applies it to the top slider and its placeholder, and setupViews applies it
     * to the mid slider. It stays 0 until setupViews has read the display metrics.
     */
    var sliderHeight: Int = 0
    @JvmField var skipRefresh: Boolean = false
    /**
     * When true, onResume takes its reload branch and clears the flag before posting a
     * MenuReloadRunnable. onViewCreated clears it after calling refreshIfNeeded(true). Both clears
     * make one set of the flag trigger one reload path.
     */
    var needsReload: Boolean = false
    /**
     * Compared with AppSessionStore.getStoreKey() in onResume. A reload is posted only when the
     * two differ and menus are not split by order type.
     */
    var lastMenuId: String? = null
    /**
     * Kept so onResume can dismiss an earlier dialog before showing a new one, which keeps two
     * order-type pickers from stacking up.
     */
    var orderTypeDialog: SelectOrderTypeDialog? = null
    /**
     * lateinit and assigned at the end of onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException, so view callbacks must not arrive before the view
     * exists.
     */
    lateinit var binding: ProfileBinding
    /**
     * Declared as MenuContract, but most call sites cast it to MenuPresenter. If setPresenter
     * installs a different MenuContract implementation, those casts throw ClassCastException.
     */
    lateinit var menuPresenter: MenuContract
    /**
     * Created in onCreate. Its cached slides and midSlides lists let onViewCreated redraw the
     * sliders without reloading them.
     */
    lateinit var sliderPresenter: SliderRepository
    /**
     * Replaced by a new MultiTypeAdapter on each non-empty search result in showSearchResults.
     */
    var searchAdapter: MultiTypeAdapter? = null
    @JvmField var menuAdapter: MenuCategoryAdapter? = null
    @JvmField var hasPendingLoad: Boolean = false
    /**
     * Captured once in onCreate from the host activity. It is null when no activity is attached at
     * that point.
     */
    var mainActivity: MainActivity? = null
    /**
     * Main-looper handler for the top banner's auto-scroll. onSlidesLoaded clears and replaces it,
     * and onDestroyView clears its pending callbacks.
     */
    @JvmField var sliderHandler: Handler? = null
    /**
     * Same role as sliderHandler, but for the mid-page banner pager driven by onMidSlidesLoaded.
     */
    @JvmField var midSliderHandler: Handler? = null
    /**
     * The four section adapters are rebuilt whenever their section receives a non-empty list.
     * update() and showItemsWithFlag re-notify whichever of them already exist.
     */
    var favoritesAdapter: MenuSectionAdapter? = null
    var popularAdapter: MenuSectionAdapter? = null
    var offersAdapter: MenuSectionAdapter? = null
    var recentOrdersAdapter: MenuSectionAdapter? = null
    /**
     * onViewCreated checks this to choose loadMenuData over the cached redraw. It is set to false
     * only in onResume, after the first logged-in fetch of items and locations.
     */
    var firstLoad: Boolean = true

    /**
     * An activity-result launcher can only be registered while the fragment is being created.
     * Registering it after the fragment reaches STARTED throws, which is why this happens in the
     * initializer.
     */
    init {
        ArrayList<Any>()
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    }

    /**
     * The empty overrides here and below satisfy MenuView for callbacks this screen does not react
     * to.
     */
    override fun hideProgress() {}

    override fun setCartTotal(cartTotal: Double) {}

    override fun setFavoriteState(i: Int, addedToFavorites: Boolean) {}

    override fun removeItemAt(i: Int) {}

    override fun showTitle(address: String) {}

    override fun showNotice(notice: String?) {}

    /**
     * The cast throws ClassCastException when the host is not a MainActivity. The catch below
     * prints that exception and swallows it along with any other failure. When the fragment is
     * detached, nothing is posted.
     */
    override fun refreshItem(menuItem: MenuItem) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread(UiAction(12, activity, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showItemDetails(menuItem: MenuItem) {}

    override fun showItemInCategory(menuCategory: MenuCategory, menuItem: MenuItem) {}

    /**
     * Delegates to refreshItem. The supplied ImageView is not used by this method.
     */
    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
        refreshItem(menuItem)
        if (mainActivity != null) {
            val productImage = menuItem.attributes.image
        }
    }

    override fun showItemsPage(componentModifierItems: ArrayList<MenuItem?>, i: Int, totalItems: Int) {}

    override fun showPagedItems(componentModifierItems: ArrayList<MenuItem?>, startCount: Int, totalItems: Int, prevCount: Int) {}

    override fun setFlag(message: String, flag: Boolean) {}

    /**
     * The list decides only whether the favorites row, its label and "view all" link are shown. A
     * new horizontal MenuSectionAdapter is built from the presenter with the constant 1 and
     * attached on each non-empty call. An empty list hides all three views and leaves the previous
     * adapter in place.
     */
    override fun showItemsWithFlag(favoriteItems: ArrayList<Favorite>, forceRefresh: Boolean) {
        if (favoriteItems.isNotEmpty()) {
            binding.favoritesItemList.visibility = View.VISIBLE
            binding.tvViewAllFavorites.visibility = View.VISIBLE
            binding.favoritesLabel.visibility = View.VISIBLE
            this.favoritesAdapter = MenuSectionAdapter(activity, this.menuPresenter, 1)
            binding.favoritesItemList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.favoritesItemList.adapter = this.favoritesAdapter
            this.favoritesAdapter!!.notifyDataSetChanged()
        } else {
            binding.favoritesItemList.visibility = View.GONE
            binding.tvViewAllFavorites.visibility = View.GONE
            binding.favoritesLabel.visibility = View.GONE
        }
        // The null-safe calls skip adapters that have not been built yet, so a forced refresh
        // before the popular or recent sections load does nothing for them.
        if (forceRefresh) {
            this.popularAdapter?.notifyDataSetChanged()
            this.recentOrdersAdapter?.notifyDataSetChanged()
        }
    }

    override fun logEvent(key: String?, eventParams: HashMap<String, String>?, value: String?, price: Double) {}

    override fun openMenuItem(categoryId: String, menuItemId: String) {
        activity?.runOnUiThread(DispatchTask(18, this, categoryId, menuItemId))
    }

    override fun showStore(store: Store) {}

    /**
     * Returns null while the fragment is detached, so callers must handle a missing translation.
     */
    override fun getLocalizedString(key: String): String? {
        return if (activity != null) {
            AnimationResources.getString(
                activity!!,
                key
            )
        } else null
    }

    /**
     * The shimmer is hidden first, so the loading placeholder disappears whether or not results
     * were found.
     */
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        // An empty result swaps the list for the "no item found" layout, whose texts are set in
        // setupTranslations.
        if (searchedMenuItems.isEmpty()) {
            binding.menuItemsSearchList.visibility = View.GONE
            binding.searchEmptyLayout.visibility = View.VISIBLE
        } else {
            binding.menuItemsSearchList.visibility = View.VISIBLE
            binding.searchEmptyLayout.visibility = View.GONE
            // A new adapter is created for each result set and given the whole list at once, so
            // the old results are replaced, not appended.
            searchAdapter = MultiTypeAdapter(activity, menuPresenter, 3)
            binding.menuItemsSearchList.adapter = searchAdapter
            if (searchAdapter != null) {
                searchAdapter!!.data = searchedMenuItems
                searchAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Controls the "order again" row. onResume passes the presenter's promoted items here,
     * choosing the filtered list when a store key is set. An empty list hides the row's label,
     * "view all" link and list.
     */
    override fun showCategories(menuItems: ArrayList<MenuItem>) {
        if (menuItems.isNotEmpty()) {
            binding.recentOrderLabel.visibility = View.VISIBLE
            binding.recentOrderLabelViewAll.visibility = View.VISIBLE
            binding.orderAgainItemList.visibility = View.VISIBLE
            // Built with the constant 3, like the search adapter. The list passed in only decides
            // visibility here.
            recentOrdersAdapter = MenuSectionAdapter(activity, menuPresenter, 3)

            binding.orderAgainItemList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.orderAgainItemList.adapter = recentOrdersAdapter
            recentOrdersAdapter!!.notifyDataSetChanged()
        } else {
            binding.recentOrderLabelViewAll.visibility = View.GONE
            binding.recentOrderLabel.visibility = View.GONE
            binding.orderAgainItemList.visibility = View.GONE
        }

    }


    /**
     * Controls the coupons row. onViewCreated and loadMenuData pass the presenter's categoryList
     * here. The adapter uses the constant 0, and an empty list hides the label and list.
     */
    override fun showFacilities(latestOffers: List<*>) {
        if (latestOffers.isNotEmpty()) {
            binding.couponLabel.visibility = View.VISIBLE
            binding.couponsItemList.visibility = View.VISIBLE
            offersAdapter = MenuSectionAdapter(activity, menuPresenter, 0)
            binding.couponsItemList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.couponsItemList.adapter = offersAdapter
            offersAdapter!!.notifyDataSetChanged()
        } else {
            binding.couponLabel.visibility = View.GONE
            binding.couponsItemList.visibility = View.GONE
        }
    }

    /**
     * Controls the "popular now" row. Callers pass the filtered items when a store key is set and
     * the full menu items otherwise. The adapter uses the constant 2.
     */
    override fun showItems(menuItems: ArrayList<MenuItem>) {
        if (menuItems.isNotEmpty()) {
            binding.popularNowLabel.visibility = View.VISIBLE
            binding.popularNowViewAll.visibility = View.VISIBLE
            binding.popularNowItemList.visibility = View.VISIBLE
            popularAdapter = MenuSectionAdapter(activity, menuPresenter, 2)

            binding.popularNowItemList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.popularNowItemList.adapter = popularAdapter
            popularAdapter!!.notifyDataSetChanged()
        } else {
            binding.popularNowLabel.visibility = View.GONE
            binding.popularNowViewAll.visibility = View.GONE
            binding.popularNowItemList.visibility = View.GONE
        }
    }

    override fun clearSelection() {

    }

    /**
     * Example with 3 slides: the pager and placeholder get height sliderHeight, a
     * SlidePagerAdapter is attached, both dot indicators bind to the pager, and auto-scroll
     * restarts. With 1 slide the dots are hidden because there is nothing to page to. With 0
     * slides the pager collapses to height 0 and the placeholder is hidden.
     */
    override fun onSlidesLoaded(slides: ArrayList<*>) {


        if (slides.size > 0) {
            // The height is written straight into the existing LayoutParams, so it takes effect on
            // the next layout pass.
            binding.sliderViewPager.layoutParams.height = sliderHeight
            binding.homeOption4.sliderPlaceholder.layoutParams.height = sliderHeight

            try {
                activity?.let {activity->
                    binding.homeOption4.sliderPlaceholder.setBackgroundColor(ContextCompat.getColor(activity,android.R.color.transparent))
                    val adapter = SlidePagerAdapter(
                        activity,
                        sliderPresenter,
                        slides as ArrayList<Slide>
                    )
                    binding.sliderViewPager.adapter = adapter
                }

                binding.sliderViewPager.visibility = View.VISIBLE
                if (slides.size > 1) {
                    binding.dotsIndicator.setViewPager2(binding.sliderViewPager)
                    binding.dotsIndicator.visibility = View.VISIBLE
                    // The option-4 indicator copies the option-4 root's visibility, so it shows
                    // only when setupViews has made that design visible.
                    binding.homeOption4.dotsIndicatorOption4.visibility = binding.homeOption4.root.visibility
                    binding.homeOption4.dotsIndicatorOption4.setViewPager2(binding.sliderViewPager)
                } else {
                    binding.dotsIndicator.visibility = View.GONE
                    binding.homeOption4.dotsIndicatorOption4.visibility = View.GONE
                }

                // Old callbacks are removed first so repeated loads do not leave several
                // auto-scroll chains advancing the same pager.
                if (sliderHandler != null) {
                    sliderHandler!!.removeCallbacksAndMessages(null)
                }

                // BannerAutoScroller gets the constant 1 here and 0 in onMidSlidesLoaded; that is
                // the only difference between the two scrollers built in this class. The first run
                // is scheduled 8000 ms after loading.
                sliderHandler = Handler(Looper.getMainLooper())
                sliderHandler!!.postDelayed(
                    BannerAutoScroller(this@NewMenuHomePageFragment, slides, 1),
                    8000
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Only this branch hides the option-4 placeholder. A non-empty load above does not
            // make it visible again.
            binding.sliderViewPager.layoutParams.height = 0
            binding.sliderViewPager.visibility = View.GONE

            binding.dotsIndicator.visibility = View.GONE
            binding.homeOption4.dotsIndicatorOption4.visibility = View.GONE
            binding.homeOption4.sliderPlaceholder.visibility = View.GONE

        }
    }

    /**
     * Mirrors onSlidesLoaded for the mid-page banner, but shows or hides the whole
     * midSliderContainer. With no attached activity and a non-empty list, nothing changes at all.
     */
    override fun onMidSlidesLoaded(banners: ArrayList<*>) {
        try {

            if (banners.size > 0) {
                activity?.let { activity ->
                    val adapter = SlidePagerAdapter(
                        activity,
                        sliderPresenter,
                        banners as ArrayList<Slide>
                    )
                    binding.midSliderViewPager.adapter = adapter
                    binding.midSliderContainer.visibility = View.VISIBLE
                    binding.midSliderViewPager.visibility = View.VISIBLE
                    // One banner gives no indicator; two or more bind the indicator to the mid
                    // pager.
                    if (banners.size > 1) {
                        binding.midDotsIndicator.setViewPager2(binding.midSliderViewPager)
                        binding.midDotsIndicator.visibility = View.VISIBLE
                    } else {
                        binding.midDotsIndicator.visibility = View.GONE
                    }
                    // Clearing before replacing keeps one mid auto-scroll chain alive, as with
                    // sliderHandler.
                    if (midSliderHandler != null) {
                        midSliderHandler!!.removeCallbacksAndMessages(null)
                    }
                    midSliderHandler = Handler(Looper.getMainLooper())
                    midSliderHandler!!.postDelayed(
                        BannerAutoScroller(this@NewMenuHomePageFragment, banners, 0),
                        8000
                    )
                }

            } else {
                binding.midSliderContainer.visibility = View.GONE
                binding.midSliderViewPager.visibility = View.GONE
                binding.midDotsIndicator.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun showCategory(menuCategory: MenuCategory) {}

    /**
     * The index is not passed on; only the category goes to the UiAction posted on the main
     * thread.
     */
    override fun updateCategoryAt(i: Int, menuCategory: MenuCategory) {
        activity?.runOnUiThread(UiAction(9, this, menuCategory))
    }

    /**
     * The cart badge is refreshed first, on the calling thread, and only then is the categories
     * row update posted to the main thread.
     */
    override fun showCartItems(cartItems: ArrayList<MenuCategory>?, updateUI: Boolean) {
        try {
            if (activity != null) {
                (activity as? MainActivity)?.updateCartBadge()
                // The categories row under "Browse menu" (app.dispatch2.DispatchTask kind 19)
                activity!!.runOnUiThread(app.dispatch2.DispatchTask(19, cartItems, this, activity))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The campaign is handed to a UiAction posted on the main thread. Nothing happens while
     * detached.
     */
    override fun showCampaign(digitalCoupon: Campaign) {
        activity?.runOnUiThread(UiAction(11, this, digitalCoupon))
    }

    /**
     * Passes the slide's menu item id to the presenter's background dispatch. The cast fails if
     * the presenter is not a MenuPresenter.
     */
    override fun onSliderIdChanged(menuItemId: String) {
        (menuPresenter as MenuPresenter).dispatchInBackground(menuItemId)
    }

    override fun addToCart(menuItem: MenuItem) {

    }

    /**
     * Passes the item to CartHelper.addToWishlist. requireContext throws IllegalStateException
     * when the fragment is detached.
     */
    override fun removeFromCart(menuItem: MenuItem) {
        CartHelper.addToWishlist(requireContext(), menuItem)
    }

    /**
     * The `!!` throws NullPointerException for a null item. A null category is forwarded as is,
     * together with the price and quantity.
     */
    override fun updateCartItem(item: MenuItem?, category: MenuCategory?, price: Double, modifiedQuantity: Int) {
        CartHelper.addToCart(context, item!!, category, price, modifiedQuantity)
    }

    /**
     * Forwards to the host's setCartExpiry only when the host is a MainActivity. Other non-null
     * hosts make the cast throw.
     */
    override fun setCartExpiry() {
        if (activity != null) {
            val activity = activity as MainActivity?
            activity?.setCartExpiry()
        }
    }

    /**
     * The error text is posted to the main thread with the host activity. Exceptions, including a
     * failed cast, are printed and dropped.
     */
    override fun showError(error: String) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread(DispatchTask(17, this, activity, error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like showError, but uses UiAction with the host activity and message.
     */
    override fun showMessage(message: String) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                activity.runOnUiThread(UiAction(10, activity, message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showRetry() {

    }

    /**
     * Used here only for analytics: when savedExtras is present, it is logged as
     * "add_to_cart_event". savedExtras is not cleared here, so a later call with the same bundle
     * logs it again.
     */
    override fun hideLoading() {
        if (AppConstants.savedExtras != null) {
            val mFirebaseAnalytics: FirebaseAnalytics
            try {
                if (activity == null) return
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
                mFirebaseAnalytics.logEvent("add_to_cart_event", AppConstants.savedExtras)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Animates the search card from its current measured width to targetWidth over 600 ms, slowing
     * toward the end. For example, 300 px to 900 px moves quickly at first, then eases.
     * AnimationUpdateListener applies each frame; SearchWidthAnimatorListener gets the direction
     * and the search field for start and end handling.
     */
    fun animateSearchWidth(targetWidth: Int, expand: Boolean) {
        val animator = ValueAnimator.ofInt(binding.cardSearchContainer.width, targetWidth)
        animator.duration = 600L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(AnimationUpdateListener(this, 4))
        animator.addListener(SearchWidthAnimatorListener(expand, this, binding.searchText))
        animator.start()
    }

    /**
     * fillAfter keeps the final alpha after the 600 ms fade, so a faded-out card stays invisible.
     * A view animation does not change the card's real visibility, so it still occupies layout
     * space.
     */
    fun fadePickupCard(fadeOut: Boolean) {
        val animation: Animation = if (fadeOut) {
            AlphaAnimation(1.0f, 0.0f)
        } else {
            AlphaAnimation(0.0f, 1.0f)
        }
        animation.duration = 600L
        animation.fillAfter = true
        binding.cardPickupContainer.startAnimation(animation)
    }

    /**
     * Both presenters are built here, before onCreateView, so the lateinit fields exist by the
     * time the view is created and callbacks start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity?
        menuPresenter = MenuPresenter(this)
        sliderPresenter = SliderRepository(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching; the returned binding root is what the fragment
        // manager attaches.
        val view = inflater.inflate(R.layout.fragment_menu_new_home_page, container, false)
        // Every required view is looked up in layout order; the first missing one is reported by its id
        var missingId = R.id.account
        // missingId is updated before each lookup, so when a lookup returns null and leaves the
        // block, it still holds the failing id. For example, if R.id.cart is absent, the block
        // exits with missingId == R.id.cart and the exception below names that resource. Lookups
        // whose result is discarded still make their views required.
        run lookup@{
            val account = ViewFinder.findChildViewById(missingId, view) as RelativeLayout? ?: return@lookup
            missingId = R.id.account_label
            val accountLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.appBarLayout
            val appBarLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@lookup
            missingId = R.id.blocker
            val blocker = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.bottomNavContainer
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@lookup
            missingId = R.id.branch_name
            val branchName = ViewFinder.findChildViewById(missingId, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.browseMenu
            val browseMenu = ViewFinder.findChildViewById(missingId, view) as RelativeLayout? ?: return@lookup
            missingId = R.id.browse_menu_label
            val browseMenuLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.btnViewBag
            val btnViewBag = ViewFinder.findChildViewById(missingId, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.card_close
            val cardClose = ViewFinder.findChildViewById(missingId, view) as FrameLayout? ?: return@lookup
            missingId = R.id.card_order_type
            val cardOrderType = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.card_pickup_container
            val cardPickupContainer = ViewFinder.findChildViewById(missingId, view) as CardView? ?: return@lookup
            missingId = R.id.card_search
            val cardSearch = ViewFinder.findChildViewById(missingId, view) as FrameLayout? ?: return@lookup
            missingId = R.id.card_search_container
            val cardSearchContainer = ViewFinder.findChildViewById(missingId, view) as CardView? ?: return@lookup
            missingId = R.id.cart
            val cart = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.cart_icon
            val cartIcon = ViewFinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@lookup
            missingId = R.id.cart_quantity
            val cartQuantity = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.categories_label
            val categoriesLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = company.tap.gosellapi.R.id.coordinator
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@lookup
            missingId = R.id.couponLabel
            val couponLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.coupons_item_list
            val couponsItemList = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@lookup
            missingId = R.id.dots_indicator
            val dotsIndicator = ViewFinder.findChildViewById(missingId, view) as StrokeDotsIndicator? ?: return@lookup
            missingId = R.id.favorites_item_list
            val favoritesItemList = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@lookup
            missingId = R.id.favoritesLabel
            val favoritesLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.feedback
            val feedback = ViewFinder.findChildViewById(missingId, view) as RelativeLayout? ?: return@lookup
            missingId = R.id.feedback_label
            val feedbackLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.history
            val history = ViewFinder.findChildViewById(missingId, view) as RelativeLayout? ?: return@lookup
            missingId = R.id.history_label
            val historyLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.home_option4
            // The home_option4 include is found first, and its children are then searched inside
            // it rather than in the whole page. A separate includeMissingId tracks the include's
            // failures.
            val homeOption4View = ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            var includeMissingId = R.id.a_review
            val homeOption4 = run include@{
                val aReview = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.branches
                val branches = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.branches_icon
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as AppCompatImageView? ?: return@include null
                includeMissingId = R.id.center_guideline
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as Guideline? ?: return@include null
                includeMissingId = R.id.check_out
                val checkOut = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.checkOutMenu
                val checkOutMenu = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as RelativeLayout? ?: return@include null
                includeMissingId = R.id.dots_indicator_option_4
                val dotsIndicatorOption4 = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as StrokeDotsIndicator? ?: return@include null
                includeMissingId = R.id.find_a
                val findA = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.findBranches
                val findBranches = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as RelativeLayout? ?: return@include null
                includeMissingId = R.id.find_our
                val findOur = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.findPromo
                val findPromo = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as RelativeLayout? ?: return@include null
                includeMissingId = R.id.leaveReview
                val leaveReview = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as RelativeLayout? ?: return@include null
                includeMissingId = R.id.leave_us
                val leaveUs = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.menu_guideline_1
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as Guideline? ?: return@include null
                includeMissingId = R.id.menu_guideline_2
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as Guideline? ?: return@include null
                // This cast throws ClassCastException if the include's root is not a
                // ConstraintLayout. The cast is not part of the missing-id reporting.
                val homeOption4Root = homeOption4View as ConstraintLayout
                includeMissingId = R.id.our_menu
                val ourMenu = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.promo
                val promo = ViewFinder.findChildViewById(includeMissingId, homeOption4View) as TextView? ?: return@include null
                includeMissingId = R.id.promo_icon
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as AppCompatImageView? ?: return@include null
                includeMissingId = R.id.review_guideline_1
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as Guideline? ?: return@include null
                includeMissingId = R.id.review_guideline_2
                ViewFinder.findChildViewById(includeMissingId, homeOption4View) as Guideline? ?: return@include null
                includeMissingId = R.id.slider_placeholder
                val sliderPlaceholder = ViewFinder.findChildViewById(includeMissingId, homeOption4View) ?: return@include null
                // The inner block yields a HomeOption4Binding when every child is found, or null,
                // which the elvis below turns into an exception naming the include's missing id.
                HomeOption4Binding(
                    homeOption4Root, aReview, branches, checkOut, checkOutMenu, dotsIndicatorOption4,
                    findA, findBranches, findOur, findPromo, leaveReview, leaveUs, ourMenu, promo,
                    sliderPlaceholder
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + homeOption4View.resources.getResourceName(includeMissingId)
            )
            missingId = R.id.image_union
            ViewFinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@lookup
            missingId = R.id.ivAccount
            ViewFinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@lookup
            missingId = R.id.ivFeedback
            ViewFinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@lookup
            missingId = R.id.ivHistory
            ViewFinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@lookup
            missingId = R.id.menuCategoryItems
            val menuCategoryItems = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@lookup
            missingId = R.id.menu_items_search_list
            val menuItemsSearchList = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@lookup
            missingId = R.id.mid_dots_indicator
            val midDotsIndicator = ViewFinder.findChildViewById(missingId, view) as StrokeDotsIndicator? ?: return@lookup
            missingId = R.id.mid_slider_container
            val midSliderContainer = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.mid_slider_view_pager
            val midSliderViewPager = ViewFinder.findChildViewById(missingId, view) as ViewPager2? ?: return@lookup
            missingId = R.id.nested_scroll_view
            val nestedScrollView = ViewFinder.findChildViewById(missingId, view) as NestedScrollView? ?: return@lookup
            missingId = R.id.new_menu_item_search_shimmer
            val newMenuItemSearchShimmer = ViewFinder.findChildViewById(missingId, view) as ShimmerFrameLayout? ?: return@lookup
            missingId = R.id.order_again_item_list
            val orderAgainItemList = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@lookup
            missingId = R.id.order_type
            val orderType = ViewFinder.findChildViewById(missingId, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.order_type_icon
            ViewFinder.findChildViewById(missingId, view) as AppCompatImageView? ?: return@lookup
            missingId = R.id.popular_now_item_list
            val popularNowItemList = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@lookup
            missingId = R.id.popularNowLabel
            val popularNowLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.popularNowViewAll
            val popularNowViewAll = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.recentOrderLabel
            val recentOrderLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.recentOrderLabelViewAll
            val recentOrderLabelViewAll = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.search_box
            ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.search_empty_layout
            val searchEmptyLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@lookup
            missingId = R.id.search_empty_text
            val searchEmptyText = ViewFinder.findChildViewById(missingId, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.search_empty_text_desc
            val searchEmptyTextDesc = ViewFinder.findChildViewById(missingId, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.search_text
            val searchText = ViewFinder.findChildViewById(missingId, view) as AppCompatEditText? ?: return@lookup
            missingId = R.id.slider_container
            ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.slider_view_pager
            val sliderViewPager = ViewFinder.findChildViewById(missingId, view) as ViewPager2? ?: return@lookup
            missingId = R.id.space
            ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.tabs_layout
            ViewFinder.findChildViewById(missingId, view) as CenteringTabLayout? ?: return@lookup
            missingId = R.id.toolbarExtension
            ViewFinder.findChildViewById(missingId, view) ?: return@lookup
            missingId = R.id.total_container
            val totalContainer = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@lookup
            missingId = R.id.total_price
            val totalPrice = ViewFinder.findChildViewById(missingId, view) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tvViewAllFavorites
            val tvViewAllFavorites = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@lookup
            missingId = R.id.with_search_layout
            val withSearchLayout = ViewFinder.findChildViewById(missingId, view) as FrameLayout? ?: return@lookup
            // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, and
            // the resulting binding is stored so later methods can reach the views.
            binding = ProfileBinding(
                view as ConstraintLayout, account, accountLabel, appBarLayout, blocker, branchName,
                browseMenu, browseMenuLabel, btnViewBag, cardClose, cardOrderType, cardPickupContainer,
                cardSearch, cardSearchContainer, cart, cartIcon, cartQuantity, categoriesLabel,
                couponLabel, couponsItemList, dotsIndicator, favoritesItemList, favoritesLabel,
                feedback, feedbackLabel, history, historyLabel, homeOption4, menuCategoryItems,
                menuItemsSearchList, midDotsIndicator, midSliderContainer, midSliderViewPager,
                nestedScrollView, newMenuItemSearchShimmer, orderAgainItemList, orderType,
                popularNowItemList, popularNowLabel, popularNowViewAll, recentOrderLabel,
                recentOrderLabelViewAll, searchEmptyLayout, searchEmptyText, searchEmptyTextDesc,
                searchText, sliderViewPager, totalContainer, totalPrice, tvViewAllFavorites,
                withSearchLayout
            )
            // Returning here skips the throw that follows the lookup block.
            return binding.root
        }
        // Reached only through a return@lookup, so missingId names the first required view that
        // was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        // Pending auto-scroll callbacks point at this view's pagers, so they are dropped with it.
        sliderHandler?.removeCallbacksAndMessages(null)
        midSliderHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The cart quantity is stored in layoutType before update() runs, because update() reads it
     * back as the number shown on the cart badge.
     */
    override fun onResume() {
        super.onResume()
        (menuPresenter as MenuPresenter).layoutType = CartHelper.getCartQuantity()
        val orderType: OrderType? = AppSessionStore.getInstance().orderType
        // When the store splits menus by order type and none is chosen yet, an order-type picker
        // is shown on every resume in that state.
        if (AppSessionStore.getInstance().hasOrderTypeMenus() && orderType == OrderType.NONE) {
            if (orderTypeDialog != null) {
                orderTypeDialog!!.dismiss()
            }
            val manager = childFragmentManager
            // Showing a DialogFragment after the fragment manager has saved its state throws
            // IllegalStateException, so the dialog is skipped then.
            if (!manager.isStateSaved) {
                // Choosing an order type runs MenuRefreshTask straight away on the calling thread.
                orderTypeDialog = SelectOrderTypeDialog { MenuRefreshTask(this, 0).run() }
                orderTypeDialog!!.show(manager, SelectOrderTypeDialog::class.java.name)
            }
        }
        update()
        if (!needsReload) {
            if (SessionStore.getInstance().isLoggedIn) {
                // The first logged-in resume only fetches. Later resumes first redraw favorites
                // and order-again from the presenter's cached lists, using the filtered lists when
                // a store key is set, and then refetch.
                if (firstLoad) {
                    (menuPresenter as MenuPresenter).fetchItemAt(1, false)
                    (menuPresenter as MenuPresenter).fetchLocations()
                    firstLoad = false
                } else {
                    val presenter = menuPresenter as MenuPresenter
                    showItemsWithFlag(
                        if (AppSessionStore.getStoreKey() != null) presenter.filteredFavorites else presenter.favorites,
                        false
                    )
                    (menuPresenter as MenuPresenter).fetchItemAt(1, false)
                    val ordersPresenter = menuPresenter as MenuPresenter
                    showCategories(if (AppSessionStore.getStoreKey() != null) ordersPresenter.filteredPromotedItems else ordersPresenter.promotedItems)
                    (menuPresenter as MenuPresenter).fetchLocations()
                }
            } else {
                // Logged-out users get no favorites or order-again sections, so both are hidden.
                binding.favoritesItemList.visibility = View.GONE
                binding.tvViewAllFavorites.visibility = View.GONE
                binding.favoritesLabel.visibility = View.GONE
                binding.recentOrderLabelViewAll.visibility = View.GONE
                binding.recentOrderLabel.visibility = View.GONE
                binding.orderAgainItemList.visibility = View.GONE
            }


        } else {
            // The flag is cleared before anything is posted, so one set of needsReload triggers
            // one reload.
            needsReload = false
            if (!AppSessionStore.getInstance().hasOrderTypeMenus()) {
                // Without order-type menus, the reload is posted only when a store is chosen and
                // its key differs from lastMenuId. With order-type menus, the reload is delayed
                // 300 ms on the main looper.
                if (AppSessionStore.getStoreKey() != null && lastMenuId != AppSessionStore.getStoreKey()) {
                    activity?.runOnUiThread(MenuReloadRunnable(this, 1))
                }
            } else {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(MenuReloadRunnable(this, 0), 300)
            }

        }
    }

    /**
     * The presenter is started before any branch, so loadMenuData and the cached redraw both run
     * against a started presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nestedScrollView.setBackgroundResource(R.color.page_background_color)
        (menuPresenter as MenuPresenter).start()
        // A first-time view goes through loadMenuData. A re-created view, for example after
        // navigating back, redraws from presenter data unless skipRefresh or needsReload is set.
        if (firstLoad) {
            loadMenuData()
        } else {
            if (!skipRefresh && !needsReload) {
                showFacilities((menuPresenter as MenuPresenter).categoryList)
                val presenter = menuPresenter as MenuPresenter
                showItems(if (AppSessionStore.getStoreKey() != null) presenter.filteredItems else presenter.menuItems)
                val hasOrderTypeMenus = AppSessionStore.getInstance().hasOrderTypeMenus()
                // Filled in by the main activity when the menu has to be refreshed
                val flagToRefresh = Ref.BooleanRef()
                val activity = activity
                if (activity != null) {
                    val mainActivity = activity as? MainActivity
                    // The setter is invoked synchronously, before reloadMenu reads
                    // flagToRefresh.element. If the host is not a MainActivity, the element keeps
                    // BooleanRef's default of false.
                    val flagSetter = MainActivityFlagSetter(flagToRefresh, 2)
                    if (mainActivity != null) {
                        flagSetter.invoke(mainActivity)
                    }
                }
                // True only when lastCardType is "categories" or "items". For example, "items"
                // gives true and an empty string gives false.
                val reloadFromHome = AppConstants.lastCardType.length > 0 && (AppConstants.lastCardType == "categories" || AppConstants.lastCardType == "items")
                val store = AppSessionStore.getInstance()
                // Both conditions are needed: menus split by order type, and the
                // "reload_different_menu" preference set. The preference defaults to false.
                val reloadMenu = store.hasOrderTypeMenus() && store.preferences.getBoolean("reload_different_menu", false)
                if (hasOrderTypeMenus && reloadMenu) {

                    // The shimmer signals the reload. showSearchResults and hideLoadingState are
                    // the methods here that hide it again.
                    binding.newMenuItemSearchShimmer.visibility = View.VISIBLE
                    binding.newMenuItemSearchShimmer.startShimmer()
                    (menuPresenter as MenuPresenter).reloadMenu(
                        flagToRefresh.element,
                        true,
                        reloadFromHome,
                        skipRefresh || needsReload,
                        true
                    )
                    // The preference is cleared after reloadMenu, so a "different menu" request
                    // causes one reload.
                    val editor = AppSessionStore.getInstance().preferences.edit()
                    editor.putBoolean("reload_different_menu", false)
                    editor.apply()

                } else {
                    val cartPresenter = menuPresenter as MenuPresenter
                    // Without a reload, the cached categories are filtered by the presenter and
                    // passed straight to showCartItems.
                    showCartItems(cartPresenter.filterCategories(cartPresenter.categories) as ArrayList<MenuCategory>, false)
                }
                // Cached slides are redrawn without a network call; an empty cache triggers a load
                // whose result returns through onSlidesLoaded.
                if (sliderPresenter.slides.size > 0) {
                    onSlidesLoaded(sliderPresenter.slides)
                } else {
                    sliderPresenter.loadSlides()
                }
                if (sliderPresenter.midSlides.size > 0) {
                    onMidSlidesLoaded(sliderPresenter.midSlides)
                } else {
                    sliderPresenter.loadMidSlides()
                }
            } else {
                // This path is taken when skipRefresh or needsReload is set. Both flags are reset,
                // so the next re-created view redraws from cache again.
                if (needsReload) {
                    (menuPresenter as MenuPresenter).refreshIfNeeded(true)
                }
                skipRefresh = false
                needsReload = false
            }
        }
        // checkForceLocation is skipped only when forceLocation is nonzero and an order store is
        // already set. For example, forceLocation 1 with a chosen store turns off the location
        // request instead.
        if ((AppSessionStore.getInstance().orderStore == null && AppSessionStore.getInstance().application.attributes.forceLocation != 0) || AppSessionStore.getInstance().application.attributes.forceLocation == 0) {
            (menuPresenter as MenuPresenter).checkForceLocation()
        } else {
            AppSessionStore.getInstance().setShouldRequestLocation(false)
        }
        // When a popup is pending, its result callback is registered before navigating, so the
        // result is observed once the dialog returns.
        if (AppSessionStore.getInstance().pendingPopup != null) {
            ErrorLogger.observe(this, PopupResultCallback(this, 0))
            val navController = ViewFinder.findNavController(this)
            val args = Bundle()
            if (navController != null) {
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    val action = currentDestination.getAction(R.id.action_home_to_dialog_popup)
                    if (action != null) {
                        // A resolved id of 0 is treated as no destination, and navigation is
                        // skipped.
                        val destinationId = AppConfig.resolveDestinationId(action.destinationId)
                        // If the current destination is itself a graph it is searched directly;
                        // otherwise its parent graph is. That avoids navigating to a node the
                        // controller cannot find.
                        val graph: NavGraph? =
                            if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                        // Navigate only when the popup destination can be found from the current graph
                        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                            navController.navigate(R.id.action_home_to_dialog_popup, args, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses what loadMenuData and the reload path turn on: the shimmer and the touch-blocking
     * overlay are both hidden.
     */
    fun hideLoadingState() {
        dismissDialogs()
        binding.newMenuItemSearchShimmer.visibility = View.GONE
        binding.blocker.visibility = View.GONE
    }

    /**
     * Nothing is saved while the fragment has no context.
     */
    override fun saveValue(key: String, value: String) {
        if (context != null) AnimationResources.putString(context!!, key, value)
    }

    /**
     * Replaces the presenter created in onCreate. The cast throws ClassCastException for objects
     * that are not a MenuContract.
     */
    override fun setPresenter(presenter: Any?) {
        menuPresenter = presenter as MenuContract
    }

    /**
     * Both category and item are required, and a detached fragment returns early. Combo items open
     * ComboMealActivity; other items open NavigationActivity at nav_menu_item. Both paths log
     * "view_item" first and pass the category and item ids as extras.
     */
    override fun selectItem(category: MenuCategory?, item: MenuItem?) {
        if (category != null && item != null) {
            val context: Context = activity ?: return
            if (item.isCombo) {
                SdkHelper.trackEvent("view_item")
                val comboIntent = Intent(context, ComboMealActivity::class.java)
                comboIntent.putExtra("menu_category_id", category.getId())
                comboIntent.putExtra("menu_item_id", item.getId())
                context.startActivity(comboIntent)
            } else {
                SdkHelper.trackEvent("view_item")
                val intent = Intent(context, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_menu_item)
                intent.putExtra("menu_category_id", category.getId())
                intent.putExtra("menu_item_id", item.getId())
                intent.putExtra("cart_menu_item_position", -1)
                context.startActivity(intent)
            }
        }
    }

    /**
     * If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
     * which is printed and ignored. The transition override is applied only after a successful
     * start.
     */
    override fun onSlideLinkClicked(uri: Uri) {
        try {
            val activity = activity as MainActivity?
            if (activity != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    AnimationResources.getEnterAnimation(),
                    AnimationResources.getExitAnimation()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * When a slide cannot be handled as a link, the presenter selects the slide's category
     * instead.
     */
    override fun onSliderError(menuCategoryId: String) {
        (menuPresenter as MenuPresenter).selectCategoryById(menuCategoryId)
    }

    /**
     * The blocker overlay is shown at the start of a load; hideLoadingState hides it again.
     */
    fun loadMenuData() {
        binding.blocker.visibility = View.VISIBLE
        // Filled in by the main activity when the menu has to be refreshed
        val flagToRefresh = Ref.BooleanRef()
        val activity = activity
        if (activity != null) {
            val mainActivity = activity as? MainActivity
            // Uses the constant 1, where onViewCreated uses 2. The flag is read right after, in
            // the reloadMenu call.
            val flagSetter = MainActivityFlagSetter(flagToRefresh, 1)
            if (mainActivity != null) {
                flagSetter.invoke(mainActivity)
            }
        }
        val reloadMenu = AppConstants.lastCardType.length > 0 && (AppConstants.lastCardType == "categories" || AppConstants.lastCardType == "items")
        (menuPresenter as MenuPresenter).reloadMenu(flagToRefresh.element, true, reloadMenu, skipRefresh || needsReload, true)
        // With needsReload set and skipRefresh clear, sections are redrawn from cached presenter
        // and slider data. Otherwise, fresh top items, campaigns and both slider sets are
        // requested.
        if (needsReload && !skipRefresh) {
            showFacilities((menuPresenter as MenuPresenter).categoryList)
            val presenter = menuPresenter as MenuPresenter
            showItems(if (AppSessionStore.getStoreKey() != null) presenter.filteredItems else presenter.menuItems)
            onSlidesLoaded(sliderPresenter.slides)
            onMidSlidesLoaded(sliderPresenter.midSlides)
        } else {
            val presenter = menuPresenter as MenuPresenter
            val apiClient = ApiClient.getInstance()
            val menuId = AppSessionStore.getInstance().selectedMenuId
            val menuCallback = MenuCallback(presenter, 2)
            // Top menu items are fetched for the currently selected menu id with the API headers.
            // The response goes to MenuCallback with the constant 2, while campaigns use 1.
            apiClient.enqueue((apiClient.service as MenuApi).getTopMenuItems(ApiConfig.instance.headers, menuId), menuCallback)
            val sharedPresenter = menuPresenter as MenuPresenter
            ApiClient.getShared().getCampaigns(MenuCallback(sharedPresenter, 1))
            sliderPresenter.loadSlides()
            sliderPresenter.loadMidSlides()
        }
    }

    override fun update() {
        super.update()
        // fetchStoreMenu is requested on every update, before the header text for the current
        // order type is built.
        if (binding.orderType != null) {
            (menuPresenter as MenuPresenter).fetchStoreMenu()
            // Each branch writes a localized label, uppercased with the default locale and
            // followed by a colon (for example "deliver to" becomes "DELIVER TO:"), plus a
            // destination in branchName. With no destination set, the label is hidden and a "tap
            // to pick" prompt is shown. If no activity is attached, a known order type leaves the
            // header unchanged.
            when (AppSessionStore.getInstance().orderType) {
                OrderType.DELIVERY -> {
                    if (activity != null) {
                        (menuPresenter as MenuPresenter).updateDeliveryAddress()
                        // The saved order address, formatted from its first line, is preferred.
                        // The plain delivery address string is the fallback.
                        if (AppSessionStore.getInstance().orderAddress != null) {
                            binding.orderType.text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("deliver_to_caps", "DELIVER TO")
                                .uppercase(Locale.getDefault()) + ":"
                            val address = ErrorLogger.formatAddress(
                                AppSessionStore.getInstance().orderAddress.attributes.line1
                            )
                            binding.branchName.text = address
                            binding.orderType.visibility = View.VISIBLE
                        } else if (AppSessionStore.getInstance().orderDeliveryAddress != null) {
                            binding.orderType.text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("deliver_to_caps", "DELIVER TO")
                                .uppercase(Locale.getDefault()) + ":"
                            val address = ErrorLogger.formatAddress(
                                AppSessionStore.getInstance().orderDeliveryAddress
                            )
                            binding.branchName.text = address
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            binding.branchName.text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type")
                            binding.orderType
                                .text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                        }
                    }
                }
                OrderType.DINE_IN -> {
                    if (activity != null) {
                        (menuPresenter as MenuPresenter).fetchStoreDetails()
                        // Dine-in, pickup and the ELVETRO type each show the chosen store's name
                        // in the current app language.
                        if (AppSessionStore.getInstance().orderStore != null) {
                            binding.orderType.text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("dine_in_at_caps", "DINE-IN AT")
                                .uppercase(Locale.getDefault()) + ":"
                            val name =
                                AppSessionStore.getInstance().orderStore.attributes
                                    .getName(AppHelper.getInstance().language)

                            binding.branchName.setText(name)
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            binding.branchName.text =
                                AppSessionStore.getInstance()
                                    .getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                            binding.orderType.text =
                                AppSessionStore.getInstance()
                                    .getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                        }
                    }
                }
                OrderType.PICKUP -> {
                    if (activity != null) {
                        (menuPresenter as MenuPresenter).fetchStoreDetails()
                        if (AppSessionStore.getInstance().orderStore != null) {
                            binding.orderType.text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("pick_up_from", "PICK UP FROM")
                                .uppercase(Locale.getDefault()) + ":"
                            val name = AppSessionStore.getInstance().orderStore.attributes
                                .getName(AppHelper.getInstance().language)

                            binding.branchName.text = name
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            binding.branchName.text =
                                AppSessionStore.getInstance()
                                    .getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                            binding.orderType.text =
                                AppSessionStore.getInstance()
                                    .getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                        }
                    }
                }
                OrderType.ELVETRO -> {
                    if (activity != null) {
                        (menuPresenter as MenuPresenter).fetchStoreDetails()
                        if (AppSessionStore.getInstance().orderStore != null) {
                            binding.orderType.text = AppSessionStore.getInstance()
                                .getTranslationOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM")
                                .uppercase(Locale.getDefault()) + ":"
                            val name = AppSessionStore.getInstance().orderStore.attributes
                                .getName(AppHelper.getInstance().language)

                            binding.branchName.text = name
                            binding.orderType.visibility = View.VISIBLE
                        } else {
                            binding.orderType.visibility = View.GONE
                            binding.branchName.text =
                                AppSessionStore.getInstance()
                                    .getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                            binding.orderType.text =
                                AppSessionStore.getInstance()
                                    .getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                        }
                    }
                }
                else -> {
                    binding.orderType.visibility = View.GONE
                    binding.branchName.text = AppSessionStore.getInstance()
                        .getTranslationOrDefault("please_tap_here_to_pick_an_order_type","Please tap here to pick an order type")
                    binding.orderType.text = AppSessionStore.getInstance()
                        .getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").uppercase(Locale.getDefault())
                }
            }
        }
        // A pending favorite is shown and then cleared from the session store, so it is handled
        // once. The loading dialog appears only when the host is a BaseActivity, before
        // toggleFavorite(true) runs.
        if (AppSessionStore.getInstance().favoriteMenuCategory != null && AppSessionStore.getInstance().favoriteMenuItem != null) {
            (menuPresenter as MenuPresenter).selectedCategory = AppSessionStore.getInstance().favoriteMenuCategory
            (menuPresenter as MenuPresenter).selectedItem = AppSessionStore.getInstance().favoriteMenuItem
            showItemInCategory((menuPresenter as MenuPresenter).selectedCategory, (menuPresenter as MenuPresenter).selectedItem)
            AppSessionStore.getInstance().setFavoriteMenuCategory(null)
            AppSessionStore.getInstance().setFavoriteMenuItem(null)
            try {
                if (activity != null && activity is BaseActivity) {
                    (activity as BaseActivity).showLoadingDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (menuPresenter as MenuPresenter).toggleFavorite(true)
        }
        // layoutType holds the cart quantity stored in onResume. The badge appears only when the
        // app is not menu-only, the quantity is nonzero, the design is not option-4 and the cart
        // icon is visible. For example, a quantity of 3 shows formatNumber("3").
        val size: Int = (menuPresenter as MenuPresenter).layoutType
        if (!AppSessionStore.getInstance().application.attributes.menuOnly && size != 0 &&
      !AppSessionStore.getInstance().application.attributes.homeScreenDesign.equals("option-4", ignoreCase = true)
        ) {
            if (binding.cartIcon.visibility == View.VISIBLE) {
                binding.cartQuantity.text = PriceFormatter.formatNumber(size.toString())
                binding.cartQuantity.visibility = View.VISIBLE
                binding.totalContainer.visibility = View.VISIBLE
            }
        } else {
            binding.cartQuantity.visibility = View.GONE
            binding.totalContainer.visibility = View.GONE
        }
        // A non-empty cart has its total computed through a CartHelper task. HomePageCallback gets
        // 1 for left-to-right layouts and 2 for right-to-left ones.
        if (size > 0) {
            if (AppHelper.getInstance().isLeftToRight()) {
                val totalCallback = HomePageCallback(this, 1)
                CartHelper.launchTask(
                    MenuCallbackAction(menuPresenter as MenuPresenter, totalCallback, 0)
                )
            } else {
                val totalCallback = HomePageCallback(this, 2)
                CartHelper.launchTask(
                    MenuCallbackAction(menuPresenter as MenuPresenter, totalCallback, 0)
                )
            }
        } else {
            // An empty cart shows a zero total directly, with the label before the price in
            // left-to-right layouts and after it in right-to-left ones.
            if (AppHelper.getInstance().isLeftToRight()) {
                binding.totalPrice.text = "${AppSessionStore.getInstance().getTranslationOrDefault("total","TOTAL")} ${PriceFormatter.formatPrice(0.0)}"
            } else {
                binding.totalPrice.text = "${PriceFormatter.formatPrice(0.0)} ${AppSessionStore.getInstance().getTranslationOrDefault("total","TOTAL")}"
            }
        }
        if (favoritesAdapter != null) {
            // Clearing the pool forces new view holders for favorites, so views recycled from
            // before the update are not reused.
            val recycledViewPool = binding.favoritesItemList.recycledViewPool
            recycledViewPool.clear()
            favoritesAdapter!!.notifyDataSetChanged()
        }
        if (recentOrdersAdapter != null) {
            // The recent-orders row is shown or hidden from the adapter's current item count.
            if (recentOrdersAdapter!!.itemCount == 0) {
                binding.recentOrderLabelViewAll.visibility = View.GONE
                binding.recentOrderLabel.visibility = View.GONE
                binding.orderAgainItemList.visibility = View.GONE
            } else {
                binding.recentOrderLabelViewAll.visibility = View.VISIBLE
                binding.recentOrderLabel.visibility = View.VISIBLE
                binding.orderAgainItemList.visibility = View.VISIBLE
            }
            recentOrdersAdapter!!.notifyDataSetChanged()
        }
        if (popularAdapter != null) popularAdapter!!.notifyDataSetChanged()
    }

    override fun setupFonts() {
    }

    /**
     * Labels with a fallback use getTranslationOrDefault; the rest take whatever getTranslation
     * returns. The "view all" text is shared by three links, and "browse menu" by two labels.
     */
    override fun setupTranslations() {

        ViewInflater.setTranslatedText("check_out_caps", binding.homeOption4.checkOut)
        ViewInflater.setTranslatedText("our_menu_caps", binding.homeOption4.ourMenu)
        ViewInflater.setTranslatedText("find_a_caps", binding.homeOption4.findA)
        ViewInflater.setTranslatedText("promo_caps", binding.homeOption4.promo)
        ViewInflater.setTranslatedText("find_our_caps", binding.homeOption4.findOur)
        ViewInflater.setTranslatedText("branches", binding.homeOption4.branches)
        ViewInflater.setTranslatedText("leave_us_caps", binding.homeOption4.leaveUs)
        ViewInflater.setTranslatedText("a_review_caps", binding.homeOption4.aReview)
        binding.searchEmptyText.text = AppSessionStore.getInstance().getTranslationOrDefault("no_item_found","No item found")
        binding.searchEmptyTextDesc.text = AppSessionStore.getInstance()
            .getTranslationOrDefault(
                "no_item_found_description",
                "Sorry, we were unable to find something that matches your search."
            )
        val browseMenuText = AppSessionStore.getInstance().getTranslation("browse_menu_caps")
        binding.browseMenuLabel.text = browseMenuText
        binding.categoriesLabel.text = browseMenuText
        val favoritesText = AppSessionStore.getInstance().getTranslation("favorites_caps")
        binding.favoritesLabel.text = favoritesText
        val viewAllText = AppSessionStore.getInstance().getTranslation("view_all_caps")
        binding.tvViewAllFavorites.text = viewAllText
        val couponText = AppSessionStore.getInstance().getTranslation("coupons_caps")
        binding.couponLabel.text = couponText
        val orderAgainText = AppSessionStore.getInstance().getTranslationOrDefault("order_again_caps","ORDER AGAIN")
        binding.recentOrderLabel.text = orderAgainText
        binding.recentOrderLabelViewAll.text = viewAllText
        val popularNowText = AppSessionStore.getInstance().getTranslationOrDefault("popular_now_caps","POPULAR NOW")
        binding.popularNowLabel.text = popularNowText
        binding.popularNowViewAll.text = viewAllText
        val historyText = AppSessionStore.getInstance().getTranslation("history_caps")
        binding.historyLabel.text = historyText
        val reviewsText = AppSessionStore.getInstance().getTranslation("feedback_caps")
        binding.feedbackLabel.text = reviewsText
        val accountText = AppSessionStore.getInstance().getTranslation("account_caps")
        binding.accountLabel.text = accountText
        val viewBagText = AppSessionStore.getInstance().getTranslation("view_bag_caps")
        binding.btnViewBag.text = viewBagText
    }

    override fun setupViews() {
        // MenuHomeClickListener receives a different constant for each view it is attached to.
        binding.cardOrderType.setOnClickListener(MenuHomeClickListener(this, 0))
        binding.cardClose.setOnClickListener(MenuHomeClickListener(this, 10))
        binding.cardSearch.setOnClickListener(MenuHomeClickListener(this, 11))
        binding.blocker.setOnClickListener(NavClickListener(3))
        binding.withSearchLayout.setOnClickListener(NavClickListener(4))
        run {
            // Option-4 hides the app bar and cart total and shows its own block. Other designs
            // show the total bar only when the app is not menu-only and layoutType is nonzero.
            val homeScreenDesign = AppSessionStore.getInstance().application.attributes.homeScreenDesign
            if (homeScreenDesign.equals("option-4", ignoreCase = true)) {
                binding.appBarLayout.visibility = View.GONE
                binding.totalContainer.visibility = View.GONE
                binding.homeOption4.root.visibility = View.VISIBLE
            } else {
                binding.appBarLayout.visibility = View.VISIBLE
                if (!AppSessionStore.getInstance().application.attributes.menuOnly &&
                    (menuPresenter as MenuPresenter).layoutType != 0
                ) {
                    binding.totalContainer.visibility = View.VISIBLE
                } else {
                    binding.totalContainer.visibility = View.GONE
                }
            }
        }
        // The search adapter starts with an empty list. It is attached to the search list only in
        // showSearchResults.
        val adapter = MultiTypeAdapter(activity, menuPresenter, 3)
        searchAdapter = adapter
        adapter.data = ArrayList<MenuItem>()
        adapter.notifyDataSetChanged()
        val mnLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.menuItemsSearchList.layoutManager = mnLayoutManager
        try {
            // Half the display width becomes sliderHeight, for example 1080 px gives 540. The mid
            // slider gets it here, and the top slider gets it when slides arrive in
            // onSlidesLoaded.
            activity?.let {
                val displaymetrics = DisplayMetrics()

                it.windowManager.defaultDisplay.getMetrics(displaymetrics)
                sliderHeight = (displaymetrics.widthPixels / 2)
                binding.midSliderContainer.layoutParams.height = sliderHeight
                binding.midSliderViewPager.layoutParams.height = sliderHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Text changes and focus changes on the search field are handled by SearchTextWatcher and
        // SearchFocusListener, each given this fragment.
        binding.searchText.addTextChangedListener(SearchTextWatcher(this, 1))
        binding.searchText.onFocusChangeListener =
            SearchFocusListener(this, 3)
        binding.tvViewAllFavorites
            .setOnClickListener(MenuHomeClickListener(this, 12))
        binding.history
            .setOnClickListener(MenuHomeClickListener(this, 13))
        binding.feedback
            .setOnClickListener(MenuHomeClickListener(this, 14))
        binding.homeOption4.leaveReview
            .setOnClickListener(MenuHomeClickListener(this, 15))
        binding.account
            .setOnClickListener(MenuHomeClickListener(this, 1))
        binding.cart
            .setOnClickListener(MenuHomeClickListener(this, 2))
        binding.homeOption4.checkOutMenu
            .setOnClickListener(MenuHomeClickListener(this, 3))
        binding.homeOption4.findBranches
            .setOnClickListener(MenuHomeClickListener(this, 4))
        binding.browseMenu
            .setOnClickListener(MenuHomeClickListener(this, 5))
        binding.totalContainer
            .setOnClickListener(MenuHomeClickListener(this, 6))
        binding.popularNowViewAll
            .setOnClickListener(MenuHomeClickListener(this, 7))
        binding.recentOrderLabelViewAll
            .setOnClickListener(MenuHomeClickListener(this, 8))
        binding.homeOption4.findPromo
            .setOnClickListener(MenuHomeClickListener(this, 9))
    }

}
