/*
 * Shows the details screen for one order. It inflates the order layout, checks that each expected
 * child view exists and packs them into a DetailsBinding. An OrderPresenter then fetches the order
 * and calls back through the OrderDetailsView methods. onCreate must run first, because it creates
 * the presenter that setupViews and onViewCreated cast to OrderPresenter, and onCreateView must
 * succeed before any method touches binding. The callbacks fill the branch, timing, price, payment
 * and status sections, start either a countdown to the promised time or a chronometer for an
 * overdue order, and schedule a main-thread Handler that hides the cancel button when the
 * cancellation window ends. Phone calls go through a CALL_PHONE permission launcher whose result
 * dials pendingMobile.
 */
package com.ixravel.history.views

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.binding.DetailsBinding

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.fulladdress.adapter.ActionClickListener
import com.ixravel.history.adapters.ModifierItemsAdapter
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderRating
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.Store

import ui.BaseAppFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import app.order2.OrderDetailsView
import app.order2.OrderPresenter
import app.order2.OrderTrackingBase

import app.adapters.ServiceChargeAdapter
import app.adapters.TimelineAdapter

import cart.ClickHandler

import app.history.CancelOrderDialog
import app.history.OnCancelOrderAction
import app.history.OrderActionListener
import app.history.OrderCountdownTimer
import app.history.OrderFragmentAction
import app.history.OrderFragmentArgs
import app.history.OrderMapReadyCallback
import app.history.OrderRefreshListener
import app.history.OrderTimerTickListener

import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.Constants

import app.typeref.ViewFinder

import app.dispatch2.DispatchTask

import config.AppConstants

import realtime.AblyRealtimeManager

import logging.ErrorLogger

import json.GsonHolder

import com.google.android.gms.maps.GoogleMap

import com.google.android.gms.maps.model.Marker

import formatting.PriceFormatter

import anim.AnimationResources

/** fragment_order's views under their layout names (DetailsBinding keeps them by position). */
private val DetailsBinding.arrivedMessageLayout get() = bottomRow
private val DetailsBinding.branch get() = actionText
private val DetailsBinding.branchLabel get() = bottomTitle
private val DetailsBinding.branchNumberCardView get() = bottomCard
private val DetailsBinding.btnOpenLoyalty get() = cancelButton
private val DetailsBinding.detailsLabel get() = bottomValue
private val DetailsBinding.detailsLayout get() = detailCard
private val DetailsBinding.discount get() = footerCaption
private val DetailsBinding.discountLabel get() = bottomLabel
private val DetailsBinding.itemsLabel get() = bottomLabel2
private val DetailsBinding.itemsQuantityLabel get() = footerText
private val DetailsBinding.iveArrived get() = primaryButton
private val DetailsBinding.iveArrivedLabel get() = itemsTitle
private val DetailsBinding.maps get() = secondaryButton
private val DetailsBinding.menuItemsRecyclerView get() = extraList
private val DetailsBinding.mukafaaLabel get() = refreshText
private val DetailsBinding.mukafaaLayout get() = footerRow
private val DetailsBinding.mukafaaSar get() = footerExtra
private val DetailsBinding.nestedScrollView get() = scrollView
private val DetailsBinding.orderStatusesRecyclerView get() = listView
private val DetailsBinding.paymentContainer get() = timerCard
private val DetailsBinding.paymentLabel get() = footerValue
private val DetailsBinding.paymentMethod get() = footerLabel2
private val DetailsBinding.paymentMethodLabel get() = headerSubtitle
private val DetailsBinding.paymentStatus get() = thirdValue
private val DetailsBinding.paymentStatusContainer get() = statusCard
private val DetailsBinding.paymentStatusLabel get() = headerTitle
private val DetailsBinding.priceLabel get() = timerValue
private val DetailsBinding.promisedTimeContainer get() = refreshCard
private val DetailsBinding.promisedTimeLabel get() = secondValue
private val DetailsBinding.redeemedPoints get() = listStatus
private val DetailsBinding.redeemedPointsLabel get() = thirdLabel
private val DetailsBinding.redeemedPointsLayout get() = extraRow
private val DetailsBinding.reorder get() = refreshButton
private val DetailsBinding.rvServiceCharge get() = itemsList
private val DetailsBinding.serviceChargeLayout get() = headerRow
private val DetailsBinding.statusContainer get() = thirdCard
private val DetailsBinding.statusLabel get() = infoTitle
private val DetailsBinding.subtotal get() = summaryTitle
private val DetailsBinding.subtotalLabel get() = statusValue
private val DetailsBinding.swipeRefreshLayout get() = refreshLayout
private val DetailsBinding.tableNumber get() = detailValue
private val DetailsBinding.tableNumberContainer get() = summaryCard
private val DetailsBinding.tableNumberLabel get() = footerNote
private val DetailsBinding.timerChrono get() = timer
private val DetailsBinding.total get() = detailLabel
private val DetailsBinding.totalLabel get() = timerLabel
private val DetailsBinding.trackLabel get() = cardTitle
private val DetailsBinding.txtBranchNumberTitle get() = noteText
private val DetailsBinding.txtBranchNumberValue get() = hintText
private val DetailsBinding.type get() = priceText
private val DetailsBinding.typeLabel get() = totalText
private val DetailsBinding.cancel get() = extraButton

/**
 * Implements OrderDetailsView so the presenter can push results into this screen, and
 * OnCancelOrderAction, whose cancel() callback is also the target of the internal cancellation
 * timer.
 */
