/*
 * Shows a single notification, fetched by the id given in the navigation arguments, as the view
 * for a CampaignPresenter. onCreate creates the presenter. onCreateView inflates the layout and
 * fails fast unless an image view and three text views are present. onViewCreated opens a loading
 * dialog, runs the setup hooks and enqueues a getNotification request whose callback is built
 * around the presenter. showNotification fills in the title, message, formatted date and optional
 * image for the current locale, while a data error shows a deleted message and returns to the
 * previous screen.
 */
package com.ixravel.notification.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import app.api3.NotificationApi
import app.splash.ResponseCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jasmisbahrain.android.R
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.notification.NotifData
import config.ApiConfig
import app.binding.LanguageSelectorBinding
import app.cart.AppSessionStore
import app.cart.AppHelper as ConfigManager
import com.google.android.material.snackbar.Snackbar
import com.ixravel.solosdk.api.models.objects.notification.Notification
import network.ServiceFactory
import app.campaign.CampaignPresenter
import app.campaign.NotifDataCallback
import app.campaign.Presenter
import app.campaign.NotificationsView
import notify.HostActivityAction
import app.notification.NotificationFragmentArgs
import app.main.menu.DelayedActionRunnable
import ui.BaseAppFragment
import app.typeref.ViewFinder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.LinkedList

class NotificationFragment : BaseAppFragment(), NotificationsView {

    private lateinit var binding: LanguageSelectorBinding
    /**
     * Public JVM field that setPresenter can replace; onViewCreated casts whatever it holds to
     * CampaignPresenter, so any other Presenter type there throws ClassCastException.
     */
    @JvmField var notificationPresenter: Presenter?=null
    val viewModel: NotificationFragmentArgs by navArgs()

    override fun setPresenter(presenter: Any?) {
        notificationPresenter = presenter as Presenter?
    }

    override fun showNotification(notifData: NotifData) {
        // Closes the loading dialog opened in onViewCreated; the host action then runs with 0 for
        // a MainActivity host or 1 for a NavigationActivity host, and for no other host.
        dismissDialogs()
        (activity as? MainActivity)?.let { HostActivityAction(this, 0).invoke(it) }
        (activity as? NavigationActivity)?.let { HostActivityAction(this, 1).invoke(it) }
        // Title and message are each chosen from their localized values by the current locale tag.
        binding.apply {
            (extraView as TextView).text = notifData.title.getValue(ConfigManager.getInstance().localeTag)
            (secondaryView as TextView).text =
                notifData.message.getValue(ConfigManager.getInstance().localeTag)
            if (notifData.createdAt != null) {
                // Both formats use the default locale: a stored value has its T separator turned
                // into a space to match the input pattern, then is printed with the full month
                // name and a 12-hour clock with AM/PM.
                val newFormat: DateFormat = SimpleDateFormat("MMMM dd, yyyy hh:mm a")
                val oldFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // parse(String) ignores text after the seconds, such as a fraction or zone, but
                // input that does not match from the start throws, leaving the date text as it
                // was.
                try {
                    (buttonGroup as TextView).text =
                        newFormat.format(oldFormat.parse(notifData.createdAt.replace("T", " ")))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // The image view is made visible only when a URI exists; Glide ties the load and its
            // 300 ms cross-fade to this fragment's lifecycle.
            if (notifData.imageUri != null) {
                (englishButton as ImageView).visibility = View.VISIBLE
                Glide.with(this@NotificationFragment)
                    .load(notifData.imageUri)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(englishButton as ImageView)
            }
        }
    }

    override fun showError(s: String?) {
    }

    override fun showNotifications(notifications: LinkedList<Notification>, lastReadId: Int) {}

    override fun showCampaign(campaign: Campaign?) {}

    override fun showNotifDataError() {
        // A failed fetch is shown to the user in the same way as a deleted notification.
        onNotificationDeleted()
    }

    override fun setCartExpiry() {}

    override fun logEvent(eventName: String?, params: java.util.HashMap<*, *>?, label: String?, value: Double) {}

    override fun setupFonts() {
    }

    override fun setupTranslations() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any presenter already set through setPresenter.
        notificationPresenter = CampaignPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        val layout = view as CoordinatorLayout
        // Tracks the id of the first required child view that could not be found.
        var missingId = org.koin.android.R.id.image
        // Lookups run in the order image, date, description, title, and the first null falls
        // through to the throw below with missingId naming that view.
        val image = (ViewFinder.findChildViewById(org.koin.android.R.id.image, view) as ImageView?)
        if (image != null) {
            missingId = R.id.tvDate
            val date = (ViewFinder.findChildViewById(R.id.tvDate, view) as TextView?)
            if (date != null) {
                missingId = R.id.tvDesc
                val desc = (ViewFinder.findChildViewById(R.id.tvDesc, view) as TextView?)
                if (desc != null) {
                    missingId = R.id.tvTitle
                    val title = (ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?)
                    if (title != null) {
                        binding = LanguageSelectorBinding(layout, layout, image, date, desc, title)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog stays open until showNotification or onNotificationDeleted dismisses it.
        showLoadingDialog()
        notificationPresenter?.let { presenter ->
            val baseView = (presenter as CampaignPresenter).view
            baseView.setupTranslations()
            baseView.setupViews()
            baseView.setupFonts()
        }

        notificationPresenter?.let { presenter ->
            val args = viewModel
            val campaignPresenter = presenter as CampaignPresenter
            // The request carries the stored access token and the argument id; enqueue runs it
            // asynchronously and hands the response to a ResponseCallback wrapping a
            // NotifDataCallback for the presenter.
            val notificationApi = ServiceFactory.instance.create(NotificationApi::class.java)
            val handler = NotifDataCallback(campaignPresenter, 0)
            notificationApi.getNotification(ApiConfig.instance.accessToken, args.notificationId)
                .enqueue(ResponseCallback(handler, 0))
        }
    }

    /**
     * Public, so other code can call it too; the delayed pop checks isAdded and view first, so a
     * fragment that has already left does not navigate.
     */
    fun onNotificationDeleted() {
        dismissDialogs()
        // The message bar is anchored to the binding's content layout, and its text comes from
        // AppSessionStore with an English default supplied.
        Snackbar.make(
            binding.contentLayout as CoordinatorLayout,
            AppSessionStore.getInstance().translateWithDefault("notification_deleted","Notification Deleted"), Snackbar.LENGTH_SHORT
        )
            .show()
        // Runs on the main thread 400 ms after the message bar is shown: back to the list.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded && view != null) ViewFinder.findNavController(this).popBackStack() }, 400L)

    }

    override fun setupViews() {
    }
}
