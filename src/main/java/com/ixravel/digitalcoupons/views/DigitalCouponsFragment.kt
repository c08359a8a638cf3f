/*
 * Lists digital coupon campaigns in a two-column grid, with pull-to-refresh and an empty-state
 * layout. onCreate builds a CouponCartPresenter with this fragment as its view, and onCreateView
 * binds the layout by hand. onViewCreated starts the refresh spinner, runs setup through the
 * presenter, then requests campaigns from ApiClient with a CampaignsCallback that wraps the
 * presenter. Results come back through showCampaigns, which stops the spinner and switches between
 * grid and empty state, or through showError. onPromotionApplied opens the cart.
 */
package com.ixravel.digitalcoupons.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import app.binding.LanguageSelectorBinding
import app.cart.coupon.CampaignView
import presenters.CampaignsCallback
import app.cart.coupon.CouponCartPresenter
import app.cart.coupon.LoginView
import app.coupons.nav.BackPressListener
import app.coupons.nav.CouponsContext
import coupons.DigitalCouponsFragmentDirections
import app.cart.SessionStore
import ui.BaseAppFragment
import app.ui.adapter.MultiTypeRecyclerAdapter
import app.api2.ApiClient
import analytics.AnalyticsHolder as Analytics
import app.typeref.ViewFinder as ViewHelper

@StabilityInferred(parameters = 0)
class DigitalCouponsFragment: BaseAppFragment(), CampaignView {
    /**
     * Stays null unless setupViews ran with a BaseActivity host. showCampaigns only calls
     * notifyDataSetChanged on it and never passes it the list.
     */
    var adapter : MultiTypeRecyclerAdapter? = null
    /**
     * Declared as LoginView, but onViewCreated and the refresh handler cast it to
     * CouponCartPresenter, so setPresenter must be given that class.
     */
    lateinit var digitalCouponsPresenter: LoginView
    lateinit var binding : LanguageSelectorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before onViewCreated, which casts and uses it.
        this.digitalCouponsPresenter = CouponCartPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val v =  inflater.inflate(R.layout.fragment_digital_coupons, container, false)
        // Binds the layout by hand, reporting the first required view that is missing
        var missingId = R.id.empty
        val empty = ViewHelper.findChildViewById(R.id.empty, v) as LinearLayout?
        if (empty != null) {
            missingId = R.id.empty_subtitle
            val emptySubtitle = ViewHelper.findChildViewById(R.id.empty_subtitle, v) as AppCompatTextView?
            if (emptySubtitle != null) {
                missingId = R.id.empty_title
                val emptyTitle = ViewHelper.findChildViewById(R.id.empty_title, v) as AppCompatTextView?
                if (emptyTitle != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewHelper.findChildViewById(R.id.recycler_view, v) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.swipe_refresh_layout
                        val swipeRefreshLayout =
                            ViewHelper.findChildViewById(R.id.swipe_refresh_layout, v) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            binding = LanguageSelectorBinding(v as ConstraintLayout, empty, emptySubtitle, emptyTitle,
                                recyclerView, swipeRefreshLayout, 3)
                            return binding.root
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried; a layout without the RecyclerView, for example,
        // reports the resource name of R.id.recycler_view.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.buttonGroup as SwipeRefreshLayout).isRefreshing = true
        (digitalCouponsPresenter as CouponCartPresenter).apply {
            // The presenter's view is this fragment, so these calls run its overrides. setupViews
            // builds the adapter before the campaign request below is made.
            this.view.setupViews()
            this.view.setupFonts()
            this.view.setupTranslations()
        }
        val presenter = digitalCouponsPresenter as CouponCartPresenter
        // The same request is made on every pull-to-refresh, through the listener set in
        // setupViews.
        ApiClient.getInstance().getCampaigns(CampaignsCallback(presenter, 0))
    }

    override fun setupViews() {
        (binding.buttonGroup as SwipeRefreshLayout).apply {
            this.setOnRefreshListener{
                val presenter = digitalCouponsPresenter as CouponCartPresenter
                ApiClient.getInstance().getCampaigns(CampaignsCallback(presenter, 0))
            }
        }
        try {
            val activity = activity as BaseActivity?
            if(activity != null){
                // The adapter gets the presenter and a CouponsContext holding this fragment and
                // its activity, not a list. The grid uses two columns. With no activity, or with a
                // host that is not a BaseActivity, no adapter or layout manager is set.
                this.adapter = MultiTypeRecyclerAdapter(
                    1, this.digitalCouponsPresenter,
                    CouponsContext(this, activity)
                )

                (binding.extraView as RecyclerView).layoutManager = GridLayoutManager(activity, 2)
                (binding.extraView as RecyclerView).adapter = this.adapter
            }
        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        h_2.u(
            "no_promo_is_available", "No promo is available",
            binding.secondaryView as AppCompatTextView)

        h_2.u(
            "no_promo_available_message",
            "Sorry, there is no promo available right now, try checking next time.",
            binding.englishButton as AppCompatTextView)

    }

    /**
     * Stops the spinner, refreshes the adapter, and shows the grid when there is at least one
     * campaign. An empty list hides the grid and shows the empty layout instead.
     */
    override fun showCampaigns(digitalCoupons: ArrayList<Campaign>) {
        (binding.buttonGroup as SwipeRefreshLayout).isRefreshing = false
        this.adapter?.notifyDataSetChanged()
        if(digitalCoupons.size > 0){
            (binding.contentLayout as LinearLayout).visibility = View.GONE
            (binding.extraView as RecyclerView).visibility = View.VISIBLE
        } else {
            (binding.contentLayout as LinearLayout).visibility = View.VISIBLE
            (binding.extraView as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * The dialog has an empty title. When shouldGoBack is set, pressing OK goes back as the back
     * key does (BackPressListener). Without an activity nothing is shown.
     */
    override fun showError(error: String, shouldGoBack: Boolean) {
        try {
            // A host that is not a BaseActivity throws here; the catch only logs it, so no dialog
            // appears.
            val activity = activity as BaseActivity?
            if(activity != null){
                activity.showAlertDialog(
                    "", error, SessionStore.getInstance().translate("ok"), BackPressListener(shouldGoBack, activity, 0))
            }
        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }
    }

    override fun onPromotionApplied() {
        // Logs a "view_cart" event before trying to open the cart.
        Analytics.trackEvent("view_cart")
        val navController: NavController? = ViewHelper.findNavController(this)
        val directions = DigitalCouponsFragmentDirections.actionDigitalCouponsToCart()
        // Navigate only when the cart destination is reachable from the current destination
        navController?.let { nav ->
            nav.currentDestination?.let { current ->
                current.getAction(R.id.action_digital_coupons_to_cart)?.let { action ->
                    val destinationId = action.destinationId
                    // The cart id is looked up in the current destination when it is a graph, and
                    // otherwise in its parent graph.
                    val graph: NavGraph? = if (current is NavGraph) current else current.parent
                    // Navigation is skipped, rather than letting navigate throw, when the action
                    // has no destination id or the graph lacks that node.
                    if (destinationId != 0 && graph?.findNode(destinationId) != null) {
                        nav.navigate(R.id.action_digital_coupons_to_cart, directions.arguments, null)
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: Any?) {
        // Replaces the presenter made in onCreate; an adapter already built in setupViews keeps
        // the presenter it was given.
        this.digitalCouponsPresenter = presenter as LoginView
    }

    override fun setCartExpiry() {}

    override fun logEvent(eventName: String?, params: java.util.HashMap<*, *>?, label: String?, value: Double) {}
}
