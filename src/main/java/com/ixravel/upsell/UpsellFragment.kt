/*
 * Shows a list of upsell menu items before checkout, with their running total and one action
 * button whose label depends on whether the presenter reports an empty cart. An UpsellPresenter
 * made in onCreate drives the screen through the UpsellView callbacks here. onCreateView must run
 * before any callback, because each callback reaches its views through the binding it builds.
 * onViewCreated wires the views, then either starts a fetch of upsell items with a callback built
 * around the presenter, or redraws the presenter's cached items with prices and quantities taken
 * from the session store. Several paths press the action button in code, and canSkip is set before
 * each press.
 */
package com.ixravel.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiRootBinding
import app.cart.AppSessionStore
import app.cart.MenuUtils
import app.api2.ApiClient
import app.api3.MenuApi
import app.favorites.UpsellAdapter
import app.typeref.ViewFinder
import app.upsell.UpsellFragmentArgs
import app.upsell.UpsellMenuCallback
import app.upsell.UpsellPresenterContract
import app.upsell.UpsellView
import cart.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import config.AppConstants
import translation.Translations
import config.AppConfig
import config.ApiConfig
import text.StringUtils
import formatting.PriceFormatter
import ui.BaseAppFragment
import java.util.HashMap
import java.util.Locale

class UpsellFragment : BaseAppFragment(), UpsellView {

    val args: UpsellFragmentArgs by navArgs()

    private lateinit var binding: MultiRootBinding

