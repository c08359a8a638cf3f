/*
 * Shows a paged list of notifications in a RecyclerView and, through the CampaignPresenter created
 * in onCreate, loads, deletes and opens them. onCreateView builds a MultiRootBinding from
 * looked-up views. onViewCreated then shows a loading dialog, runs translation, view and font
 * setup through the presenter's view, and requests the current page. The presenter answers through
 * the NotificationsView callbacks: showNotifications advances the page counter and switches
 * between list and empty state, showCampaign navigates to the coupon screen, and
 * showNotifDataError reloads from page 1. The presenter must be set before onViewCreated, since
 * each use dereferences it with !!.
 */
package com.ixravel.notification.views

import app.notification.NotificationsClearListener
import app.ui.adapter.MultiTypeRecyclerAdapter
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MultiRootBinding
import com.google.gson.Gson
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import app.campaign.CampaignPresenter
import app.campaign.NotificationsView
import app.campaign.Presenter
import java.util.Arrays
import java.util.LinkedList
import app.notification.NotificationClickHandler
import app.loyalty.LoyaltyHistoryScrollListener
import app.cart.AppHelper
import app.cart.AppSessionStore
import com.google.android.material.snackbar.Snackbar
import com.ixravel.solosdk.api.models.objects.notification.Notification
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener as CompleteListener
import translations.setTranslatedText
import ui.BaseAppFragment
import app.typeref.ViewFinder

class NotificationsFragment : BaseAppFragment(), NotificationsView {
    @JvmField var isLoading: Boolean = false
    @JvmField var currentPage: Int = 1

    /**
     * Assigned in onCreate or replaced through setPresenter; setupViews also hands it to the
     * adapter.
     */
    @JvmField var presenter: CampaignPresenter? = null
    private var adapter: MultiTypeRecyclerAdapter? = null
    /**
     * Created in setupViews; onViewCreated dereferences it with !!, so setupViews must have run
     * before that point.
     */
    private var swipeController: CompleteListener? = null
    lateinit var binding: MultiRootBinding

    /**
     * Builds a confirmation dialog from dialog_notif_delete_all with translated texts. Only the
     * yes button calls deleteAllNotifications on the presenter, and it dismisses the dialog first.
     */
    fun showClearAllDialog() {
        val builder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.dialog_notif_delete_all, null)
        builder.setView(view)
        val heading = view.findViewById<TextView>(R.id.heading)!!
        val description = view.findViewById<TextView>(R.id.label_desc)!!
        val yesButton = view.findViewById<TextView>(R.id.btn_yes)!!
        val noButton = view.findViewById<TextView>(R.id.btn_no)!!
        heading.text = AppSessionStore.getInstance()
            .translateWithDefault("clear_all_notifications", "Clear all notifications?")
        description.text = AppSessionStore.getInstance()
            .translateWithDefault(
                "are_you_sure_you_want",
                "Are you sure you want to delete these all these notifications? This can\u2019t be undone."
            )
        yesButton.text = AppSessionStore.getInstance().translateWithDefault("yes_clear_caps", "YES, CLEAR")
        noButton.text = AppSessionStore.getInstance().translateWithDefault("no_keep_caps", "NO, KEEP")
        val dialog: Dialog = builder.create()
        yesButton.setOnClickListener {
            dialog.dismiss()
            presenter!!.deleteAllNotifications()
        }
        noButton.setOnClickListener { dialog.dismiss() }
        // Touches outside the dialog do not close it, so the user has to answer with one of the
        // two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The window is read after show(); its default background is replaced with a transparent
        // one.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun showNotifications(notifications: LinkedList<Notification>, totalPages: Int) {
        isLoading = false
        // Page counter: with currentPage 1 and totalPages 3 it becomes 2; once it equals
        // totalPages it stays there.
        if (currentPage < totalPages) {
            currentPage += 1
        }

        binding.badge.visibility = View.GONE
        if (notifications.isEmpty()) {
            //the notification is empty, so will not have more pages to load
            currentPage = 1
        }
        // The adapter is only told to refresh; the notifications list is not passed to it here,
        // and only its size decides the visible state below.
        adapter!!.notifyDataSetChanged()
        dismissDialogs()

