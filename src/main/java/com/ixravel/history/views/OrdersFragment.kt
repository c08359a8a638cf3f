/*
 * Shows the signed-in customer's order history as a list with a sort label, or an empty state, and
 * acts as the view of an OrderPresenter. onCreate creates the presenter and onCreateView inflates
 * the layout and builds the binding from its children. onViewCreated then shows a loading dialog,
 * runs the presenter view's setup and requests the customer's orders with a callback built on the
 * presenter. Results come back through showOrderList, showError, hideProgress and
 * showOrderSummary, which update the list, empty state, dialogs and navigation. Most other view
 * callbacks have empty bodies.
 */
package com.ixravel.history.views

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api2.ApiClient
import app.binding.ScreenBinding2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.history.adapters.ModifierItemsAdapter
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.Store

import config.AppConstants
import translation.Translations
import config.ApiConfig
import app.order2.OrderCallback
import app.order2.OrderDetailsView
import app.order2.OrderPresenter
import app.order2.OrderTrackingBase
import realtime.AblyRealtimeManager
import anim.AnimationResources
import app.api3.CustomerApi
import app.cart.SessionStore
import ui.BaseAppFragment
import app.typeref.ViewFinder
import app.history.OrdersFragmentAction
import app.history.OrdersFragmentClickListener

/** The history list's views under their own names (variant 1 of ScreenBinding2). */
private val ScreenBinding2.recyclerView get() = actionView as RecyclerView
/**
 * Both properties cast generic binding slots. Reading either before onCreateView assigns the
 * binding throws, and a slot holding another view type throws ClassCastException.
 */
private val ScreenBinding2.swipeRefreshLayout get() = extraView as SwipeRefreshLayout

class OrdersFragment : BaseAppFragment(), OrderDetailsView {

    /**
     * Assigned only in onCreateView. The setup and show methods below read it, so they must run
     * after the view is created.
     */
    lateinit var binding: ScreenBinding2
    /**
     * Created in onCreate and replaceable through setPresenter. The casts to OrderPresenter
     * throughout this class throw if any other OrderTrackingBase is set.
     */
    lateinit var ordersPresenter: OrderTrackingBase
    /**
     * Stays null until setupViews runs. showOrderList dereferences it with !!, so it depends on
     * setupViews having run first.
     */
    var ordersAdapter: ModifierItemsAdapter? = null

    override fun showMessage(message: String) {
    }

    override fun showProgress() {
        // Logs only while attached and only when saved extras exist; that bundle is sent as the
        // event parameters.
        if (activity != null && AppConstants.savedExtras != null) {
            val instance = FirebaseAnalytics.getInstance(activity!!)
            instance.logEvent("add_to_cart_event", AppConstants.savedExtras)
        }
    }

    override fun setCartExpiry() {
    }

    override fun cancel() {
    }