    /**
     * menuCategoryId and menuItemId are filled from the navigation arguments only when isScheduled
     * is true; otherwise both stay null.
     */
    var menuCategoryId: String? = null
    var hasArguments = false
    var menuItemId: String? = null
    /**
     * Recomputed from the cart state each time items are shown, and forced to true before each
     * programmatic press in showLoading and onAddedToCart.
     */
    var canSkip = true
    /**
     * When true, the next onResume pops this screen off the back stack; onViewCreated clears it so
     * a rebuilt view starts with no pending pop.
     */
    var navigateOnResume = false
    lateinit var upsellPresenter: UpsellPresenterContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before any view exists. setPresenter can replace it later, but most callbacks cast
        // it back to UpsellPresenter, so any other contract implementation would throw
        // ClassCastException there.
        upsellPresenter = UpsellPresenter(this)
        hasArguments = args.isScheduled
        if (hasArguments) {
            menuCategoryId = args.goodSelectedDate
            menuItemId = args.goodDaySelected
        }

    }


    override fun onResume() {
        super.onResume()
        if (navigateOnResume) {
            // Cleared before popping so that a later resume does not pop a second time.
            navigateOnResume = false
            ViewFinder.findNavController(this).popBackStack()
        }

    }


    override fun showMenuItems(upsells: java.util.ArrayList<com.ixravel.solosdk.api.models.objects.MenuItem>) {
        // The label follows the cart: an empty cart shows SKIP, otherwise ADD AND CONTINUE, both
        // upper-cased in the default locale.
        canSkip = (upsellPresenter as UpsellPresenter).isCartEmpty()
        if (canSkip) {
            (binding.actionButton as MaterialButton).text =
                Translations.getTranslation(
                    "skip", "SKIP", "getInstance().getTranslations(Text.SKIP, \"SKIP\")"
                ).uppercase(Locale.getDefault())
        } else {
            (binding.actionButton as MaterialButton).text =
                Translations.getTranslation(
                    "add_and_continue", "ADD AND CONTINUE",
                    "getInstance().getTransla\u2026INUE, \"ADD AND CONTINUE\")"
                ).uppercase(Locale.getDefault())
        }
        dismissDialogs()

        // With no upsells, the button is clicked in code. That either goes on to payment (when
        // nothing is chosen) or adds to the cart, so the screen never stays empty. It depends on
        // the listener set in setupViews.
        if (upsells.size > 0) {
            (binding.listView as RecyclerView).adapter = UpsellAdapter(upsellPresenter, 2)
        } else {
            (binding.actionButton as MaterialButton).performClick()
        }
    }

    /**
     * Receives the sum computed in onViewCreated; formatting is left to PriceFormatter.
     */
    override fun showTotalPrice(totalPrice: Double) {
        (binding.subtitleView as AppCompatTextView).text = PriceFormatter.formatPrice(totalPrice)
    }

    /**
     * Forces the skip path, so the click goes on to payment instead of adding to the cart.
     */
    override fun showLoading() {
        canSkip = true
        (binding.actionButton as MaterialButton).performClick()
    }

    override fun hideLoading() {
        // The event is logged only when saved extras exist; requireActivity throws
        // IllegalStateException if the fragment is no longer attached to an activity.
        if (AppConstants.savedExtras != null) {
            val firebaseAnalytics = requireActivity().let { FirebaseAnalytics.getInstance(it) }
            firebaseAnalytics.logEvent(
                "add_to_cart_event", AppConstants.savedExtras
            )
        }
    }

    override fun showError(error: String?) {
        // Posted to the UI thread because a toast must be shown there; with no activity nothing is
        // shown. This path always uses a short toast and leaves the screen open.
        activity?.runOnUiThread {
            showError(t = Throwable(error), closeActivity = false, showDialog = false)
        }


    }

    /** Shows the error's message: as an alert dialog, or as a toast; optionally closes the screen. */
    private fun showError(t: Throwable, closeActivity: Boolean, showDialog: Boolean) {
        // Returns quietly when detached. The dialog path needs a BaseActivity host and shows
        // nothing otherwise, while finish() still runs if closeActivity is true.
        val activity = activity ?: return
        val message = t.message ?: ""
        if (showDialog) {
            (activity as? BaseActivity)?.showAlertDialog(message, "")
        } else {
            android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
        }
        if (closeActivity) {
            activity.finish()
        }
    }

    override fun setPresenter(presenter: Any?) {
        // Throws ClassCastException for any other type, and a null presenter also fails here
        // because the cast is to a non-null type.
        this.upsellPresenter = presenter as UpsellPresenterContract
    }

    override fun logEvent(
        event: String?, params: HashMap<String, String>?, paramName: String?, paramValue: Double
    ) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by id, and a missing one fails at once with a
        // NullPointerException naming the resource, so a layout change shows up when the view is
        // created rather than as a null later.
        val view = inflater.inflate(R.layout.fragment_upsell, container, false)

        // Initialize MultiRootBinding
        val centerVisibility = ViewFinder.findChildViewById(R.id.center, view) as Guideline? ?: run {
            val resName = view.resources.getResourceName(R.id.center)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val footerCardView = ViewFinder.findChildViewById(R.id.footer, view) as CardView? ?: run {
            val resName = view.resources.getResourceName(R.id.footer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // The root of the inflated layout must itself be a ConstraintLayout, or this cast throws.
        val constraintLayout = view as ConstraintLayout
        val placeOrder = ViewFinder.findChildViewById(R.id.place_order, view) as MaterialButton? ?: run {
            val resName = view.resources.getResourceName(R.id.place_order)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val totalLabel = ViewFinder.findChildViewById(R.id.total_label, view) as AppCompatTextView? ?: run {
            val resName = view.resources.getResourceName(R.id.total_label)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val totalPrice = ViewFinder.findChildViewById(R.id.total_price, view) as AppCompatTextView? ?: run {
            val resName = view.resources.getResourceName(R.id.total_price)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val constraintLayout2 = ViewFinder.findChildViewById(R.id.total_vat_label, view) as AppCompatTextView? ?: run {
            val resName = view.resources.getResourceName(R.id.total_vat_label)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val upsellList = ViewFinder.findChildViewById(R.id.upsell_list, view) as RecyclerView? ?: run {
            val resName = view.resources.getResourceName(R.id.upsell_list)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val upsellSubTitle = ViewFinder.findChildViewById(R.id.upsell_sub_title, view) as AppCompatTextView? ?: run {
            val resName = view.resources.getResourceName(R.id.upsell_sub_title)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val upsellTitle = ViewFinder.findChildViewById(R.id.upsell_title, view) as AppCompatTextView? ?: run {
            val resName = view.resources.getResourceName(R.id.upsell_title)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // The root is passed twice, in the first and fourth slots. Every later callback reaches
        // its views only through this binding, so it must be set before setupViews or any
        // UpsellView method runs.
        binding = MultiRootBinding(
            constraintLayout,
            centerVisibility,
            footerCardView,
            constraintLayout,
            placeOrder,
            totalLabel,
            totalPrice,
            constraintLayout2,
            upsellList,
            upsellSubTitle,
            upsellTitle
        )
        return constraintLayout
    }


    /**
     * Must run before anything presses the action button in code, since the click listener
     * installed here is what handles those presses.
     */
    override fun setupViews() {
        activity?.let {
            // Nothing is wired if the activity is finishing or destroyed, or if the fragment is
            // detached. In those cases the button has no click listener and the list has
            // no layout manager.
            if (it.isFinishing || it.isDestroyed || !isAdded) {
                return@let
            }

            (binding.extraView as AppCompatTextView).visibility = if (
                StringUtils.equals(AppSessionStore.getInstance().concept.vatType, "inclusive", true)
            ) View.VISIBLE else View.GONE

            (binding.actionButton as MaterialButton).setOnClickListener(ClickHandler(15, this, it))
            (binding.listView as RecyclerView).layoutManager =
                LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Sets the fixed labels; the button starts as SKIP here, and showMenuItems may change it once
     * the cart state is known.
     */
    override fun setupTranslations() {

        h_2.u("total_label", "Total:", binding.titleView as AppCompatTextView)
        h_2.u("total_inclusive_vat", "(Total is inclusive of VAT)", binding.extraView as AppCompatTextView)
        (binding.actionButton as MaterialButton).text =
            Translations.getTranslation(
                "skip", "SKIP", "getInstance().getTranslations(Text.SKIP, \"SKIP\")"
            ).uppercase(Locale.getDefault())


        (binding.iconView as AppCompatTextView).text = Translations.getTranslation(
            "would_you_like_to_add_these", "Would you like to add these?",
            "getInstance().getTransla\u2026 to add these?\"\n        )"
        ).uppercase(Locale.getDefault())
        (binding.shimmerView as AppCompatTextView).text = Translations.getTranslation(
            "tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart",
            "Tap on a menu item if you want to add it to your cart",
            "getInstance().getTransla\u2026t to your cart\"\n        )"
        ).uppercase(Locale.getDefault())

    }

    override fun setupFonts() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigateOnResume = false
        AppSessionStore.getInstance().isUpsell2 = false
        val presenterView = (upsellPresenter as UpsellPresenter).view
        // Setup goes through the presenter's view, and views are wired first so the click listener
        // exists before showMenuItems can press the button.
        presenterView.setupViews()
        presenterView.setupFonts()
        presenterView.setupTranslations()

        // An empty presenter list means nothing is cached yet, so the stored session list is reset
        // and the items are fetched; the result arrives later through UpsellMenuCallback, not in
        // this method.
        if ((upsellPresenter as UpsellPresenter).items.size == 0) {
            AppSessionStore.getInstance().upsellMenuItems = ArrayList<MenuItem>()
            (activity as? BaseActivity)?.let { it.showLoadingDialog() }
            val presenter = upsellPresenter as UpsellPresenter
            val menuId = MenuUtils.getMenuIdForOrderType()
            val client = ApiClient.getInstance()
            val callback = UpsellMenuCallback(presenter, 0)
            val token = ApiConfig.instance.getToken()
            // The service is cast to MenuApi, and the request carries the token and the menu id
            // for the current order type before it is handed to the client with the callback.
            val call = (client.service as MenuApi).getUpsellItems(token, menuId)
            client.enqueue(call, callback)
        } else {
            val presenter = upsellPresenter as UpsellPresenter
            val storedItems = AppSessionStore.getInstance().upsellMenuItems
            // Cached items are refreshed from the session store only when both lists have entries;
            // otherwise they are shown unchanged.
            if (presenter.items.isNotEmpty() && storedItems != null && storedItems.isNotEmpty()) {
                val itemHashMap = HashMap<String, MenuItem>()
                val items = storedItems as ArrayList<MenuItem>

                // Indexed by id so each cached item is matched with one lookup; if two stored
                // items share an id, the later one wins.
                items.forEach { itemHashMap[it.id] = it }

                val currentItems = presenter.items as ArrayList<MenuItem>
                for (j in currentItems.indices) {
                    val currentItem = currentItems[j]
                    if (itemHashMap.containsKey(currentItem.id)) {
                        val correctItem = itemHashMap[currentItem.id]
                        correctItem?.let {
                            // Base price and quantity are copied from the stored item, while
                            // finalPrice is recomputed by the presenter from that stored item
                            // rather than copied.
                            val calculatedPrice = presenter.calculateItemPrice(it)
                            val basePrice = it.price
                            val quantity = it.attributes.quantity

                            currentItem.attributes.apply {
                                price = basePrice
                                finalPrice = calculatedPrice
                                this.quantity = quantity
                            }
                        }
                    }
                }
            }

            // The list is never empty in this branch, so showMenuItems sets the adapter instead of
            // pressing the button.
            showMenuItems(presenter.items as ArrayList<MenuItem>)

            val upsellItems = presenter.items as ArrayList<MenuItem>
            // Each item adds finalPrice times quantity: items at 1.5 with quantity 2 and at 3.0
            // with quantity 1 give 6.0. Items with no stored match count with the values they
            // already had.
            val totalItemsPrice = upsellItems.sumOf {
                it.attributes.finalPrice * it.attributes.quantity
            }

            presenter.view.showTotalPrice(totalItemsPrice)
        }
    }

    /**
     * Dialogs are dismissed on both outcomes; a failed add leaves the screen as it is, with no
     * further action.
     */
    override fun onAddedToCart(success: Boolean) {
        dismissDialogs()
        if (success) {
            // canSkip must be set before the click: the click listener reads it and goes on to
            // payment instead of adding to the cart a second time.
            canSkip = true
            (binding.actionButton as MaterialButton).performClick()
        }
    }

    override fun showPromotionItem(upsell: MenuItem) {
        val navController = ViewFinder.findNavController(this@UpsellFragment)
        // The category id is sent as its string form, the item id as it is.
        val category_id = upsell.attributes.categoryId.toString()
        val item_id = upsell.id
        // Every check below must pass, or the tap does nothing: a nav controller, a current
        // destination, the upsell-to-item action on it, a nonzero resolved destination id, and a
        // graph that holds that node.
        if (navController != null) {
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                val navAction = currentDestination.getAction(R.id.action_upsell_to_menu_item)
                if (navAction != null) {
                    val destId = navAction.destinationId
                    val id = AppConfig.resolveDestinationId(destId)
                    // When the current destination is itself a graph it is searched directly;
                    // otherwise its parent graph is searched.
                    val navGraph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                    // Navigate only when the action's destination exists in the graph
                    if (id != 0 && navGraph != null) {
                        val currentNode = navGraph.findNode(id)
                        if (currentNode != null) {
                            val args = Bundle()
                            args.putString("menu_category_id", category_id)
                            args.putString("menu_item_id", item_id)
                            // Fixed arguments for the item screen: cart position -1, is_promo and
                            // is_edit false, and from_upsell true.
                            args.putInt("cart_menu_item_position", -1)
                            args.putBoolean("is_promo", false)
                            args.putBoolean("is_edit", false)
                            args.putBoolean("from_upsell", true)
                            navController.navigate(
                                R.id.action_upsell_to_menu_item,
                                args,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