        // A non-empty list shows the RecyclerView and the clear-all button on whichever host
        // activity is present, passing 0 for MainActivity and 1 for NavigationActivity; an empty
        // list shows the empty layout and hides that button.
        if (notifications.size > 0) {
            binding.rootView.visibility = View.GONE
            binding.rvNotif.visibility = View.VISIBLE
            (activity as? MainActivity)?.let {
                it.showClearAllButton(NotificationsClearListener(this, 0))
            }
            (activity as? NavigationActivity)?.let {
                it.showClearAllButton(NotificationsClearListener(this, 1))
            }
        } else {
            binding.rootView.visibility = View.VISIBLE
            binding.rvNotif.visibility = View.GONE
            (activity as? MainActivity)?.let {
                it.hideClearAllButton()
            }
            (activity as? NavigationActivity)?.let {
                it.hideClearAllButton()
            }
        }
    }

    override fun showNotification(notifData: NotifData) {

    }

    /**
     * Shows a "Notification Deleted" snackbar, then resets paging and reloads the first page.
     */
    override fun showNotifDataError() {
        Snackbar.make(
            binding.cl,
            AppSessionStore.getInstance().translateWithDefault("notification_deleted", "Notification Deleted"),
            Snackbar.LENGTH_SHORT
        ).show()
        currentPage = 1
        presenter!!.loadNotifications(1)
    }

    /**
     * Serializes the campaign to JSON and passes it under the "digital_coupon" key; for a null
     * campaign Gson produces the string "null". Returns without navigating when there is no
     * NavController or the current destination has no action_notifications_to_digital_coupon.
     */
    override fun showCampaign(campaign: Campaign?) {
        dismissDialogs()
        val navController = ViewFinder.findNavControllerOrNull(this)
        val parent: String = Gson().toJson(campaign)
        val destination = navController?.currentDestination ?: return
        val action = destination.getAction(R.id.action_notifications_to_digital_coupon) ?: return
        val destinationId = action.destinationId
        // A NavGraph destination is searched directly; any other destination is checked against
        // its parent graph.
        val graph: NavGraph? = if (destination is NavGraph) destination else destination.parent
        // Navigate only when the action's target exists in the current graph
        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
            val bundle = Bundle().apply {
                putString("digital_coupon", parent)
            }
            navController.navigate(R.id.action_notifications_to_digital_coupon, bundle, null)
        }
    }

    /**
     * Creating the presenter here means it exists before onCreateView and onViewCreated run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CampaignPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        // The cast throws if the layout's root is not a CoordinatorLayout.
        val root: CoordinatorLayout = view as CoordinatorLayout
        // missingId holds the last id looked up, so when a view is absent the exception names it.
        // For example, if rvNotif is not found, missingId is R.id.rvNotif and the message carries
        // that resource name.
        var missingId = R.id.layoutEmpty
        val layoutEmpty = ViewFinder.findChildViewById(R.id.layoutEmpty, view) as LinearLayout?
        if (layoutEmpty != null) {
            missingId = R.id.load_more_progressbar
            val progressBar = ViewFinder.findChildViewById(R.id.load_more_progressbar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.rvNotif
                val rvNotif = ViewFinder.findChildViewById(R.id.rvNotif, view) as RecyclerView?
                if (rvNotif != null) {
                    missingId = R.id.tvNoNotif
                    val tvNoNotif = ViewFinder.findChildViewById(R.id.tvNoNotif, view) as TextView?
                    if (tvNoNotif != null) {
                        missingId = R.id.tvNoNotifDesc
                        val tvNoNotifDesc = ViewFinder.findChildViewById(R.id.tvNoNotifDesc, view) as TextView?
                        if (tvNoNotifDesc != null) {
                            binding = MultiRootBinding(
                                root,
                                root,
                                layoutEmpty,
                                progressBar,
                                rvNotif,
                                tvNoNotif,
                                tvNoNotifDesc
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingDialog()
        // Setup runs on the view held by the presenter. setupViews has to run before the
        // touch-listener lines below, because it creates swipeController.
        val mvpView = (presenter!! as CampaignPresenter).view
        mvpView.setupTranslations()
        mvpView.setupViews()
        mvpView.setupFonts()
        presenter!!.loadNotifications(currentPage)
        // setupViews has already added the swipe listener; removing it first keeps it registered
        // only once.
        binding.rvNotif.removeOnItemTouchListener(swipeController!!)
        binding.rvNotif.addOnItemTouchListener(swipeController!!)
    }

    override fun setPresenter(presenter: Any) {
        // Any object other than a CampaignPresenter throws ClassCastException here.
        this.presenter = presenter as CampaignPresenter
    }

    override fun setupFonts() {}

    override fun setCartExpiry() {}

    override fun logEvent(eventName: String?, params: java.util.HashMap<*, *>?, label: String?, value: Double) {}

    /**
     * Fills the empty-state texts with translations, passing English text as the fallback.
     */
    override fun setupTranslations() {
        "no_notifications".setTranslatedText("No notifications", binding.tvNoNotif)
        "you_have_no_notifications".setTranslatedText("You have no notifications yet.", binding.tvNoNotifDesc)
    }

    override fun setupViews() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvNotif.layoutManager = layoutManager
        adapter = MultiTypeRecyclerAdapter(2, context, presenter)
        binding.rvNotif.setAdapter(adapter)

        // A single RecyclerTouchListener handles both taps and swipes. A tap on a row goes to
        // NotificationClickHandler. Swiping a row's foreground reveals its background, and tapping
        // clDelete there deletes the notification at that adapter position through the presenter.
        val listener = CompleteListener(
            activity,
            binding.rvNotif
        )
        swipeController = listener

        val optionsClickListener = CompleteListener.OnSwipeOptionsClickListener { _, position ->
            presenter!!.deleteNotification(position)
        }
        listener.setIndependentViews(company.tap.gosellapi.R.id.container)
            .setClickable(NotificationClickHandler(this@NotificationsFragment))
            .setSwipeOptionViews(R.id.clDelete)
            .setSwipeable(R.id.foregroundRow, R.id.rowBG, optionsClickListener)
        val metrics = DisplayMetrics()
        listener.activity.windowManager.defaultDisplay.getMetrics(metrics)

        binding.rvNotif.addOnItemTouchListener(swipeController!!)
        binding.rvNotif.addOnScrollListener(LoyaltyHistoryScrollListener(this, layoutManager, 1))

    }

    /**
     * The error is shown only when the host is a BaseActivity; otherwise the message is dropped.
     */
    override fun showError(message: String) {
        (activity as? BaseActivity)?.let {
            it.showAlertDialog("", message)
        }
    }

}
