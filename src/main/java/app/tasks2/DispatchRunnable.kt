/*
 * Runs one unrelated job per instance: the constructor fixes an integer kind, and run() casts
 * owner and payload to whatever that kind's branch expects, so a caller must pair the kind with
 * objects of matching types or the cast throws. Kinds 0 to 5 drive measurement service work, 6 to
 * 14 chain tasks and fire completion, failure and success listeners, 15 to 22 act on activities
 * and fragments, 24 to 28 forward images, updates, frames, queued coroutine tasks and selections,
 * and any other kind resumes a continuation with a failure. Kinds 20 and 27 reuse the same
 * instance by posting or dispatching it again, and kind 27 is the only branch that reassigns
 * payload.
 */
package app.tasks2

import analytics.AnalyticsHolder as AnalyticsTracker
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.cart.AppSessionStore
import app.frame.Frame
import app.menu2.MenuPresenter
import app.support2.MessagingHelper
import app.typeref.ViewFinder
import app.ui.SerialExecutor
import app.utils.Update
import app.utils.UpdateHandler
import callbacks.ImageLoadCallback
import callbacks.ResultRelay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Task
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.database.AppDatabase
import com.ixravel.history.views.OrderFragment
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.order.views.OrderTrackActivity
import completion.RunnableCompletionListener
import config.AppConstants
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext
import kotlin.coroutines.intrinsics.intercepted
import dispatch.BoundedDispatcher
import kotlinx.coroutines.handleCoroutineException
import imagetarget.ImageTarget
import com.google.android.gms.maps.GoogleMap as MapController
import io.card.payment.CardIOActivity
import io.card.payment.DataEntryActivity
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import translation.Translations
import com.google.android.gms.maps.model.LatLngBounds.Builder as BoundsBuilder
import com.google.android.gms.maps.model.MarkerOptions
import json.GsonHolder
import results.UnitResult
import selection.MenuSelection
import selection.SelectionDispatcher
import selection.SelectionHandler
import tasks.CompletionRunnable
import tasks.Continuation2
import tasks.FailureListener
import tasks.ForwardingListener
import tasks.GoogleSignInTask
import tasks.SuccessListener
import tasks.SuccessContinuation
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import com.google.android.gms.tasks.OnCompleteListener
import tasks.TaskRuntimeException
import ui.ConnectivityObserver
import values.RelayValue
import views.ViewInflater