    override fun setupTranslations() {
        Translations.translate("newest_to_oldest", "Newest to oldest", binding.footerView as TextView)
        Translations.translate("no_order_found", "No order found", binding.iconView as TextView)
        Translations.translate("you_will_see_your_order_history_here_if", "You will see your order history here if", binding.subtitleView as TextView)
        Translations.translate("you_buy_something_from_our_menu", "you buy something from our menu", binding.headerView as TextView)
        Translations.translateButton("go_to_menu", "GO TO MENU", binding.labelView as MaterialButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading dialog shown here is closed later by dismissDialogs, in hideProgress or
        // showOrderList.
        activity?.let { (it as BaseActivity).showLoadingDialog() }
        // Setup runs through the presenter's view in the order translations, views, fonts.
        // setupViews needs the binding that onCreateView has already built.
        val ordersView = (ordersPresenter as OrderPresenter).view
        ordersView.setupTranslations()
        ordersView.setupViews()
        ordersView.setupFonts()
        // The sort card and list stay hidden until showOrderList reports at least one order.
        binding.cardView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        val presenter = ordersPresenter as OrderPresenter
        val customer = SessionStore.getInstance().getCustomer()
        val apiClient = ApiClient.getInstance()
        val customerId = customer.id
        val callback = OrderCallback(presenter, 3)
        // The first request passes the customer id and the strings "1" and "10". The
        // swipe-to-refresh listener later reloads through the presenter with 1 and 10.
        apiClient.enqueue(
            (apiClient.service as CustomerApi).getOrdersByFilter(
                ApiConfig.instance.getAuthorizationHeader(),
                customerId,
                "1",
                "10"
            ),
            callback
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the shared realtime connection whenever this fragment is destroyed.
        AblyRealtimeManager.getInstance().disconnect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_orders, container, false)
        // Each required child is looked up in turn; the first one missing is reported
        var missingId = R.id.empty
        val contentLayout = ViewFinder.findChildView(R.id.empty, rootView) as LinearLayout?
        if (contentLayout != null) {
            missingId = R.id.empty_message
            val headerView = ViewFinder.findChildView(R.id.empty_message, rootView) as TextView?
            if (headerView != null) {
                missingId = R.id.empty_subtitle
                val iconView = ViewFinder.findChildView(R.id.empty_subtitle, rootView) as TextView?
                if (iconView != null) {
                    missingId = R.id.empty_title
                    val labelView = ViewFinder.findChildView(R.id.empty_title, rootView) as TextView?
                    if (labelView != null) {
                        missingId = R.id.goToMenu
                        val actionView = ViewFinder.findChildView(R.id.goToMenu, rootView) as MaterialButton?
                        if (actionView != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws. The
                            // same root fills two slots of the binding.
                            val rootLayout = rootView as ConstraintLayout
                            missingId = R.id.recycler_view
                            val recyclerView = ViewFinder.findChildView(R.id.recycler_view, rootView) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.sort_card
                                val cardView = ViewFinder.findChildView(R.id.sort_card, rootView) as MaterialCardView?
                                if (cardView != null) {
                                    missingId = R.id.sort_container
                                    val progressView = ViewFinder.findChildView(R.id.sort_container, rootView) as ConstraintLayout?
                                    if (progressView != null) {
                                        missingId = R.id.sort_label
                                        val footerView = ViewFinder.findChildView(R.id.sort_label, rootView) as TextView?
                                        if (footerView != null) {
                                            missingId = R.id.swipe_refresh_layout
                                            val swipeRefreshLayout = ViewFinder.findChildView(
                                                R.id.swipe_refresh_layout,
                                                rootView
                                            ) as SwipeRefreshLayout?
                                            if (swipeRefreshLayout != null) {
                                                binding = ScreenBinding2(
                                                    rootLayout, contentLayout, headerView, iconView, labelView,
                                                    actionView, rootLayout, recyclerView, cardView, progressView,
                                                    footerView, swipeRefreshLayout
                                                )
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through sort_card exists but sort_container does not, the
        // chain stops with missingId set to R.id.sort_container, and the exception names that
        // resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupFonts() {
    }

    override fun setupViews() {
        // The two host checks are independent. A MainActivity hides its store info and runs the
        // action with this fragment, a NavigationActivity shows its bottom bar, and a host of
        // neither type gets neither step.
        activity?.let {
            (it as? MainActivity)?.let { mainActivity ->
                mainActivity.hideUnhideStoreInfo(false)
                OrdersFragmentAction(this, 0).invoke(mainActivity)
            }
        }
        activity?.let {
            (it as? NavigationActivity)?.let { navigationActivity ->
                navigationActivity.showBottomNavigation()
            }
        }

        binding.labelView.setOnClickListener {
            // findNavController may return null, in which case the tap does nothing.
            ViewFinder.findNavController(this)?.navigate(R.id.action_orders_to_menu)
        }
        binding.progressView.setOnClickListener(OrdersFragmentClickListener(this, 1))

        // Refresh resets mCurrentPage to 1 before reloading with 1 and 10, so paging starts over.
        binding.swipeRefreshLayout.setOnRefreshListener {
            (ordersPresenter as OrderPresenter).mCurrentPage = 1
            (ordersPresenter as OrderPresenter).loadCustomerOrders(1, 10)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter receives the presenter, not a list. showOrderList never passes its order
        // list here and only calls notifyDataSetChanged.
        val adapter = ModifierItemsAdapter(
            context,
            ordersPresenter,
            1
        )
        ordersAdapter = adapter
        binding.recyclerView.adapter = adapter
    }

    override fun hideProgress() {
        // Dialogs are dismissed on the calling thread, while the refresh spinner is stopped on the
        // UI thread. Once the fragment is detached, nothing happens.
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.dismissDialogs()
            it.runOnUiThread {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun setPresenter(presenter: Any?) {
        ordersPresenter = presenter as OrderTrackingBase
    }

    override fun logEvent(eventName: String?, params: java.util.HashMap<*, *>?, label: String?, value: Double) {}

    override fun showError(error: String) {
        // The alert is posted to the UI thread with an empty title. When the fragment is detached,
        // the error is dropped.
        activity?.let {
            it.runOnUiThread {
                (it as BaseActivity).showAlertDialog("", error)
            }
        }
    }

    override fun getLocalizedText(key: String): String? {
        // Returns null when detached, because the lookup needs the activity as its context.
        val activity = activity
        if (activity != null) {
            return AnimationResources.getLocalizedString(activity, key)
        }
        return null
    }

    override fun updateBadge(badgeCount: Int) {
        activity?.runOnUiThread {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this fragment before onCreateView and onViewCreated run, so
        // onViewCreated can already use it.
        ordersPresenter = OrderPresenter(this)

    }

    override fun showStoreDetails(details: OrderDetails?, store: Store?) {
        (ordersPresenter as OrderPresenter).loadMenuItems()
    }

    override fun showDriverPhone(mobileNumber: String) {
    }

    override fun showOrderList(orders: ArrayList<OrderHistory>, sorted: Boolean) {
        // Example: sorted set to true labels the card "Newest to oldest", and false labels it
        // "Oldest to newest".
        if (sorted) {
            Translations.translate(
                "newest_to_oldest",
                "Newest to oldest",
                binding.footerView as TextView
            )
        } else {
            Translations.translate(
                "oldest_to_newest",
                "Oldest to newest",
                binding.footerView as TextView
            )
        }
        this.binding.swipeRefreshLayout.let { it.isRefreshing = false }
        ordersAdapter!!.notifyDataSetChanged()
        // The orders list is used here only for its size. With zero orders, the empty-state layout
        // shows and the sort card and list hide; with one or more, the reverse happens.
        if (orders.size > 0) {
            binding.contentLayout.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
        activity?.let {
            (it as BaseActivity).dismissDialogs()
        }
    }

    override fun showOrderSummary(order: OrderHistory) {
        // The event is logged before any check, so it is recorded even when no navigation follows.
        AnalyticsHolder.logEvent("view_order_details")
        val navController = ViewFinder.findNavController(this)
        val orderId: String = order.id
        if (navController != null) {
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                // Navigation happens only when the current destination has action_orders_to_order,
                // its target id is non-zero, and that target exists in the searched graph.
                // Otherwise the call does nothing. For a destination that is not itself a graph,
                // its parent graph is searched.
                val action = currentDestination.getAction(R.id.action_orders_to_order)
                if (action != null) {
                    val destinationId = action.destinationId
                    val graph: NavGraph? = if (currentDestination is NavGraph) {
                        currentDestination
                    } else {
                        currentDestination.parent
                    }
                    // Navigate only when the action's target exists in the current graph
                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        val bundle = Bundle()
                        // The destination receives the order id under the key "order_id".
                        bundle.putString("order_id", orderId)
                        navController.navigate(R.id.action_orders_to_order, bundle, null)
                    }
                }
            }
        }
    }

    override fun showDriverLocation(location: LatLng?, mobileNumber: String) {
    }

    override fun showNoDriver() {
    }

    override fun showOrderDetails(order: OrderDetails, menuItems: ArrayList<OrderStatus>) {
    }

    override fun showOrderStatus(orderDetails: OrderDetails, orderStatus: OrderStatus) {

    }

    override fun showStatusHistory(orderStatuses: ArrayList<OrderStatus>, cancelled: Boolean) {
    }

    override fun showRoute(source: LatLng?, destination: LatLng?) {
    }

    override fun showOrderProgress(orderStatus: OrderStatus, ratings: ArrayList<com.ixravel.solosdk.api.models.objects.Rating>) {
    }
}
