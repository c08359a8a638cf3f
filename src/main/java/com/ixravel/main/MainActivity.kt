package com.ixravel.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.DualRootBinding
import config.AppConstants
import app.binding.SidebarBinding
import app.binding.TopBarBinding
import app.auth.listeners.AuthFragmentArgs
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.CartHelper
import app.cart.SessionStore
import app.dispatch3.DispatchTask
import app.main.menu.DestinationChangedListener
import app.main.menu.DrawerToggleListener
import app.main.menu.LoginResultCallback
import app.main.menu.MainMenuClickListener
import app.main.menu.MainView
import app.main.menu.OrdersPresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.ixravel.base.BaseActivity
import com.ixravel.browser.BrowserActivity
import com.ixravel.browser.CmsPageActivity
import com.ixravel.browser.PDFViewActivity
import com.ixravel.checkout.CheckoutActivity
import com.ixravel.country.CountriesActivity
import com.ixravel.country.SupportedCountry
import com.ixravel.database.AppDatabase
import com.ixravel.fulladdress.view.ActionRunnable
import com.ixravel.language.LanguageActivity
import com.ixravel.splash.SplashActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import com.jasmisbahrain.android.R
import translation.Translations
import java.util.concurrent.Executors

/**
 * The main screen: a drawer (the side menu) around the navigation host of the home, menu, cart,
 * orders and the other in-app pages. The splash opens it with "home" (and "forceLocation").
 */
class MainActivity : BaseActivity(), MainView {

    lateinit var binding: DualRootBinding
    lateinit var navController: NavController
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var countryLauncher: ActivityResultLauncher<Intent>

    @JvmField var mainPresenter: OrdersPresenter? = null
    @JvmField var isRegularMode = true
    @JvmField var isMenuHomeScreen = false
    @JvmField var forceLocation = false
    @JvmField var returnedFromOrderType = false
    @JvmField var orderTypeNavigated = false
    @JvmField var currentNavId = 0
    @JvmField var currentDestinationId = 0
    @JvmField var notificationCount = 0
    @JvmField var toolbarTitle: String = ""
    @JvmField var toolbarTitleVisible = false

    /** The side menu entry (its MainMenuClickListener action) that a signed-out user signs in for first. */
    @JvmField var afterSignIn = 0

    /** The language the screen was drawn in; a change from the side menu redraws it. */
    @JvmField var language = ""

    val topBar: TopBarBinding
        get() = binding.holderObject as TopBarBinding

    val sidebar: SidebarBinding
        get() = binding.extraObject as SidebarBinding