class OrderFragment : BaseAppFragment(), OrderDetailsView, OnCancelOrderAction{

    companion object {
        @JvmField
        val MODE_DEFAULT = 0
    }
    /**
     * Overrides a view callback with an empty body, so presenter calls to it have no effect on
     * this screen.
     */
    override fun setCartExpiry() {}

    /**
     * Read from the navigation arguments in onViewCreated; while it stays empty, no fetch is
     * started.
     */
    @JvmField var orderId: String = ""
    /**
     * Assigned only on the success path of onCreateView; any access before that, or after a failed
     * lookup, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailsBinding
    /**
     * Created in onCreate and replaceable through setPresenter. setupViews, onViewCreated and
     * showStoreDetails cast it to OrderPresenter, so a different OrderTrackingBase implementation
     * fails there with ClassCastException.
     */
    lateinit var ordersPresenter : OrderTrackingBase
    /**
     * Updated by showStoreDetails only when the order total is zero or more; a negative total
     * leaves the previous value in place.
     */
    var totalAmount = 0.0;
    /**
     * Main-looper Handler whose delayed task calls cancel(). showStoreDetails clears and recreates
     * it for each cancellable order, and onPause removes its pending task.
     */
    var cancelHandler : Handler? = null
    @JvmField var mapPresenter : CancelOrderDialog? = null
    /**
     * Copied from the order details in showStoreDetails and mirrored into AppSessionStore as the
     * latest driver number.
     */
    private var driverMobile : String? = null
    @JvmField var mapController: GoogleMap? = null


    /**
     * Number waiting on the CALL_PHONE permission; the launcher callback dials it when the
     * permission is granted and resets it to empty in both outcomes.
     */
    @JvmField var pendingMobile: String = ""


    internal var primaryMarkerStyle: Marker? = null


    @JvmField var secondaryMarkerStyle: Marker? = null