/**
 * Runnable whose work is chosen by [kind]; [owner] and [payload] carry the objects that branch works on.
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); the branches cover 0 through 28, and every other value falls
     * through to the else branch, which treats payload as a Continuation and owner as the
     * Exception to fail it with.
     */
    @JvmField
    val kind: Int
    /**
     * The object the branch acts on or reports to; payload, declared next, is mutable because kind
     * 27 replaces it with each task it takes from the dispatcher's queue.
     */
    @JvmField
    val owner: Any?
    @JvmField
    var payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?) {
        // All three fields are stored unchanged; nothing is checked here, so a wrong pairing only
        // surfaces as a cast failure when run() executes.
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Same fields in reverse argument order, so a call site can put the payload first; the
     * resulting instance behaves identically to one built with the first constructor.
     */
    constructor(payload: Any?, owner: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Fixes kind to 3, the branch that appends owner to payload's pending task list and then runs
     * the pending tasks.
     */
    constructor (payload: AppMeasurementContext?, owner: Runnable?) {
        this.kind = 3
        this.owner = owner
        this.payload = payload
    }

    /**
     * The opt-in is required because handleCoroutineException, used by kind 27, is marked as
     * internal coroutine API.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override fun run() {
        // Each branch returns on its own, so at most one branch runs per call; a non-null cast
        // applied to a null owner or payload throws rather than skipping the work.
        when (kind) {
            // Passes the payload flag, which may be null, together with true to the preferences
            // object.
            0 -> {
                (owner as MeasurementPreferences).setMeasurementEnabled(payload as Boolean?, true)
            }
            // Sends the current screen to the connected service, or logs and drops it when no
            // service is bound.
            1 -> {
                val preferences = owner as AppInstanceIdManager
                val eventProcessor = preferences.service
                if (eventProcessor == null) {
                    val logger = (preferences.runtime as MeasurementRuntime).logger
                    MeasurementRuntime.checkLogger(logger)
                    logger.error.log("Failed to send current screen to service")
                } else {
                    // markServiceActive runs only after setCurrentScreen returns normally; a
                    // RemoteException skips it and is logged instead.
                    try {
                        // A null screen is still sent, as null name and class with id 0L, so the
                        // service receives a cleared screen instead of nothing.
                        val screen = payload as ScreenInfo?
                        if (screen == null) {
                            eventProcessor.setCurrentScreen(null, 0L, null, (preferences.runtime as MeasurementRuntime).context.packageName)
                        } else {
                            eventProcessor.setCurrentScreen(screen.screenName, screen.screenId, screen.screenClass, (preferences.runtime as MeasurementRuntime).context.packageName)
                        }
                        (owner as AppInstanceIdManager).markServiceActive()
                    } catch (exception: RemoteException) {
                        val logger = (preferences.runtime as MeasurementRuntime).logger
                        MeasurementRuntime.checkLogger(logger)
                        logger.error.logWithValue(exception, "Failed to send current screen to the service")
                    }
                }
                return
            }
            2 -> {
                // Hands the disconnect and the component name to the manager held by the
                // connection.
                AppInstanceIdManager.onServiceDisconnected((owner as MeasurementServiceConnection).manager, payload as ComponentName?)
                return
            }
            // Work must run on the scheduler's worker thread, so the thread check comes before the
            // pending list is touched.
            3 -> {
                (payload as AppMeasurementContext).checkReady()
                val executorsHolder = payload as AppMeasurementContext
                val appMeasurementService = owner as Runnable?
                executorsHolder.getScheduler().ensureOnWorkerThread()
                // The pending list is created lazily on first use; it must exist before add, and
                // owner, which may be null, is appended to the end of it.
                if (executorsHolder.pendingTasks == null) {
                    executorsHolder.pendingTasks = ArrayList()
                }
                executorsHolder.pendingTasks.add(appMeasurementService)
                (payload as AppMeasurementContext).runPendingTasks()
                return
            }
            // Installs the payload as the event interceptor after the worker-thread and
            // initialization checks.
            4 -> {
                val preferences = (owner as AppMeasurementDynamiteService).c.preferences
                MeasurementRuntime.checkPreferences(preferences)
                val eventInterceptor = payload as MapController?
                preferences.checkOnWorkerThread()
                preferences.checkInitialized()
                // A different non-null interceptor is accepted only when none is set: current null
                // with new B sets B, current A with new A passes, current A with new B fails the
                // argument check. Passing null always clears the slot.
                if (eventInterceptor != null) {
                    val current = preferences.eventInterceptor
                    if (eventInterceptor !== current) {
                        ViewFinder.checkArgument(if (current == null) true else false, "EventInterceptor already set.")
                    }
                }
                preferences.eventInterceptor = eventInterceptor
                return
            }
            // Builds the upload components in a fixed order, initializing each one before storing
            // it on the context, so a later component finds the earlier ones already set.
            5 -> {

                val executorsHolder = owner as AppMeasurementContext
                executorsHolder.getScheduler().ensureOnWorkerThread()
                executorsHolder.eventBundleBuilder = EventBundleBuilder(executorsHolder)
                val measurementStorage = MeasurementStorage(executorsHolder)
                measurementStorage.initialize()
                executorsHolder.storage = measurementStorage
                val clientHolder = executorsHolder.getClientHolder()
                val androidMeasurementClient = executorsHolder.measurementClient
                // The measurement client has to be non-null before it is handed to the client
                // holder.
                ViewFinder.checkNotNull(androidMeasurementClient)
                clientHolder.client = androidMeasurementClient
                val uploadTimeStore = UploadTimeStore(executorsHolder)
                uploadTimeStore.initialize()
                executorsHolder.uploadTimeStore = uploadTimeStore
                val uploadSettings = UploadSettings(executorsHolder)
                uploadSettings.initialize()
                executorsHolder.uploadSettings = uploadSettings
                val eventProcessor = EventProcessor(executorsHolder)
                eventProcessor.initialize()
                executorsHolder.eventProcessor = eventProcessor
                val uploadWorker = UploadWorker(executorsHolder)
                uploadWorker.initialize()
                executorsHolder.uploadWorker = uploadWorker
                // The reporter is stored without an initialize call, unlike the components built
                // before it.
                val uploadReporter = UploadReporter(executorsHolder)
                executorsHolder.uploadReporter = uploadReporter
                // A count mismatch is only logged; setup carries on and the context is still
                // marked initialized.
                if (executorsHolder.expectedComponentCount != executorsHolder.initializedComponentCount) {
                    val logger = executorsHolder.getLogger()
                    logger.error.logWithValues(executorsHolder.expectedComponentCount, "Not all upload components initialized", executorsHolder.initializedComponentCount)
                }
                executorsHolder.initialized = true
                executorsHolder.getScheduler().ensureOnWorkerThread()
                val measurementStorage2 = executorsHolder.storage
                AppMeasurementContext.checkStorage(measurementStorage2)
                measurementStorage2.open()
                // The start time is written only while it is still 0, so a later run keeps the
                // first recorded time.
                if (executorsHolder.uploadTimeStore.startTime.get() == 0L) {
                    val startTime = executorsHolder.uploadTimeStore.startTime
                    startTime.set(System.currentTimeMillis())
                }
                // Runs last, after storage has been opened and the start time recorded.
                executorsHolder.onInitialized()
                return
            }
            // Applies a continuation to a finished task and completes the listener task with its
            // value.
            6 -> {
                val task: Task<*> = payload as Task<Any>
                // A canceled source task cancels the listener task without calling the
                // continuation.
                if ((task as GoogleSignInTask).canceled) {
                    ((owner as CompletionRunnable).listener as GoogleSignInTask).setCanceled()
                    return
                }
                val then = try {
                    ((owner as CompletionRunnable).lock as Continuation2).then(payload as Task<Any>)
                } catch (runtimeExecutionException: TaskRuntimeException) {
                    // TaskRuntimeException is unwrapped: a cause that is an Exception is reported
                    // directly; otherwise the wrapper itself is reported.
                    if (runtimeExecutionException.cause is Exception) {
                        ((owner as CompletionRunnable).listener as GoogleSignInTask).setException(runtimeExecutionException.cause as Exception)
                        return
                    } else {
                        ((owner as CompletionRunnable).listener as GoogleSignInTask).setException(runtimeExecutionException)
                        return
                    }
                } catch (e: Exception) {
                    ((owner as CompletionRunnable).listener as GoogleSignInTask).setException(e)
                    return
                }
                ((owner as CompletionRunnable).listener as GoogleSignInTask).setResult(then)
                return
            }
            // Like kind 6, but the continuation returns another task, and owner's task finishes
            // only when that returned task does.
            7 -> {
                val continuation = try {
                    ((owner as ForwardingListener).target as Continuation2).then(payload as Task<Any>) as Task<Any>?
                } catch (e: TaskRuntimeException) {
                    if (e.cause is Exception) {
                        (owner as ForwardingListener).task.setException(e.cause as Exception)
                    } else {
                        (owner as ForwardingListener).task.setException(e)
                    }
                    return
                } catch (e: Exception) {
                    (owner as ForwardingListener).task.setException(e)
                    return
                }

                // A null returned task counts as a failure reported through owner, not as an empty
                // result.
                if (continuation == null) {
                    (owner as ForwardingListener).onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val listener: ForwardingListener = (owner as ForwardingListener)
                    // Owner subscribes to all three outcomes of the returned task on the serial
                    // executor, so whichever outcome occurs reaches it.
                    val executor: SerialExecutor = TaskExecutors.SERIAL_EXECUTOR
                    continuation.addOnSuccessListener(executor, listener)
                    continuation.addOnFailureListener(executor, listener)
                    continuation.addOnCanceledListener(executor, listener)
                }
                return
            }
            // Kinds 8, 9 and 10 read the listener while holding owner's lock and call it inside
            // the same lock; a listener that is null at that moment is skipped without error.
            8 -> {
                synchronized((owner as CompletionRunnable).lock) {
                    val listener = (owner as CompletionRunnable).listener as OnCompleteListener<Any>?
                    if (listener != null) {
                        listener.onComplete(payload as Task<Any>)
                    }
                }
                return
            }
            9 -> {
                synchronized((owner as CompletionRunnable).lock) {
                    val listener = (owner as CompletionRunnable).listener as FailureListener?
                    if (listener != null) {
                        // The failed task's exception is checked for null before the failure
                        // listener is called with it.
                        val exception1 = (payload as Task<Any>).exception
                        ViewFinder.checkNotNull(exception1)
                        listener.onFailure(exception1!!)
                    }
                }
                return
            }
            10 -> {
                synchronized((owner as CompletionRunnable).lock) {
                    val listener = (owner as CompletionRunnable).listener as SuccessListener?
                    if (listener != null) {
                        // Passes the task's result, which may itself be null, to the success
                        // listener.
                        listener.onSuccess((payload as Task<Any>).result)
                    }
                }
                return
            }
            // Unlike kind 7, the continuation receives the task's result instead of the task, and
            // every failure goes through owner's onFailure.
            11 -> {

                val then = try {
                    ((owner as ForwardingListener).target as SuccessContinuation).then((payload as Task<Any>).result) as Task<Any>?
                } catch (e: TaskRuntimeException) {
                    if (e.cause is Exception) {
                        (owner as ForwardingListener).onFailure(e.cause as Exception)
                    } else {
                        (owner as ForwardingListener).onFailure(e)
                    }
                    return
                } catch (e: CancellationException) {
                    (owner as ForwardingListener).onCanceled()
                    return
                } catch (e: Exception) {
                    (owner as ForwardingListener).onFailure(e)
                    return
                }
                if (then == null) {
                    (owner as ForwardingListener).onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val listener: ForwardingListener = (owner as ForwardingListener)
                    val executor: SerialExecutor = TaskExecutors.SERIAL_EXECUTOR
                    then.addOnSuccessListener(executor, listener)
                    then.addOnFailureListener(executor, listener)
                    then.addOnCanceledListener(executor, listener)
                }

                return
            }
            // Runs the callable and completes payload's task with its return value or with its
            // error.
            12 -> {

                try {
                    val result = (owner as Callable<*>).call()
                    (payload as GoogleSignInTask).setResult(result)
                } catch (exception: Exception) {
                    (payload as GoogleSignInTask).setException(exception)
                } catch (throwable: Throwable) {
                    (payload as GoogleSignInTask).setException(RuntimeException(throwable))
                }
                return
            }
            13 -> {
                // Delivers the value to the relay; both may be null as far as the casts here
                // allow.
                ResultRelay.deliver((owner as ResultRelay?), (payload as RelayValue?))
                return
            }
            // Obtains a task from the callable and attaches a listener wrapping this runnable, run
            // on the direct executor.
            14 -> {
                try {
                    val then = (payload as Callable<Task<Void>>).call()
                    val handler = RunnableCompletionListener(this)
                    (then as GoogleSignInTask).addOnCompleteListener(TaskExecutors.DIRECT_EXECUTOR, handler)
                } catch (e: Exception) {
                    (owner as TaskCompletionSource).setException(e);
                }
                return
            }
            15 -> {
                // The dialog is dismissed only while the activity is neither finishing nor
                // destroyed and a fragment transaction is allowed for the payload's fragment
                // manager.
                if (!(owner as ConnectivityObserver).activity.isFinishing()
                    && !(owner as ConnectivityObserver).activity.isDestroyed()
                    && (owner as ConnectivityObserver).activity.isCanProceedFragmentTransaction(payload as androidx.fragment.app.FragmentManager?)) {
                    if (BaseActivity.getNetworkConnectivityDialog((owner as ConnectivityObserver).activity) != null) {
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss throws once state has been saved.
                        BaseActivity.getNetworkConnectivityDialog((owner as ConnectivityObserver).activity).dismissAllowingStateLoss()
                    }
                }
                return
            }
            // Confirms an item added to the cart, then opens the cart screen when navigation
            // allows it.
            16 -> {

                val vibrator = (payload as BaseActivity).getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // A 500 ms one-shot vibration at default amplitude; VibrationEffect needs API 26
                // or later.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(500,
                        VibrationEffect.DEFAULT_AMPLITUDE))
                Toast.makeText(
                    (payload as BaseActivity),
                    AppSessionStore.getInstance().translate("item_added_to_cart"),
                    Toast.LENGTH_SHORT).show()
                (payload as BaseActivity).dismissDialogs()

                // The event is logged before navigation is attempted, so it is recorded even when
                // the cart screen is not opened.
                AnalyticsTracker.logEvent("view_cart")

                // Navigation happens only if a controller exists, the current destination defines
                // the cart action, and the graph contains the action's target.
                val navController = ViewFinder.findNavController((owner as OrderFragment))
                if (navController != null) {
                    val currentDestination: androidx.navigation.NavDestination? = navController.currentDestination
                    if (currentDestination != null) {
                        val action: androidx.navigation.NavAction? = currentDestination.getAction(R.id.action_order_to_cart)
                        if (action != null) {
                            var destinationId: Int? = action.destinationId
                            if (destinationId == null) {
                                destinationId = 0
                            }
                            // When the current destination is itself a graph it is searched
                            // directly; otherwise its parent graph is used.
                            val graph = currentDestination as? androidx.navigation.NavGraph ?: currentDestination.parent
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                // Both flags are passed as false to the cart screen.
                                val bundleOf = ViewInflater.createBundle(
                                    "isBranchPreselected", false,
                                    "isFromPromotions", false
                                )
                                navController.navigate(R.id.action_order_to_cart, bundleOf, null)
                            }
                        }
                    }
                }
                return
            }
            17 -> {
                // The lookup key comes from the translations helper and is paired with the item id
                // held in payload.
                val languageCode = Translations.getApplicationId() // the menu tables are keyed by the application id
                val menuItemEntity = AppDatabase.getInstance().getStoreDao()
                    .findMenuItem(languageCode, payload as String?)

                // An item missing from the database, or with a null or empty category id, shows
                // nothing.
                if (menuItemEntity != null) {
                    val menuCategoryId = menuItemEntity.menuCategoryId
                    if (menuCategoryId != null && !menuCategoryId.isEmpty()) {
                        (owner as MenuPresenter).view.showMenuItem(menuCategoryId, payload as String?)
                    }
                }
                return
            }
            // Closes dialogs, goes back, and toasts the message captured in owner's ObjectRef; the
            // message may be null.
            18 -> {

                (payload as BaseActivity).dismissDialogs()
                (payload as BaseActivity).onBackPressed()
                Toast.makeText((payload as BaseActivity),
                    (owner as kotlin.jvm.internal.Ref.ObjectRef<*>).element as CharSequence?,
                    Toast.LENGTH_SHORT).show()
                return
            }
            19 -> {
                // If the activity has no window manager or display, metrics stay at zero and
                // halfScreenWidth becomes 0.
                var metrics = DisplayMetrics()
                val defaultDisplay =
                    (payload as BaseActivity).windowManager?.defaultDisplay
                defaultDisplay?.getMetrics(metrics)
                (owner as NewMenuFragment).halfScreenWidth = metrics.widthPixels / 2
                val columnAttr =
                    AppSessionStore.getInstance().getConfig().attributes.settings.categoryDisplay
                // The comparison ignores case; for any other display mode seventy_dp is
                // subtracted, e.g. a 300 px base, 140 px dp and 540 px half gives 300 - 140 + 540
                // = 700.
                if (!columnAttr.equals(AppConstants.IMAGE_TEXT, true)) {
                    (owner as NewMenuFragment).binding.mainToolbar.layoutParams.height =
                        (owner as NewMenuFragment).resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) -
                                (owner as NewMenuFragment).resources.getDimensionPixelSize(R.dimen.seventy_dp) +
                                (owner as NewMenuFragment).halfScreenWidth

                } else {
                    (owner as NewMenuFragment).binding.mainToolbar.layoutParams.height =
                        (owner as NewMenuFragment).resources.getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) +
                                (owner as NewMenuFragment).halfScreenWidth
                }
                return
            }
            // Advances the slider by one page and schedules this same runnable again, giving an
            // endless auto-scroll.
            20 -> {
                var lastElement = (payload as NewMenuFragment).binding.sliderViewPager.currentItem + 1
                // Moving past the last item wraps to page 0 without animation: with 3 items and
                // current item 2, 3 >= 3 resets to 0.
                if (lastElement >= (owner as ArrayList<*>).size) {
                    (payload as NewMenuFragment).binding.sliderViewPager.setCurrentItem(0, false);
                } else {
                    (payload as NewMenuFragment).binding.sliderViewPager.currentItem = lastElement
                }
                (payload as NewMenuFragment).handler?.postDelayed(
                    (this),
                    3.toLong() * 2000 + 2000
                )
                return
            }
            21 -> {


                // Replaces the tracking marker with one at the payload position and moves the
                // camera to show it.
                val activity = (owner as OrderTrackActivity)
                if (activity.trackingMarker != null) {
                    // The old marker is removed even when the map is null, in which case no new
                    // marker is added.
                    activity.trackingMarker!!.remove()
                }
                if (activity.map!= null) {
                    val markerOptions = MarkerOptions()
                    markerOptions.position((payload as LatLng))
                    // Anchor 0.5, 0.5 centers the icon on the position.
                    val anchorPoint = 0.5f
                    markerOptions.anchor(anchorPoint, anchorPoint)
                    var bitmap = (ContextCompat.getDrawable(
                        activity,
                        R.drawable.marker_location) as BitmapDrawable).bitmap
                    // The marker drawable is scaled to 95 by 95 px with filtering before being
                    // used as the icon.
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        95,
                        95,
                        true)
                    markerOptions.icon(ViewFinder.toBitmapDescriptor(bitmap))
                    activity.trackingMarker = activity.map!!.addMarker(markerOptions)
                    val builder = BoundsBuilder()
                    builder.include((payload as LatLng))
                    if (activity.startMarker != null) {
                        builder.include(activity.startMarker!!.getPosition())
                    }
                    if (activity.endMarker != null) {
                        builder.include(activity.endMarker!!.getPosition())
                    }
                    // With no start or end marker the camera zooms to level 12 on the point;
                    // otherwise it fits all included points with 100 px padding.
                    if (activity.startMarker == null && activity.endMarker == null) {
                        activity.map!!.moveCamera(
                            GsonHolder.newLatLngZoom(
                                (payload as LatLng),
                                12.toFloat()))
                    } else {
                        activity.map!!.moveCamera(
                            GsonHolder.newBoundsUpdate(
                                builder.build(),
                                100))
                    }
                }
                return

            }
            // Leaves fullscreen and lays the window out without limits before starting the data
            // entry screen.
            22 -> {
                (owner as CardIOActivity).getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN)
                (owner as CardIOActivity).getWindow().addFlags(
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                val intent =
                    Intent(
                        (owner as CardIOActivity),
                        DataEntryActivity::class.java)
                io.card.payment.m_2.d((payload as Intent?), intent, io.card.payment.m_2.overlay(owner as CardIOActivity))
                val cardScanner = io.card.payment.m_2.overlay(owner as CardIOActivity)
                if (cardScanner != null) {
                    io.card.payment.m_2.markupCard(cardScanner)

                    // The previous marked image is recycled before a replacement is stored.
                    val bitmap1 = io.card.payment.m_2.markedCardImage()
                    if (bitmap1 != null && !bitmap1.isRecycled()) {
                        bitmap1.recycle()
                    }
                    val currentScanner = io.card.payment.m_2.overlay(owner as CardIOActivity)
                    val bitmap2 = io.card.payment.m_2.cardBitmap(currentScanner)
                    // The new marked image is a copy of the current card bitmap, or null if that
                    // bitmap is missing or already recycled.
                    io.card.payment.m_2.setMarkedCardImage(if (bitmap2 != null && !bitmap2.isRecycled()) {
                        Bitmap.createBitmap(
                            bitmap2,
                            0,
                            0,
                            bitmap2.getWidth(),
                            io.card.payment.m_2.cardBitmap(currentScanner).getHeight())
                    } else {
                        null
                    })
                }
                val scanResult = io.card.payment.m_2.detectedCard(owner as CardIOActivity)
                // A detected card is attached and then cleared from the activity so it is not sent
                // twice; otherwise the manual entry flag is set instead.
                if (scanResult != null) {
                    intent.putExtra("io.card.payment.scanResult", scanResult)
                    io.card.payment.m_2.setDetectedCard(owner as CardIOActivity, null)
                } else {
                    intent.putExtra("io.card.payment.manualEntryScanResult", true)
                }
                // The activity's own launch extras are copied onto the new intent, after the scan
                // extras.
                intent.putExtras((owner as CardIOActivity).intent)
                // The data entry screen stays out of history and recents and opens without
                // animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                (owner as CardIOActivity).startActivityForResult(
                    intent,
                    10)
                return
            }
            23 -> {
                throw NullPointerException()
            }
            24 -> {
                val viewTarget = ((owner as ImageLoadCallback).target as ImageTarget<*>).viewTarget
                val drawable = payload as BitmapDrawable?

                // A pending request here can never have the expected type
                if ((viewTarget.helper as MessagingHelper).request != null) {
                    throw ClassCastException()
                }
                (viewTarget.view as ImageView).setImageDrawable(drawable)
                return
            }
            // Forwards the update, which may be null, to owner's handler.
            25 -> {
                (owner as UpdateHandler).onUpdate((payload as Update?));
                return
            }
            26 -> {
                (payload as UpdateHandler).onFrame((owner as Frame?));
                return
            }
            // Drains owner's queue on one worker, starting with the task in payload.
            27 -> {
                var i = 0
                var boundedDispatcher: BoundedDispatcher
                do {
                    // Report exceptions and keep running queued tasks
                    try {
                        (payload as Runnable).run()
                    } catch (throwable: Throwable) {
                        // A throwing task is reported to the coroutine exception handler and the
                        // loop continues with the next one.
                        handleCoroutineException(EmptyContext, throwable)
                    }
                    boundedDispatcher = owner as BoundedDispatcher
                    // An empty queue ends the loop without redispatching.
                    val runnable = boundedDispatcher.nextTask() ?: return
                    // The next task is stored before the yield check, so a redispatched run starts
                    // with it.
                    payload = runnable
                    // After 16 tasks, hand the worker back to the dispatcher when it asks for a dispatch
                } while (++i < 16 || !boundedDispatcher.dispatcher.isDispatchNeeded(boundedDispatcher))
                // Hands this runnable back to the dispatcher, so the remaining tasks continue in a
                // later run.
                boundedDispatcher.dispatcher.dispatch(boundedDispatcher, this)
                return
            }
            // Completes the selection handler with owner as its dispatcher and a Unit result.
            28 -> {
                val result = payload as MenuSelection
                val scopedSettings = owner as SelectionDispatcher
                val unit = UnitResult.INSTANCE

                (result as SelectionHandler<Any?>).complete(scopedSettings, unit)
                return

            }
            else -> {
                (payload as Continuation<Any?>).intercepted().resumeWith(
                    Result.failure((owner as Exception))
                )
                return
            }

        }
    }
}