    val drawer: DrawerLayout
        get() = binding.contentView as DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setContentView(R.layout.activity_main)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        binding = DualRootBinding(
            drawerLayout,
            findViewById<AppBarLayout>(R.id.app_bar),
            findViewById<ConstraintLayout>(R.id.header_content),
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar),
            drawerLayout,
            findViewById<ConstraintLayout>(R.id.main_content),
            findViewById<FragmentContainerView>(R.id.nav_host_fragment),
            TopBarBinding.bind(findViewById<View>(R.id.main_toolbar)!!),
            findViewById<NavigationView>(R.id.nav_view),
            findViewById<AppCompatImageView>(R.id.brand_logo),
            findViewById<TextView>(R.id.version_caption),
            SidebarBinding.bind(findViewById<View>(R.id.sidebar)!!)
        )
        // The page title slides along with the side menu
        drawer.addDrawerListener(DrawerToggleListener(this, drawer))
        forceLocation = intent.getBooleanExtra("forceLocation", false)
        isRegularMode = AppSessionStore.getInstance().preferences.getInt("MODE_KEY", 1) == 1

        // Sign-in and guest screens report back here
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this))
        // Another country chosen (RESULT_OK): the app starts again through the splash with its settings
        countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }
        }

        var host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        if (host == null) {
            host = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        }
        navController = host.navController
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, 0))
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // The notifications' action button (Clear all, Delete) belongs to their pages alone
            hideClearAllButton()
            // Back from signing in: the entry that asked for it goes on
            if (afterSignIn != 0 && destination.id != R.id.nav_auth && destination.id != R.id.nav_guest) {
                val action = afterSignIn
                afterSignIn = 0
                if (SessionStore.getInstance().isLoggedIn()) drawer.post { MainMenuClickListener(this, action).onClick(drawer) }
            }
        }
        // In the subscriptions mode (the side menu's switch) the main screen opens on the subscriptions
        val graph = navController.navInflater.inflate(R.xml.nav_main)
        if (!isRegularMode) graph.startDestination = R.id.nav_subscriptions
        navController.graph = graph

        mainPresenter = OrdersPresenter(this)
        language = AppHelper.getInstance().getLanguageSetting()
        setupViews()
        setupTranslations()
        if (savedInstanceState == null) showOrderPlaced(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Back from the language screen with another language: the screen comes back in it
        if (language != AppHelper.getInstance().getLanguageSetting()) {
            recreate()
            return
        }
        showOrderPlaced(intent)
    }

    /** After payment (PaymentFinisher: "payment", "order_id"), the order-placed screen, which reads "payment" and "order". */
    fun showOrderPlaced(intent: Intent) {
        if (intent.getBooleanExtra("payment", false)) {
            startActivity(Intent(this, CheckoutActivity::class.java).putExtra("payment", true).putExtra("order", intent.getStringExtra("order_id")))
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            refreshMenuFragments()
        }
        updateSidebar()
        updateCartBadge()
        mainPresenter?.load()
        openDeepLink()
    }

    /**
     * Opens the page a received link or push message asked for: the cart, the promotions, the
     * orders, a category or an item.
     */
    fun openDeepLink() {
        val label = AppConstants.lastCardLabel
        if (AppConstants.deepLinkTarget != "cart") when (AppConstants.lastCardType) {
            "categories" -> {
                AppConstants.lastCardType = ""
                AppConstants.lastCardLabel = ""
                navController.navigate(R.id.nav_menu, bundleOf("menu_category_id" to label))
                return
            }
            "items" -> {
                AppConstants.lastCardType = ""
                AppConstants.lastCardLabel = ""
                openMenuItem(label, 40)
                return
            }
        }
        // An app link to the cart (ResultDispatcher) names its target in deepLinkTarget
        val target = when (if (AppConstants.deepLinkTarget == "cart") "cart" else AppConstants.lastCardType) {
            "cart" -> R.id.nav_cart
            "promos" -> R.id.nav_promotions
            "order" -> R.id.nav_orders
            else -> return
        }
        AppConstants.lastCardType = ""
        AppConstants.lastCardLabel = ""
        AppConstants.deepLinkTarget = null
        // A customer's orders: a signed-out user signs in first
        if (target == R.id.nav_orders && !SessionStore.getInstance().isLoggedIn()) signInFirst(12, true)
        else navController.navigate(target)
        // A promotion link's id: its coupon (showCampaign) opens over the list when the app's campaigns hold it
        if (target == R.id.nav_promotions) mainPresenter?.loadCampaign(label)
    }

    /** An item's page, in the category the stored menu gives it; tried again while the splash is still storing the menu. */
    fun openMenuItem(id: String, tries: Int) {
        Executors.newSingleThreadExecutor().execute {
            val category = AppDatabase.getInstance().getStoreDao().findMenuItem(Translations.getApplicationId(), id)?.menuCategoryId
            runOnUiThread {
                if (!category.isNullOrEmpty()) {
                    navController.navigate(R.id.nav_menu_item, bundleOf("menu_category_id" to category, "menu_item_id" to id))
                } else if (tries > 0 && !isFinishing) {
                    drawer.postDelayed({ openMenuItem(id, tries - 1) }, 500)
                }
            }
        }
    }

    /** The side menu's way to pages that need a customer: as the home tiles, a signed-out user signs in first, then the page opens. */
    fun signInFirst(action: Int, history: Boolean = false) {
        drawer.closeDrawers()
        afterSignIn = action
        navController.navigate(R.id.nav_auth, AuthFragmentArgs(true, false, history, false, false, false, false).toBundle())
    }

    private fun signedIn(action: Int, history: Boolean = false) = View.OnClickListener { view ->
        if (SessionStore.getInstance().isLoggedIn()) MainMenuClickListener(this, action).onClick(view) else signInFirst(action, history)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    // region MvpView / MainView

    override fun setPresenter(presenter: Any?) {
        mainPresenter = presenter as OrdersPresenter?
    }

    fun setupViews() {
        topBar.menuButton.setOnClickListener(MainMenuClickListener(this, 4))
        topBar.backButton.setOnClickListener(MainMenuClickListener(this, 5))
        topBar.cartLayout.setOnClickListener(MainMenuClickListener(this, 6))
        topBar.notifLayout.setOnClickListener(MainMenuClickListener(this, 7))
        // Signed in, the name entry opens the account
        sidebar.signIn.setOnClickListener { view -> MainMenuClickListener(this, if (SessionStore.getInstance().isLoggedIn()) 16 else 1).onClick(view) }
        // An application that offers subscriptions switches between them and delivery
        sidebar.delivery.setOnClickListener(MainMenuClickListener(this, 2))
        sidebar.subscriptions.setOnClickListener(MainMenuClickListener(this, 3))
        val modes = if (offersSubscriptions(this)) View.VISIBLE else View.GONE
        sidebar.delivery.visibility = modes
        sidebar.subscriptions.visibility = modes
        sidebar.orders.setOnClickListener(signedIn(12, true))
        sidebar.favorites.setOnClickListener(signedIn(17))
        sidebar.promotions.setOnClickListener(MainMenuClickListener(this, 8))
        sidebar.loyalty.setOnClickListener(signedIn(13))
        sidebar.notifications.setOnClickListener(MainMenuClickListener(this, 15))
        sidebar.feedback.setOnClickListener(MainMenuClickListener(this, 14))
        sidebar.facebook.setOnClickListener(MainMenuClickListener(this, 18))
        sidebar.twitter.setOnClickListener(MainMenuClickListener(this, 19))
        sidebar.instagram.setOnClickListener(MainMenuClickListener(this, 20))
        sidebar.youtube.setOnClickListener(MainMenuClickListener(this, 21))
        sidebar.website.setOnClickListener(MainMenuClickListener(this, 22))
        val concept = AppSessionStore.getInstance().getSettings()
        sidebar.notifications.visibility = if (concept.isNotificationCenterEnabled) View.VISIBLE else View.GONE
        for ((entry, link) in listOf(sidebar.facebook to concept.facebookLink, sidebar.twitter to concept.twitterLink,
                sidebar.instagram to concept.instagramLink, sidebar.youtube to concept.youtubeLink, sidebar.website to concept.websiteLink)) {
            entry.visibility = if (link.isEmpty()) View.GONE else View.VISIBLE
        }
        sidebar.contact.setOnClickListener(MainMenuClickListener(this, 0))
        sidebar.whatsapp.setOnClickListener(MainMenuClickListener(this, 9))
        sidebar.share.setOnClickListener(MainMenuClickListener(this, -1))
        sidebar.rate.setOnClickListener {
            drawer.closeDrawers()
            showInAppRating()
        }
        sidebar.language.setOnClickListener {
            drawer.closeDrawers()
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("fromMenu", true))
        }
        sidebar.country.setOnClickListener {
            drawer.closeDrawers()
            countryLauncher.launch(Intent(this, CountriesActivity::class.java).putExtra("fromMenu", true))
        }
    }

    fun setupFonts() {
    }

    fun setupTranslations() {
        val store = AppSessionStore.getInstance()
        sidebar.delivery.text = store.translateWithDefault("delivery", "Delivery")
        sidebar.subscriptions.text = store.translateWithDefault("subscriptions", "Subscriptions")
        sidebar.orders.text = store.translateWithDefault("my_orders", "My orders")
        sidebar.favorites.text = store.translateWithDefault("favorites", "Favorites")
        sidebar.promotions.text = store.translateWithDefault("promotions", "Promotions")
        sidebar.loyalty.text = store.translateWithDefault("loyalty", "Loyalty")
        sidebar.notifications.text = store.translateWithDefault("notifications", "Notifications")
        sidebar.feedback.text = store.translateWithDefault("feedback", "Feedback")
        sidebar.facebook.text = store.translateWithDefault("facebook", "Facebook")
        sidebar.twitter.text = store.translateWithDefault("twitter", "Twitter")
        sidebar.instagram.text = store.translateWithDefault("instagram", "Instagram")
        sidebar.youtube.text = store.translateWithDefault("youtube", "YouTube")
        sidebar.website.text = store.translateWithDefault("website", "Website")
        sidebar.contact.text = store.translateWithDefault("contact_us", "Contact us")
        sidebar.whatsapp.text = store.translateWithDefault("whatsapp", "WhatsApp")
        sidebar.share.text = store.translateWithDefault("share_app", "Share the app")
        sidebar.rate.text = store.translateWithDefault("rate_app", "Rate the app")
        sidebar.country.text = store.translateWithDefault("change_country", "Change country")
        updateLanguageSelector()
    }

    /** A promotion link's coupon (CampaignDetailCallback): its page, as the notifications open it. */
    override fun showCampaign(campaign: Campaign?) {
        runOnUiThread { navController.navigate(R.id.nav_digital_coupon, bundleOf("digital_coupon" to Gson().toJson(campaign))) }
    }

    /** The side menu's CMS links, one row a page, titled in the app language. */
    override fun showCmsPages(arrayList: java.util.ArrayList<*>?) {
        runOnUiThread(ActionRunnable(6, arrayList, this))
    }

    override fun showCaloriesPage(cmsPage: CmsPage?) {
    }

    /** The finished order's feedback topics in the rating sheet (DispatchTask 14: ratings, this screen, order id). */
    override fun showRatingPrompt(str: String?, list: MutableList<Any?>?) {
        runOnUiThread(DispatchTask(14, list, this, str))
    }

    override fun showMessage(str: String?) {
        runOnUiThread(ActionRunnable(10, this, str))
    }

    override fun showTotalCount(i: Int) {
        notificationCount = i
        updateNotificationIndicator()
    }

    override fun updateCartCount(i: Int) {
        showPage(i)
    }

    override fun showDetails() {
    }

    override fun showOrderFinished() {
    }

    override fun onRequestCompleted() {
    }

    // endregion

    // region screen state the menu, the pages and their fragments set

    fun showPage(cartQuantity: Int) {
        topBar.cartQuantity.text = cartQuantity.toString()
        topBar.cartQuantity.visibility = if (cartQuantity > 0) View.VISIBLE else View.GONE
    }

    fun updateCartBadge() {
        showPage(CartHelper.getCartQuantity())
    }

    fun setCartBadgeVisible(visible: Boolean) {
        topBar.cartLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateNotificationIndicator() {
        topBar.notifCounter.text = notificationCount.toString()
        topBar.notifCounter.visibility = if (notificationCount > 0) View.VISIBLE else View.GONE
    }

    fun setToolbarTitle(title: String?) {
        toolbarTitle = title ?: ""
        topBar.titleView.text = toolbarTitle
    }

    fun setToolbarSubtitle(subtitle: String?) {
        topBar.viewOnlyLabel.text = subtitle ?: ""
        topBar.viewOnlyLayout.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setToolbarTitleVisible(visible: Boolean) {
        toolbarTitleVisible = visible
        topBar.titleView.visibility = if (visible) View.VISIBLE else View.GONE
        topBar.topLogo.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setMenuButtonVisible(visible: Boolean) {
        topBar.menuButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the top bar (the curbside screen hides it while a car is being picked). */
    fun showHideNavigation(show: Boolean, animate: Boolean) {
        topBar.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSubscriptionVisible(visible: Boolean) {
        topBar.scheduleLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCloseButton(listener: View.OnClickListener?) {
        topBar.closeButton.visibility = if (listener == null) View.GONE else View.VISIBLE
        topBar.closeButton.setOnClickListener(listener)
    }

    /** The toolbar's action button as the notifications' "clear all" (NotificationsFragment). */
    fun showClearAllButton(listener: View.OnClickListener) {
        topBar.customActionButton.text = AppSessionStore.getInstance().translateWithDefault("clear_all", "Clear all")
        topBar.customActionButton.visibility = View.VISIBLE
        topBar.customActionButton.setOnClickListener(listener)
    }

    fun hideClearAllButton() {
        topBar.customActionButton.setOnClickListener(null)
        topBar.customActionButton.visibility = View.GONE
    }

    /**
     * The store info above the pages (hidden on the order history). This header holds no store
     * part, so nothing is hidden: the top bar, with its close button, stays (DestinationChangedListener 0).
     */
    @Suppress("UNUSED_PARAMETER")
    fun hideUnhideStoreInfo(show: Boolean) {
    }

    fun setLoading(loading: Boolean) {
        if (loading) showLoadingDialog() else dismissDialogs()
    }

    /** The side menu's account entries follow the session: sign in, or the customer's name. */
    fun updateSidebar() {
        val session = SessionStore.getInstance()
        sidebar.signIn.text = if (session.isLoggedIn()) {
            session.getCustomer()?.getAttributes()?.getFirstName() ?: ""
        } else {
            AppSessionStore.getInstance().translateWithDefault("sign_in", "Sign in")
        }
    }

    /** The language entry names the other language, the one a tap switches to. */
    fun updateLanguageSelector() {
        sidebar.language.text = if (AppHelper.getInstance().isArabic()) "English" else "العربية"
    }

    fun onLoggedIn() {
        updateSidebar()
        mainPresenter?.submitRatings()
        refreshMenuFragments()
    }

    /** Reloads the menu pages (home or menu) after the language, country, cart or session changed. */
    fun refreshMenuFragments() {
        val current = navController.currentDestination?.id ?: R.id.nav_home
        if (current == R.id.nav_home || current == R.id.nav_menu) {
            navController.popBackStack(current, true)
            navController.navigate(current)
        }
    }

    fun navigateToCart() {
        navController.navigate(R.id.nav_cart)
    }

    fun navigateToNotifications() {
        navController.navigate(R.id.nav_notifications)
    }

    fun navigateToOrderHistory() {
        drawer.closeDrawers()
        navController.navigate(R.id.nav_orders)
    }

    fun openCmsPage(cmsPage: CmsPage) {
        drawer.closeDrawers()
        // A page whose url is a PDF opens in the PDF viewer
        val pdf = cmsPage.attributes.url.substringBefore('?').endsWith(".pdf", ignoreCase = true)
        val intent = Intent(this, if (pdf) PDFViewActivity::class.java else CmsPageActivity::class.java)
        intent.putExtra("title", cmsPage.attributes.title.getValue(AppHelper.getInstance().getLocaleTag()))
        intent.putExtra("url", cmsPage.attributes.url)
        startActivity(intent)
    }

    fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        drawer.closeDrawers()
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", url)
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        } else if (!navController.popBackStack()) {
            super.onBackPressed()
        }
    }

    // endregion

    companion object {
        /**
         * Whether the running application offers subscriptions (its entry in the bundled country
         * list; with no country chosen, the entry of the application's key, as the country list picks it).
         */
        @JvmStatic
        fun offersSubscriptions(activity: FragmentActivity): Boolean {
            val key = AppSessionStore.getInstance().getApplication()?.attributes?.key
            val country = AppSessionStore.getInstance().getCountry()
                ?: (AppSessionStore.loadSupportedCountries(activity) as List<SupportedCountry>).lastOrNull { it.applicationKey.equals(key, true) }
            return country?.subscriptionEnabled == true
        }

        /** The main screen in front, if any. */
        @JvmField
        var instance: MainActivity? = null

        /** Set when something changed while the main screen was away; it refreshes on resume. */
        @JvmField
        var pendingRefresh = false
    }
}
