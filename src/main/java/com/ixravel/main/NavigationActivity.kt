package com.ixravel.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.TopBarBinding
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.main.menu.NavigationClickListener
import app.main.menu.DestinationChangedListener
import app.main.menu.OrdersPresenter
import com.ixravel.base.BaseActivity
import com.jasmisbahrain.android.R

/**
 * Opens one page of the main screen's navigation graph on its own (order type, cart, ...): the
 * "navigation" extra names the destination, the other extras are its arguments.
 */
class NavigationActivity : BaseActivity() {

    /** The views this screen's code reaches: its top bar (also as secondaryView), header and search. */
    class NavigationBinding(
        @JvmField val root: View,
        @JvmField val mainToolbar: TopBarBinding,
        @JvmField val header: FrameLayout,
        @JvmField val search: EditText
    ) {
        @JvmField val secondaryView: Any = mainToolbar
        @JvmField val holderObject: Any = mainToolbar
        /** The schedule hint bubble (CartActionHandler 5 shows it on the bag). */
        @JvmField var bubbleOrderLayout: Any? = root.findViewById<View>(R.id.bubble_order_layout)
    }

    /** Something a page asks to run when the notification bell shows. */
    fun interface Action {
        fun perform()
    }

    lateinit var binding: NavigationBinding
    lateinit var navController: NavController

    @JvmField var mainPresenter: OrdersPresenter? = null
    @JvmField var onAction: Action? = null
    @JvmField var forceLocation = false
    @JvmField var returnedFromOrderType = false
    /** The page shown (DestinationChangedListener sets it); ElvetroExitHandler and the cart button read it as currentDestinationId. */
    var currentNavId = 0
        set(value) { field = value; currentDestinationId = value }
    @JvmField var currentDestinationId = 0
    @JvmField var notificationCount = 0
    @JvmField var toolbarTitle: String = ""
    @JvmField var toolbarTitleVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        binding = NavigationBinding(
            findViewById<View>(R.id.navigation_root)!!,
            TopBarBinding.bind(findViewById<View>(R.id.main_toolbar)!!),
            findViewById<FrameLayout>(R.id.navigation_header)!!,
            findViewById<EditText>(R.id.navigation_search)!!
        )
        forceLocation = intent.getBooleanExtra("forceLocation", false)
        findViewById<android.widget.TextView>(R.id.bubble_order_text)?.text =
            AppSessionStore.getInstance().translateWithDefault("schedule_your_order", "Tap here to schedule your order")
        binding.mainToolbar.backButton.setOnClickListener(NavigationClickListener(0, this))
        binding.mainToolbar.cartLayout.setOnClickListener(NavigationClickListener(1, this))
        binding.mainToolbar.closeButton.setOnClickListener { finish() }

        var host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        if (host == null) {
            host = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        }
        navController = host.navController
        navController.addOnDestinationChangedListener(DestinationChangedListener(this, 1))
        val graph = navController.navInflater.inflate(R.xml.nav_main)
        val start = intent.getIntExtra("navigation", DEFAULT_VALUE)
        if (start != DEFAULT_VALUE) graph.startDestination = start
        navController.setGraph(graph, intent.extras)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    fun showPage(cartQuantity: Int) {
        binding.mainToolbar.cartQuantity.text = cartQuantity.toString()
        binding.mainToolbar.cartQuantity.visibility = if (cartQuantity > 0) View.VISIBLE else View.GONE
    }

    fun setCartBadgeVisible(visible: Boolean) {
        binding.mainToolbar.cartLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHeaderVisible(visible: Boolean) {
        binding.header.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSearchVisible(visible: Boolean) {
        binding.search.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMenuVisible(visible: Boolean) {
        binding.mainToolbar.menuButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMenuButtonVisible(visible: Boolean) {
        setMenuVisible(visible)
    }

    /** Shows or hides the top bar (the curbside screen hides it while a car is being picked). */
    fun showHideNavigation(show: Boolean, animate: Boolean) {
        binding.mainToolbar.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSubscriptionVisible(visible: Boolean) {
        binding.mainToolbar.scheduleLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarTitle(title: String?) {
        toolbarTitle = title ?: ""
        binding.mainToolbar.titleView.text = toolbarTitle
    }

    fun setToolbarSubtitle(subtitle: String?) {
        binding.mainToolbar.viewOnlyLabel.text = subtitle ?: ""
        binding.mainToolbar.viewOnlyLayout.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCloseButton(listener: View.OnClickListener?) {
        binding.mainToolbar.closeButton.visibility = if (listener == null) View.GONE else View.VISIBLE
        binding.mainToolbar.closeButton.setOnClickListener(listener)
    }

    /** The toolbar's action button as the notifications' "clear all" (NotificationsFragment). */
    fun showClearAllButton(listener: View.OnClickListener) {
        binding.mainToolbar.customActionButton.text = AppSessionStore.getInstance().translateWithDefault("clear_all", "Clear all")
        binding.mainToolbar.customActionButton.visibility = View.VISIBLE
        binding.mainToolbar.customActionButton.setOnClickListener(listener)
    }

    fun hideClearAllButton() {
        binding.mainToolbar.customActionButton.setOnClickListener(null)
        binding.mainToolbar.customActionButton.visibility = View.GONE
    }

    /** Pages ask for the bottom navigation back; this screen's layout has none. */
    fun showBottomNavigation() {
    }

    fun setLoading(loading: Boolean) {
        if (loading) showLoadingDialog() else dismissDialogs()
    }

    fun updateLanguageSelector() {
        binding.mainToolbar.viewOnlyLabel.text = if (AppHelper.getInstance().isArabic()) "English" else "العربية"
    }

    companion object {
        /** No "navigation" extra: the graph's own start page. */
        const val DEFAULT_VALUE = 0
    }
}