    /**
     * Despite the name, this is the TimelineAdapter of the order-status list; showStatusHistory
     * refreshes it.
     */
    @JvmField var chargesAdapter: TimelineAdapter? = null
    /**
     * Adapter of the ordered-items list. showOrderDetails refreshes it through !!, so setupViews
     * must have run first.
     */
    private var ordersAdapter: ModifierItemsAdapter? = null
    /**
     * Registered in onCreate because the Activity Result API refuses registration once the
     * fragment has moved past creation, so this cannot move to a later callback.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Navigation arguments delegate; the bundle is parsed into OrderFragmentArgs on first access,
     * which happens in onViewCreated.
     */
    private val viewModel by navArgs<OrderFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any view exists, because onViewCreated and setupViews cast this presenter
        // to OrderPresenter.
        ordersPresenter = OrderPresenter(this)
        // The callback receives whether CALL_PHONE was granted; a denial simply drops the pending
        // number.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){allowed->
            if (allowed){

                dialNumber(pendingMobile)

            }
            // Cleared after both outcomes so that a later grant cannot dial a stale number.
            pendingMobile = ""
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_order, container, false)
        // every required child view is looked up in turn; the first missing one is reported below
        var missingId = R.id.arrived_message_layout
        run {
            // Each lookup casts to the expected widget type. A null result leaves the run block
            // through return@run, with missingId still naming the view that was not found.
            val arrivedMessageLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.branch
            val branch = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.branch_label
            val branchLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.branchNumberCardView
            val branchNumberCardView = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.btn_open_loyalty
            val btnOpenLoyalty = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.cancel
            val cancelButton = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.delivery
            // The result is discarded; this lookup only checks that the view exists in the layout.
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.delivery_label
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.details_label
            val detailsLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.details_layout
            val detailsLayout = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.discount
            val discount = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.discount_container
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.discount_label
            val discountLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.driver_name
            val driverName = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.driver_name_container
            val driverNameContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.driver_name_label
            val driverNameLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.driver_number
            val driverNumber = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.driver_number_container
            val driverNumberContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.driver_number_label
            val driverNumberLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.footer
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.items_label
            val itemsLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.items_quantity_label
            val itemsQuantityLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.ive_arrived
            val iveArrived = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.ive_arrived_label
            val iveArrivedLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.loyalty_image
            ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            // The root is cast rather than looked up, so a layout whose root is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.maps
            val maps = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.menu_items_recycler_view
            val menuItemsRecyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@run
            missingId = R.id.mukafaa_label
            val mukafaaLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.mukafaa_layout
            val mukafaaLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.mukafaa_sar
            val mukafaaSar = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.nested_scroll_view
            val nestedScrollView = ViewFinder.findChildViewById(missingId, view) as NestedScrollView? ?: return@run
            missingId = R.id.order_statuses_recycler_view
            val orderStatusesRecyclerView = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@run
            missingId = R.id.payment_container
            val paymentContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.payment_label
            val paymentLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.payment_method
            val paymentMethod = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.payment_method_label
            val paymentMethodLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.payment_status
            val paymentStatus = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.payment_status_container
            val paymentStatusContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.payment_status_label
            val paymentStatusLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.price_label
            val priceLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.promised_time
            val promisedTime = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.promised_time_container
            val promisedTimeContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.promised_time_label
            val promisedTimeLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.redeemed_points
            val redeemedPoints = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.redeemed_points_bold
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.redeemed_points_label
            val redeemedPointsLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.redeemed_points_layout
            val redeemedPointsLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.reorder
            val reorder = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.rvServiceCharge
            val rvServiceCharge = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@run
            missingId = R.id.service_charge_layout
            val serviceChargeLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.status_container
            val statusContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.status_label
            val statusLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.subtotal
            val subtotal = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.subtotal_label
            val subtotalLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.swipe_refresh_layout
            val swipeRefreshLayout = ViewFinder.findChildViewById(missingId, view) as SwipeRefreshLayout? ?: return@run
            missingId = R.id.table_number
            val tableNumber = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.table_number_container
            val tableNumberContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.table_number_label
            val tableNumberLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tax
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tax_label
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tax_layout
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = R.id.timerChrono
            val timerChrono = ViewFinder.findChildViewById(missingId, view) as Chronometer? ?: return@run
            missingId = R.id.total
            val total = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.total_label
            val totalLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.track_container
            val trackContainer = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = R.id.track_label
            val trackLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_points
            val tvPoints = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.txtBranchNumberTitle
            val txtBranchNumberTitle = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.txtBranchNumberValue
            val txtBranchNumberValue = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.type
            val type = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.type_label
            val typeLabel = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.v_earn_points_card
            val vEarnPointsCard = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            // The arguments are positional and must follow the DetailsBinding constructor order.
            // Swapping two views of the same type would still compile but put each widget under
            // the other's property.
            binding = DetailsBinding(root, arrivedMessageLayout, branch, branchLabel,
                branchNumberCardView, btnOpenLoyalty, cancelButton, detailsLabel, detailsLayout,
                discount, discountLabel, driverName, driverNameContainer, driverNameLabel,
                driverNumber, driverNumberContainer, driverNumberLabel, itemsLabel, itemsQuantityLabel,
                iveArrived, iveArrivedLabel, maps, menuItemsRecyclerView,
                mukafaaLabel, mukafaaLayout, mukafaaSar, nestedScrollView, orderStatusesRecyclerView,
                paymentContainer, paymentLabel, paymentMethod, paymentMethodLabel, paymentStatus,
                paymentStatusContainer, paymentStatusLabel, priceLabel, promisedTime, promisedTimeContainer,
                promisedTimeLabel, redeemedPoints, redeemedPointsLabel, redeemedPointsLayout,
                reorder, rvServiceCharge, serviceChargeLayout, statusContainer,
                statusLabel, subtotal, subtotalLabel, swipeRefreshLayout, tableNumber,
                tableNumberContainer, tableNumberLabel, timerChrono, total,
                totalLabel, trackContainer, trackLabel, tvPoints, txtBranchNumberTitle,
                txtBranchNumberValue, type, typeLabel, vEarnPointsCard)
            // Returning here skips the throw below, which is reached only after an early
            // return@run.
            return root
        }
        // Example: if R.id.discount is absent, missingId still holds that ID, getResourceName
        // yields a name of the form package:id/discount, and the exception message reports it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets each static label from the session's translation table. The translateWithDefault keys
     * carry an inline fallback text, while the plain translate keys pass only the key.
     */
    override fun setupTranslations() {
        binding.iveArrived.text = AppSessionStore.instance.translateWithDefault("ive_arrived","I\u2019ve arrived")
        binding.iveArrivedLabel.text = AppSessionStore.instance.translateWithDefault("arrived_message","We have notified our crew that you have arrived")
        binding.txtBranchNumberTitle.text = AppSessionStore.instance.translateWithDefault("branch_number_title_caps","BRANCH NUMBER")
        binding.maps.text = AppSessionStore.instance.translateWithDefault("open_in_google_maps","OPEN IN GOOGLE MAPS")
        binding.cancel.text = AppSessionStore.instance.translate("cancel_order")
        binding.reorder.text = AppSessionStore.instance.translateWithDefault("reorder_this_caps","REORDER THIS")
        binding.detailsLabel.text = AppSessionStore.instance.translate("order_details_caps")
        binding.branchLabel.text = AppSessionStore.instance.translateWithDefault("branch_caps","BRANCH")
        binding.typeLabel.text = AppSessionStore.instance.translateWithDefault("order_type_caps","ORDER TYPE")
        binding.statusLabel.text = AppSessionStore.instance.translate("order_status_caps")
        binding.trackLabel.text = AppSessionStore.instance.translateWithDefault("live_tracking_caps","LIVE TRACKING")
        binding.itemsLabel.text = AppSessionStore.instance.translateWithDefault("ordered_items_caps","ORDERED ITEMS")
        binding.itemsQuantityLabel.text = AppSessionStore.instance.translateWithDefault("items_quantity_caps","ITEMS & QUANTITY")
        binding.priceLabel.text = AppSessionStore.instance.translateWithDefault("price_caps","PRICE")
        binding.subtotalLabel.text = AppSessionStore.instance.translate("subtotal")
        binding.discountLabel.text = AppSessionStore.instance.translateWithDefault("promo_discount","Promo Discount")
        binding.totalLabel.text = AppSessionStore.instance.translate("total_label")
        binding.paymentLabel.text = AppSessionStore.instance.translateWithDefault("payment_details_caps","PAYMENT DETAILS")
        binding.paymentStatusLabel.text = AppSessionStore.instance.translateWithDefault("payment_status_caps","PAYMENT STATUS")
        binding.paymentMethodLabel.text = AppSessionStore.instance.translate("payment_method_caps")
        binding.promisedTimeLabel.text = AppSessionStore.instance.translateWithDefault("promised_time_caps","PROMISED TIME")
        binding.btnOpenLoyalty.text = AppSessionStore.instance.translate("open")
        binding.tableNumberLabel.text = AppSessionStore.instance.translateWithDefault("table_number_caps","TABLE NUMBER")
        binding.mukafaaLabel.text = AppSessionStore.instance.translateWithDefault("al_rajhi_mokafaa","Al Rajhi Mokafa'a")

    }

    /**
     * Empty override; fonts on this screen stay as the layout defines them.
     */
    override fun setupFonts() {
    }

    /**
     * Wires the refresh gesture, the map, both lists and the button listeners. It depends on
     * ordersPresenter from onCreate and on binding from onCreateView.
     */
    override fun setupViews() {
        // Pull-to-refresh is handled by an OrderRefreshListener holding this fragment;
        // showOrderDetails turns the spinner off again.
        binding.swipeRefreshLayout.setOnRefreshListener(OrderRefreshListener(this))
        // The map must be a child fragment with ID track_map of type OrderSupportMapFragment; the
        // non-null cast throws if it is absent or of another type.
        val mapFragment = childFragmentManager.findFragmentById(R.id.track_map) as OrderSupportMapFragment
        mapFragment.getMapAsync(OrderMapReadyCallback(this, mapFragment))
        binding.orderStatusesRecyclerView.layoutManager = LinearLayoutManager(context)
        // The status adapter reads its data through the presenter passed as state, which is why
        // showStatusHistory only has to notify it; selectedIndex starts at -1.
        chargesAdapter = TimelineAdapter().also { it.context = context; it.state = ordersPresenter as OrderPresenter; it.selectedIndex = -1 }
        binding.orderStatusesRecyclerView.adapter = chargesAdapter
        binding.menuItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        ordersAdapter = ModifierItemsAdapter(context, ordersPresenter, 0)
        binding.menuItemsRecyclerView.adapter = ordersAdapter
        // The three buttons share OrderActionListener and differ only in the integer code passed;
        // code 3 is attached to the branch number later, in showStoreDetails.
        binding.btnOpenLoyalty.setOnClickListener(OrderActionListener(this, 0))
        binding.cancel.setOnClickListener(OrderActionListener(this,1))
        // The reorder tint depends on the application's menuOnly attribute and is skipped when no
        // activity is attached; the click listener below is attached in both cases.
        activity?.let {
            if (AppSessionStore.instance.application.attributes.menuOnly){
                binding.reorder.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.disabled_tint))
            }else {
                binding.reorder.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.primary_tint))
            }
        }
        binding.reorder.setOnClickListener(OrderActionListener(this, 2))
    }

    /**
     * Accepts any object and casts it; a value that is not an OrderTrackingBase throws
     * ClassCastException.
     */
    override fun setPresenter(presenter: Any?) {
        ordersPresenter = presenter as OrderTrackingBase
    }

    /**
     * Empty override, so events routed here are not logged.
     */
    override fun logEvent(eventName: String?, params: java.util.HashMap<*, *>?, label: String?, value: Double) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three setup calls run on the view held by the presenter, in the order translations,
        // views, fonts, and before any data is requested.
        val presenter = ordersPresenter as OrderPresenter
        presenter.view.also {
            it.setupTranslations()
            it.setupViews()
            it.setupFonts()
        }
        // An empty ID means there is no order to load; the screen then stays as set up, with no
        // loading dialog and no fetch.
        orderId = viewModel.orderId
        if (orderId != ""){
            (activity as? BaseActivity)?.let {
                // The loading dialog opened here is dismissed by showOrderDetails or hideProgress
                // once the presenter reports back.
                it.showLoadingDialog()
            }
            val presenter = ordersPresenter as OrderPresenter
            val id = orderId
            // The order is fetched with -1 and two false flags; results come back through the
            // OrderDetailsView callbacks.
            presenter.fetchOrder(id,  -1, false, false)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects the shared AblyRealtimeManager instance, tied to the fragment's destruction
        // rather than to onPause.
        AblyRealtimeManager.getInstance().disconnect()

    }

    override fun onPause() {
        super.onPause()
        // Drops any pending auto-cancel task so cancel() does not run while the fragment is
        // paused; the task is scheduled again only when showStoreDetails next runs.
        cancelHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Called with fetched details. It refreshes the items list, stops the pull-to-refresh spinner,
     * reveals the scroll content and closes the loading dialog.
     */
    override fun showOrderDetails(order: OrderDetails, menuItems: ArrayList<OrderStatus>) {
        ordersAdapter!!.notifyDataSetChanged()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.nestedScrollView.visibility = View.VISIBLE
        // Reorder is offered only for orders flagged reorderable whose status sequence has reached
        // FINISHED; a reorderable order still in progress keeps the button hidden.
        val reorderable = order.isReorderable && order.orderStatus.sequence >= OrderStatusType.FINISHED.value
        binding.reorder.visibility = if (reorderable) { View.VISIBLE } else { View.GONE }
        (activity as? BaseActivity)?.let { it.dismissDialogs() }
    }

    /**
     * This and the two callbacks after it have empty bodies, so badge, summary and list updates
     * leave this screen unchanged.
     */
    override fun updateBadge(count: Int) {

    }

    override fun showOrderSummary(order: OrderHistory) {}

    override fun showOrderList(orders: ArrayList<OrderHistory>, isWaiting: Boolean) {

    }

    /**
     * Returns null when the fragment is not attached to an activity; otherwise the lookup goes
     * through AnimationResources with the activity as context.
     */
    override fun getLocalizedText(key: String): String? {
        activity?.let {
            return AnimationResources.getLocalizedText(it, key)
        }
        return null
    }

    /**
     * Shows a short Toast only when the host is a BaseActivity; otherwise the message is dropped.
     */
    override fun showMessage(message: String) {
        (activity as? BaseActivity)?.let {
            android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Shows no progress indicator. When an activity is attached and AppConstants.savedExtras is
     * non-null, it logs add_to_cart_event to Firebase Analytics with those extras.
     */
    override fun showProgress() {
        activity?.let {
            if (AppConstants.savedExtras != null) {
                val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(it)
                mFirebaseAnalytics.logEvent("add_to_cart_event", AppConstants.savedExtras);

            }
        }
    }

    /**
     * Dismisses the host's dialogs, including the loading dialog from onViewCreated, when the host
     * is a BaseActivity.
     */
    override fun hideProgress() {
        (activity as? BaseActivity)?.let {
            it.dismissDialogs()
        }
    }

    /**
     * Shows the error in an alert with an empty title; an exception thrown while showing it is
     * printed and not rethrown.
     */
    override fun showError(error: String) {
        try {
            (activity as? BaseActivity)?.let {
                it.showAlertDialog("", error)
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Main binding step for a fetched order: fills the table, branch, promised time, order type,
     * price breakdown, payment and cancel/reorder sections. A null details argument leaves every
     * view unchanged; a null store only skips the branch name and number.
     */
    override fun showStoreDetails(details: OrderDetails?, store: Store?) {
        // Highest status sequence at which cancelling is still allowed; it is compared against the
        // order's status twice below.
        val orderCancellationMaxStatus = AppSessionStore.instance.concept.orderCancellationMaxStatus
        if (details != null) {
            // The title reference falls back from displayId to code to id, treating null, empty
            // and "null" in any case as missing. For displayId "NULL" and an empty code, the order
            // id is used.
            var reference = details.displayId
            val tableNumber = details.tableLabel
            if ("" == "1") {
                binding.tableNumberContainer.visibility = View.GONE
            } else {
                // The table card shows only for a real label; null, the literal text "null" and an
                // empty string all hide it.
                if (tableNumber != null && tableNumber != "null" && tableNumber.isNotEmpty()) {
                    binding.tableNumberContainer.visibility = View.VISIBLE
                    binding.tableNumber.text = tableNumber
                } else {
                    binding.tableNumberContainer.visibility = View.GONE
                }
            }
            driverMobile = details.driverMobile
            // Stored in the session even when null, replacing any earlier driver number.
            AppSessionStore.instance.setLatestDriverNumber(driverMobile)
            if (reference == null || reference.isEmpty() || reference.equals("null",ignoreCase = true)){
                reference = details.code
            }
            if (reference == null || reference.isEmpty() || reference.equals("null",ignoreCase = true)){
                reference = details.id
            }
            (activity as? MainActivity)?.let {
                // The title is set only under MainActivity; other hosts keep their own title.
                it.setTitle(reference)
            }

            store?.let { storeItem ->
                storeItem.attributes?.let {
                    // The branch name is taken in the app's current locale tag, and the number
                    // card is hidden when the store has no telephone.
                    binding.branch.text = it.getName(AppHelper.instance.localeTag)
                    binding.branchNumberCardView.visibility = if (it.telephone.isNotEmpty()) { View.VISIBLE } else { View.GONE }
                    binding.txtBranchNumberValue.text = ErrorLogger.formatPhoneNumber(it.telephone)

                }
            }
            // Attached even when store is null; in that case the number text keeps whatever it
            // held before.
            binding.txtBranchNumberValue.setOnClickListener(OrderActionListener(this, 3))
            // The maps button receives store and details through ActionClickListener with code 1.
            binding.maps.setOnClickListener(ActionClickListener(1, store, details, this))
            // Once the status reaches ARRIVED_AT_CUSTOMER, the promised-time section is hidden and
            // no timer is started.
            if (details.orderStatus.sequence >= OrderStatusType.ARRIVED_AT_CUSTOMER.value){
                binding.promisedTimeContainer.visibility = View.GONE
            }else {
                try {
                    // promisedTime is read as a zone-less timestamp in UTC, so the difference
                    // below is taken between two absolute instants.
                    val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    sourceFormat.timeZone = TimeZone.getTimeZone("GMT+0")
                    val date = sourceFormat.parse(details.promisedTime)
                    (activity as? BaseActivity)?.let { it.stopTimers() }
                    val currentDate = Calendar.getInstance()
                    // Example: promised at 12:30:00 UTC with now at 12:20:00 UTC gives 600000 ms,
                    // so a countdown of that length starts and is stored as the host's orderTimer.
                    val diffMills = date.time - currentDate.timeInMillis
                    if (diffMills > 0) {
                        //upcoming order
                        OrderCountdownTimer(this, diffMills, 0).start().also { (activity as? BaseActivity)?.orderTimer = it }
                    } else {
                        //overdue order
                        (activity as? BaseActivity)?.let(OrderFragmentAction(this, 2))
                        // Chronometer time counts from base in elapsedRealtime, and subtracting
                        // the overdue span makes it start at that span. Example: five minutes late
                        // gives base = elapsedRealtime() - 300000, so it shows 05:00 and keeps
                        // counting up.
                        binding.timerChrono.base =
                            SystemClock.elapsedRealtime() - (Calendar.getInstance().timeInMillis - date.time)
                        binding.timerChrono.start()
                        // The minus sign trails the time by default and leads it only for English
                        // or French.
                        var formatter = "%s-"
                        if (AppHelper.instance.isEnglish || AppHelper.instance.isFrench) {
                            formatter = "-%s"
                        }
                        binding.timerChrono.format = formatter
                        binding.timerChrono.onChronometerTickListener = OrderTimerTickListener(this, 0)
                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                binding.promisedTimeContainer.visibility = View.VISIBLE
            }

            // The status view is refreshed on the UI thread through showOrderStatus before the
            // type-specific sections are set.
            showOrderStatus(details, details.orderStatus)
            // Defaults before choosing by order type: arrived button and message hidden, details
            // card shown. The branches below override these.
            binding.iveArrived.visibility = View.GONE
            binding.arrivedMessageLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.VISIBLE
            // deliveryOption is compared without case against English keywords and escaped
            // non-Latin forms; an option matching none of them leaves the type text unchanged.
            if (details.deliveryOption.equals("to-go", true) || details.deliveryOption.equals("pickup", true)
                || details.deliveryOption.equals("\u0627\u0645\u0633\u0643", true)){
                val text = AppSessionStore.instance.translate("pickup")
                binding.type.text = text
            }else if (details.deliveryOption.equals("dine-in", true) || details.deliveryOption.equals("eat-in", true)
                || details.deliveryOption.equals("\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644", true)){
                val text = AppSessionStore.instance.translate("dine_in")
                binding.type.text = text
            }else if (details.deliveryOption.equals("deliver", true) || details.deliveryOption.equals("\u0627\u064a\u0635\u0627\u0644", true)){
                val text = AppSessionStore.instance.translate("delivery")
                binding.type.text = text

                // For delivery, the branch label becomes the address heading, uppercased in the
                // default locale, and the details card is hidden.
                binding.branchLabel.text = AppSessionStore.instance.translateWithDefault("address", "ADDRESS").uppercase(Locale.getDefault())
                binding.detailsLayout.visibility = View.GONE
            }else if (details.deliveryOption.equals("elvetro", true) || details.deliveryOption.equals("\u0633\u0641\u0631\u064a", true)
                || details.deliveryOption.equals("\\u0633\\u0641\\u0631\\u064a", true)){
                val text = AppSessionStore.instance.translateWithDefault("elvetro_pickup","Elvetro")
                binding.type.text = text

                // The arrived button is offered only until the status reaches FINISHED. If the
                // elvetro status is already "customer-arrived", the button and its listener are
                // removed and the confirmation message is shown instead.
                if (details.orderStatus.sequence < OrderStatusType.FINISHED.value){
                    binding.iveArrived.visibility = View.VISIBLE
                    binding.arrivedMessageLayout.visibility = View.GONE
                    binding.iveArrived.setOnClickListener(ClickHandler(4,this,details))
                    val elvetroStatus = details.elvetroStatus
                    if (elvetroStatus != null){
                        if (elvetroStatus.code.equals("customer-arrived",true)){
                            binding.iveArrived.visibility = View.GONE
                            binding.iveArrived.setOnClickListener(null)
                            binding.arrivedMessageLayout.visibility = View.VISIBLE
                        }
                    }
                }

            }



            // The hasDecimals result for the discount is reused as the decimals flag for subtotal,
            // points, discount and total, so all amounts on the screen share one format.
            val discountDisplay = GsonHolder.hasDecimals(details.discountDisplay)
            val subtotalDisplay = Constants.defaultPolicy.formatPrice(details.subtotal,true,discountDisplay)
            binding.subtotal.text = subtotalDisplay

            // Holds the mukafaa amount so that the discount line below can subtract it and not
            // count it twice.
            var actualPromo = 0.0
            // The mukafaa row appears only when findAlrajhiTransaction returns a transaction and
            // isAlrajhiAllowed is true; every other case hides it.
            if ((ordersPresenter as OrderPresenter).findAlrajhiTransaction() != null) {
                if ((ordersPresenter as OrderPresenter).isAlrajhiAllowed()) {
                    val alrajhi = (ordersPresenter as OrderPresenter).findAlrajhiTransaction()
                    binding.mukafaaLayout.visibility = View.VISIBLE
                    val promo = alrajhi.attributes.amount
                    actualPromo = promo
                    val priceFormat = PriceFormatter.format(promo)
                    // A minus is prefixed and any doubled minus collapsed, so an amount already
                    // formatted as -10 shows as -10, not --10.
                    binding.mukafaaSar.text = "-$priceFormat".replace("--","-")
                }else{
                    binding.mukafaaLayout.visibility = View.GONE
                }
            }else{
                binding.mukafaaLayout.visibility = View.GONE
            }

            // Exceptions here are only printed, so a failure leaves the points row as it was and
            // the rest of the method still runs.
            try {
                val pointsTransaction = (ordersPresenter as OrderPresenter).findRedeemTransaction()
                if (pointsTransaction != null) {
                    // The row is visible only for more than zero points; its texts are filled
                    // either way.
                    binding.redeemedPointsLayout.visibility = if (pointsTransaction.attributes.points > 0) View.VISIBLE else View.GONE
                    val pointsDiscount = pointsTransaction.attributes.amount

                    binding.redeemedPoints.text =  Constants.defaultPolicy.formatPrice(pointsDiscount,true,discountDisplay,true)
                    val ptsTxt = AppSessionStore.instance.translate("pts_label")
                    val redeemText = AppSessionStore.instance.translateWithDefault("redeemed", "(x) pts redeemed")
                    // Example: with 200 points, pts_label "(x) pts" and redeemed "(x) pts
                    // redeemed", the label is a coloured "200 pts" followed by "redeemed", because
                    // the second text loses both its placeholder and its pts word.
                    binding.redeemedPointsLabel.text = Html.fromHtml(
                        "<font color=#D4B38B>" + ptsTxt.replace("(x)", pointsTransaction.attributes.points.toString()) + " </font> " +
                                redeemText.replace("(x)","").replace("pts","")
                    )
                }else{
                    binding.redeemedPointsLayout.visibility = View.GONE
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }

            // Example: discountDisplay 15.0 with a mukafaa amount of 10.0 leaves 5.0 for this row;
            // an exact 0.0 hides both label and value.
            val discount = details.discountDisplay - actualPromo
            if (discount == 0.0) {
                binding.discountLabel.visibility = View.GONE
                binding.discount.visibility = View.GONE
            } else {
                binding.discountLabel.visibility = View.VISIBLE
                // The last formatPrice argument is true only when the remaining discount is
                // positive.
                val discounTtext =  Constants.defaultPolicy.formatPrice(discount, true, discountDisplay, discount > 0.0)
                binding.discount.text = discounTtext
                binding.discount.visibility = View.VISIBLE
            }



            // Charges come before taxes in one list; if both are empty, the layout's visibility is
            // not touched here.
            if (!details.charges.isEmpty() || !details.taxes.isEmpty()){
                val finalTaxesAndCharges = ArrayList<com.ixravel.solosdk.api.models.objects.ServiceCharge>()
                finalTaxesAndCharges.addAll(details.charges)
                finalTaxesAndCharges.addAll(details.taxes)
                binding.serviceChargeLayout.visibility = View.VISIBLE
                // Vertical scrolling is turned off so that the list lays out all its rows inside
                // the outer scroll view.
                val linearLayoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
                binding.rvServiceCharge.layoutManager = linearLayoutManager
                binding.rvServiceCharge.adapter = ServiceChargeAdapter(finalTaxesAndCharges)
            }

            // A negative total is shown as a formatted 0 and does not update totalAmount.
            if (details.total < 0.0){
                val price =  PriceFormatter.format(0.0)
                binding.total.text = price
            }else {
                // Formatted with the same decimals flag as the other amounts, then kept in
                // totalAmount.
                val price =  Constants.defaultPolicy.formatPrice(details.total,true,discountDisplay)
                binding.total.text = price
                totalAmount = details.total
            }

            // The payment status text is set only when a description exists, and its container is
            // shown only for card payments; exceptions from reading payments are printed.
            try {
                if (details.payments.statusDescription.isNotEmpty()) {
                    binding.paymentStatus.text = details.payments.statusDescription
                    if (details.paymentMethod.equals(PaymentType.CARD.value,true)) {
                        binding.paymentStatusContainer.visibility = View.VISIBLE
                    } else {
                        binding.paymentStatusContainer.visibility = View.GONE
                    }
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }

            // Known payment methods get a translated name. Any other value hides the payment label
            // and container, and no branch here makes them visible again.
            if (details.paymentMethod.equals(PaymentType.CASH.value,true)){
                val text = AppSessionStore.instance.translate("cash")
                binding.paymentMethod.text = text
            }else if (details.paymentMethod.equals(PaymentType.CARD.value,true)){
                val text = AppSessionStore.instance.translateWithDefault("card","Card")
                binding.paymentMethod.text = text
            }else if (details.paymentMethod.equals(PaymentType.CARD_ON_DELIVERY.value,true)){
                val text = AppSessionStore.instance.translate("card_on_delivery")
                binding.paymentMethod.text = text
            }else if (details.paymentMethod.equals(PaymentType.APPLE_PAY.value,true)){
                val text = AppSessionStore.instance.translate("apple_pay")
                binding.paymentMethod.text = text
            }else if (details.paymentMethod.equals(PaymentType.CARD_ON_PICKUP.value,true)){
                val text = AppSessionStore.instance.translate("card_on_pickup")
                binding.paymentMethod.text = text
            }else{
                binding.paymentLabel.visibility = View.GONE
                binding.paymentContainer.visibility = View.GONE
            }
            // An order is cancellable when the concept key differs from the fixed key, the order
            // allows cancelling and its status sequence is at most the configured maximum.
            val cancellableOrder = (AppSessionStore.instance.conceptKey != "CGqbTzpyKa9"
                    && details.isCanCancel && details.orderStatus.sequence <= orderCancellationMaxStatus)
            binding.cancel.visibility = if(cancellableOrder ){ View.VISIBLE } else { View.GONE }

            // Same reorder rule as in showOrderDetails, applied again here so that both callbacks
            // agree.
            binding.reorder.visibility = if (details.isReorderable && details.orderStatus.sequence >= OrderStatusType.FINISHED.value) { View.VISIBLE } else { View.GONE }

            // Example: orderCancellationTime 5 gives 5 * 60 * 1000 = 300000 ms, after which
            // cancel() hides the button. The delay counts from this call, not from order creation,
            // and the earlier task is removed so only one is pending.
            if (cancellableOrder) {
                cancelHandler?.removeCallbacksAndMessages(null)
                val orderTimer = AppSessionStore.instance.concept.orderCancellationTime
                val ms = (orderTimer * 60 * 1000)
                cancelHandler = Handler(Looper.getMainLooper())
                cancelHandler?.postDelayed({
                    cancel()
                }, ms.toLong())
            }
            // A second check uses the order's age in whole minutes since createdAt, floored by
            // integer division. Example: created at 12:00:00 UTC with now at 12:07:30 UTC gives
            // 450000 / 60000 = 7, which hides the button when the cancellation time is 5.
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            sourceFormat.timeZone = TimeZone.getTimeZone("GMT+0")
            val orderCreatedAt = sourceFormat.parse(details.createdAt)
            val currentTime =  Calendar.getInstance().timeInMillis
            var minOrderCreation:Long = 0 ;
            if(orderCreatedAt !=null) {
                minOrderCreation = (currentTime  - orderCreatedAt.time) /( 60 * 1000)
            }
            // Past the maximum status, the button is always hidden; within it, the button is
            // hidden only once the age reaches the cancellation time.
            if(details.orderStatus.sequence <= orderCancellationMaxStatus) {
                if (minOrderCreation >= AppSessionStore.instance.concept.orderCancellationTime) {
                    binding.cancel.visibility = View.GONE
                }
            }else{
                binding.cancel.visibility = View.GONE
            }
        }

    }

    /**
     * The call request goes to the host's requestCall; the two host checks run independently of
     * each other.
     */
    override fun showDriverPhone(mobileNumber: String) {
        (activity as? MainActivity)?.let { it.requestCall(mobileNumber) }
        (activity as? NavigationActivity)?.let { it.requestCall(mobileNumber) }
    }

    override fun showDriverLocation(location: LatLng?, mobileNumber: String) {
        // the page moves its driver marker in either host (the main screen or a navigation screen)
        (activity as? BaseActivity)?.let {
            // Posted to the UI thread as DispatchTask code 17 with the location and host; the
            // mobile number argument is not passed on.
            it.runOnUiThread(DispatchTask(17, this, location, it))
        }
    }


    override fun showStatusHistory(
        orderStatuses: ArrayList<OrderStatus>,
        compactMode: Boolean
    ) {
        // The list argument is only checked for size. The adapter reads its rows through the
        // presenter given in setupViews, so notifying it is enough.
        if (orderStatuses.size > 0) {
            binding.statusLabel.visibility = View.VISIBLE
            binding.statusContainer.visibility = View.VISIBLE
            // the status adapter is expected to exist once the views are set up
            chargesAdapter!!
            // Compact mode also hides the promised-time section.
            if (compactMode) {
                binding.promisedTimeContainer.visibility = View.GONE
            }
            chargesAdapter?.notifyDataSetChanged()
        } else {
            binding.statusLabel.visibility = View.GONE
            binding.statusContainer.visibility = View.GONE
        }
    }

    override fun showOrderStatus(orderDetails: OrderDetails, orderStatus: OrderStatus) {
        activity?.let {
            // withActivity receives the activity cast to BaseActivity, or null, and the safe call
            // skips posting when it is null; the update runs on the UI thread as DispatchTask code
            // 18.
            AnimationResources.withActivity(it as? BaseActivity) { baseActivity ->
                baseActivity?.runOnUiThread(DispatchTask(18, this, orderDetails, orderStatus))
            }

        }
    }

    override fun showOrderProgress(
        orderStatus: OrderStatus,
        ratings: ArrayList<com.ixravel.solosdk.api.models.objects.Rating>
    ) {}

    override fun showRoute(driverLocation: LatLng?, location: LatLng?) {
        activity?.let {
            // Returns without effect when the host is not a BaseActivity. Only location is
            // forwarded, with the same task code 17 as showDriverLocation; driverLocation is not
            // used.
            val baseActivity = it as? BaseActivity ?: return
            // the route's end (OrderCallback: the driver's bearing) moves the driver marker (RouteAnimator)
            baseActivity.runOnUiThread(DispatchTask(17, this, location, baseActivity))
        }
    }

    /**
     * With no driver, the host's driver state and timers are reset, and the arrived button is
     * replaced by the arrived message with its listener removed.
     */
    override fun showNoDriver() {
        (activity as? BaseActivity)?.let {
            it.resetDriver()
            it.stopTimers()
        }
        binding.iveArrived.setOnClickListener(null)
        binding.arrivedMessageLayout.visibility = View.VISIBLE
        binding.iveArrived.visibility = View.GONE
    }

    /**
     * Hides the cancel button, then hands the host to OrderFragmentAction with code 0; this runs
     * both as the OnCancelOrderAction callback and when the cancel timer fires.
     */
    override fun cancel() {
        binding.cancel.visibility = View.GONE
        (activity as? BaseActivity)?.let(OrderFragmentAction(this, 0))
    }

    /**
     * Without CALL_PHONE, it only launches the permission request and returns. The number is not
     * saved here, and the launcher callback later dials pendingMobile, so callers must store the
     * number there for it to be dialled after the grant.
     */
    fun dialNumber(number: String) {
        val hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission){
            permissionLauncher?.launch(Manifest.permission.CALL_PHONE)
            return
        }

        val context = requireContext()

        try {
            // ACTION_DIAL opens the dialer with the number filled in; a failure to start it, such
            // as no app handling tel: URIs, is printed and ignored.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
