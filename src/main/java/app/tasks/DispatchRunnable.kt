/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer
 * selector and two untyped slots, and run() switches on the selector, casts both slots to the
 * types that branch expects, and performs the action. Each kind must be paired with matching
 * target and argument objects; a mismatch shows up only as a ClassCastException when run()
 * executes. Short actions are written inline in the when, and longer ones live in private helpers
 * that read the same two fields. The cart branches share one companion-level weak map, so each
 * notes field keeps at most one watcher installed by this class.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue

import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.B
import com.rajat.pdfviewer.T2
import com.rajat.pdfviewer.e2
import com.ixravel.account.AccountLoader
import com.ixravel.base.BaseActivity
import com.ixravel.cart.views.CartFragment
import com.ixravel.cart.views.CartImageListener
import com.ixravel.favorites.FavoritesFragment
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemComponents
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Translated
import com.ixravel.solosdk.api.models.objects.VisibilityConfig

import app.ui.TextHolder
import app.ui.ContextRunnable
import cart.UiActionLambda
import cart.CartActionListener
import cart.CartTextWatcher

import java.util.Arrays
import java.util.Locale
import java.util.Random
import java.util.WeakHashMap

import app.cart.AppSessionStore
import app.cart.AppHelper
import formatting.PriceFormatter
import formatting.PriceFormatter as FormatPrice
import app.binding.ScreenBinding
import app.checkout.CartPresenter
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import app.room.RoomTracker
import app.room.Observer
import app.providers.OptionalValueProvider
import app.providers.LazyProviderSet
import inject.ValueProvider
import app.inject.ProviderHandler
import app.strictmode.PolicyViolation
import androidx.core.os.HandlerCompat
import app.core.ResultProducer
import app.core.ThreadExceptionHandler
import tasks.TaskCompletionSource as ResultCompletion
import app.perf.PerfPreferences
import app.transport.MetricTransport
import app.transport.PendingMetric
import app.jobs.SdkJob
import app.jobs.JobState
import app.jobs.JobPhase
import app.jobs.JobRequest
import app.options.JobOptions
import app.timing.Timing
import app.config.RemoteConfig as TaskRunner
import imagecache.ImageCacheConfig
import imaging.ImageCallback

/**
 * Runs one deferred action on [target] and [argument]; [kind] selects which one.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Dispatches on kind. Any value without its own branch, including 4, 13 and 14, falls to the
     * else branch, which treats target as a FavoritesFragment and argument as a BaseActivity.
     */
    override fun run() {
        when (kind) {
            0 -> registerBackInvoker()
            1 -> runAndRelease()
            // Kind 2 delivers the loaded Typeface to the font callback directly, on whatever
            // thread runs this Runnable.
            2 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            3 -> {
                val transitionInfo = target as TransitionInfo
                val operation = argument
                // Kind 3 completes the special effect before the logging check, so completion
                // happens whether or not verbose logging is enabled.
                transitionInfo.completeSpecialEffect()

                // Level 2 is Log.VERBOSE, so the message is built and written only when verbose
                // logging is on for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2))
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
            }
            5 -> {
                val fragmentName = target as String
                val violation = argument as PolicyViolation
                // Kind 5 logs the violation at error level and then rethrows it, so it propagates
                // out of run() to whatever thread is executing this Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            6 -> {
                DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            }
            7 -> {
                val context = argument as Context
                // Kind 7 ignores target. The handler is bound to the main looper, so the
                // ContextRunnable later runs on the main thread, and createAsync marks its
                // messages asynchronous.
                val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so jitter ranges from 0 to 999 and the post fires
                // 5000 to 5999 ms later; for example, a jitter of 250 gives a 5250 ms delay.
                val jitter = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextRunnable(context, 1), (jitter + 5000).toLong())
            }
            8 -> notifyTableObservers()
            // Kind 9 follows the same pattern as runAndRelease. The finally block reaches
            // scheduleNext even when the command throws, and the exception still propagates
            // afterwards.
            9 -> try {
                (target as Runnable).run()
            } finally {
                (argument as TextHolder).scheduleNext()
            }
            10 -> {
                val service = target as JobInfoSchedulerService
                val parameters =
                    argument as JobParameters
                // Kind 10 reports the job as finished with needsReschedule set to false, so
                // JobScheduler does not retry it.
                service.jobFinished(parameters, false)
            }
            11 -> provideOnce()
            12 -> addOrComplete()
            15 -> {
                val producer = target as ResultProducer
                val completion = argument as ResultCompletion
                try {
                    // Kind 15 settles the completion exactly once: with the value from produce(),
                    // or with the Exception it threw. Throwables that are not Exceptions are not
                    // caught here and leave run().
                    completion.setResult(producer.produce())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            16 -> {
                val preferences = target as PerfPreferences
                val context = argument as Context?
                if (preferences.sharedPreferences == null && context != null)
                    preferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
            }
            17 -> {
                val transport = target as MetricTransport
                val pending = argument as PendingMetric
                // Kind 17 unpacks a pending metric and passes its metric and its state to the
                // transport together.
                transport.log(pending.metric, pending.state)
            }
            18 -> synchronizeOnEach()
            19 -> throw NullPointerException()
            20 -> throw NullPointerException()
            21 -> {
                val job = target as SdkJob
                val request = argument as JobRequest
                val lock = SdkJob.LOCK
                // Kind 21 starts the job only if its state, read under SdkJob.LOCK, is Pending; a
                // job in any other state is left untouched.
                val isPending = synchronized(lock) {
                    job.state == JobState.Pending
                }
                if (isPending) {
                    // First resets the job to a fresh Pending state. It cancels and drops any
                    // start and pending tasks and clears the start time and result, so tasks from
                    // an earlier attempt are cancelled before a new one is scheduled.
                    synchronized(lock) {
                        job.startedAt = 0L
                        job.state = JobState.Pending
                        job.startTask?.cancel()
                        job.startTask = null
                        job.pendingTask?.cancel()
                        job.pendingTask = null
                        job.result = null
                    }
                    // Then records the wall-clock start time and moves the state to Running before
                    // scheduling. A later kind-21 run for the same job that checks afterwards sees
                    // Running and does nothing.
                    synchronized(lock) {
                        job.startedAt = System.currentTimeMillis()
                        job.state = JobState.Running
                    }
                    // The debug line is written outside the lock and reports elapsed seconds since
                    // SDK start and since the job's createdAt.
                    job.logger.debug(
                        "Started at " + job.secondsSinceSdkStart() + " seconds since SDK start and " +
                            Timing.secondsSince(job.createdAt) + " seconds since created"
                    )
                    // Options are applied before the start task is scheduled, so the Start phase
                    // is scheduled after them; request.options must be a JobOptions or the cast
                    // throws.
                    job.applyOptions(request.options as JobOptions)
                    synchronized(lock) {
                        // The task handle is stored under the lock so that a later reset can
                        // cancel it.
                        job.startTask = job.schedule(request, JobPhase.Start)
                    }
                }
            }
            22 -> {
                val handler = target as ThreadExceptionHandler
                val command = argument as Runnable
                try {
                    // Kind 22 runs the command and hands any Throwable, Errors included, to the
                    // handler along with the current thread, instead of letting it leave run().
                    command.run()
                } catch (e: Throwable) {
                    handler.handle(Thread.currentThread(), e)
                }
            }
            23 -> {
                throw NullPointerException()
            }

            24 -> {
                val activity = target as PdfViewerActivity
                val absolutePath = argument as String
                // Kinds 24 and 25 both call e2 with false first. Kind 24 then stores the absolute
                // path in B, and kind 25 passes error.toString() to T2.
                PdfViewerActivity.e2(activity, false)
                activity.B = absolutePath
            }
            25 -> {
                val activity = target as PdfViewerActivity
                val error = argument as Throwable
                PdfViewerActivity.e2(activity, false)
                activity.T2(error.toString())
            }
            26 -> {
                val account = target as AccountLoader
                val runner = argument as TaskRunner
                // Kind 26 does no work on the calling thread beyond building an f_2 with 10,
                // account and runner, and submitting it to the runner's executor.
                runner.getExecutor().execute(androidx.fragment.app.f_2(10, account, runner))
            }
            27 -> {
                val fragment = target as CartFragment
                val campaign =
                    argument as Campaign?
                if (!fragment.isPlacingOrder) {
                    fragment.hideProgress()
                }

                if (campaign != null) {

                    // With a campaign, its layout and the change-promo label are shown before the
                    // promotion type is examined.
                    fragment.binding.main.campaignLayout.visibility = View.VISIBLE
                    fragment.binding.main.promoActionText.text =
                        AppSessionStore.getInstance().translateOrDefault("change_promo", "Change promo")
                    // The type match ignores case, so "Item" counts. An item-type promotion with a
                    // stored promotion menu item removes that item through removeItem. Any other
                    // case, including a null promotion, hides the promo item row instead.
                    if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType()
                            .equals("item", true) && AppSessionStore.getInstance().campaignPromotionMenuItem != null
                    ) {
                        val discountItem: MenuItem = AppSessionStore.getInstance().campaignPromotionMenuItem
                        fragment.removeItem(discountItem)
                    } else {
                        fragment.binding.main.promoItemLayout.visibility = View.GONE
                    }

                    fragment.binding.main.promoLayout.visibility = View.VISIBLE
                    fragment.binding.main.promoName.text = campaign.getAttributes().getName()
                } else {
                    // Without a campaign, the applied-promotion row is hidden only when the
                    // session holds no promotion. The promo item row is additionally hidden only
                    // when there is also no promotion menu item, so a stored menu item alone keeps
                    // that row.
                    if (AppSessionStore.getInstance().getCampaignPromotion() == null) {
                        fragment.binding.main.appliedPromotionLayout.visibility = View.GONE
                        if (AppSessionStore.getInstance().getCampaignPromotionMenuItem() == null) {
                            fragment.binding.main.promoItemLayout.visibility = View.GONE
                        }
                    }

                    // Both paths leave promoLayout visible. This path hides the campaign layout,
                    // shows the show-promos label and clears the promo name.
                    fragment.binding.main.promoLayout.visibility = View.VISIBLE
                    fragment.binding.main.campaignLayout.visibility = View.GONE
                    fragment.binding.main.promoActionText.text =
                        AppSessionStore.getInstance().translateOrDefault("show_promos", "Show promos")
                    fragment.binding.main.promoName.setText("")
                }
            }
            28 -> {
                val menuItem = target as MenuItem
                val fragment = argument as CartFragment
                // Kind 28 binds the promotion menu item row in the cart: image, name,
                // selected-modifier summary, price, edit and action buttons, quantity and notes.
                fragment.binding.main.promoItemLayout.visibility = View.VISIBLE

                var image = menuItem.getAttributes().getImage()
                // The fixed default image URL replaces four kinds of value: null, an empty string,
                // the literal string "null" in any case, and any URL whose lowercase form contains
                // default-image.png. Every other URL is used as given.
                if (image != null && !image.equals("null", true) && image.length != 0) {
                    val lowerCaseImage = image.lowercase(Locale.getDefault())
                    if (lowerCaseImage.contains("default-image.png", false)) {
                        image = "https://cdn.vendor.example/system/default-image.png"
                    }
                } else {
                    image = "https://cdn.vendor.example/system/default-image.png"
                }


                try {
                    // Image loading is skipped when the fragment has no activity. Any exception
                    // while building the request is printed and swallowed, so the rest of the row
                    // is still filled.
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        val request = Glide.with(activity).load(image)
                            .skipMemoryCache(false).diskCacheStrategy(ImageCacheConfig.DEFAULT_STRATEGY)
                            .apply(ImageCallback.defaultOptions())
                        val listener =
                            CartImageListener(fragment, 1)
                        @Suppress("UNCHECKED_CAST")
                        request.listener(listener as RequestListener<Drawable>)
                        val imageView =
                            fragment.binding.main.promoItem.promotionImage as AppCompatImageView
                        request.into(imageView)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }


                (fragment.binding.main.promoItem.promotionName as AppCompatTextView).text =
                    menuItem.getAttributes().getName()

                // The summary is a comma-separated list of Name(quantity) entries. isFirst
                // suppresses the separator before the first entry, so two picks read like A(1),
                // B(2) before number localisation, and no picks give an empty string.
                val builder = StringBuilder()
                var isFirst = true
                var index = 0
                // trueIndex keeps the position of the last selected size and later chooses which
                // combo entry's components are listed. It stays 0 when no size is selected.
                var trueIndex = 0
                // Sizes, drinks and fries are appended in that order. Each keeps only selected
                // items, none applies the store filter, and only the sizes loop updates trueIndex.
                for (item in menuItem.sizes.modifierItems) {
                    val modifierItem = item as ModifierItem
                    if (modifierItem.getAttributes().isSelected) {

                        if (isFirst) {
                            isFirst = false
                        } else {
                            builder.append(", ")
                        }

                        builder.append(
                            modifierItem.getAttributes().getTranslatedName()
                                .getValue(AppHelper.getInstance().getLanguage())
                                .toString() + "(" + FormatPrice.localizeNumber(
                                modifierItem.getAttributes().getQuantity().toString()
                            ) + ")"
                        )

                        // For sizes S, M and L with only M selected, trueIndex becomes 1, so combo
                        // entry 1 is used below; when two sizes are selected, the later one wins.
                        trueIndex = index
                    }
                    index++
                }
                for (item in menuItem.drinks.modifierItems) {
                    val modifierItem = item as ModifierItem
                    if (modifierItem.getAttributes().isSelected) {

                        if (isFirst) {
                            isFirst = false
                        } else {
                            builder.append(", ")
                        }

                        builder.append(
                            modifierItem.getAttributes().getTranslatedName()
                                .getValue(AppHelper.getInstance().getLanguage())
                                .toString() + "(" + FormatPrice.localizeNumber(
                                modifierItem.getAttributes().getQuantity().toString()
                            ) + ")"
                        )

                    }
                }
                for (item in menuItem.fries.modifierItems) {
                    val modifierItem = item as ModifierItem
                    if (modifierItem.getAttributes().isSelected) {

                        if (isFirst) {
                            isFirst = false
                        } else {
                            builder.append(", ")
                        }

                        builder.append(
                            modifierItem.getAttributes().getTranslatedName()
                                .getValue(AppHelper.getInstance().getLanguage())
                                .toString() + "(" + FormatPrice.localizeNumber(
                                modifierItem.getAttributes().getQuantity().toString()
                            ) + ")"
                        )

                    }
                }
                // hasLocation guards the getOrderStore().getId() calls below, so they run only
                // when an order store exists.
                val hasLocation = AppSessionStore.getInstance().getOrderStore() != null
                for (group in menuItem.getModifierGroups()) {
                    val modifierGroup = group as ModifierGroup

                    val visibilityConfig: VisibilityConfig? = modifierGroup.getAttributes().getVisibilityConfig()
                    // A group is skipped when its location ids contain the current store's id, or
                    // when its visibility config's initial value is "hidden" in any case. Because
                    // && binds tighter than ||, the hidden check applies even without a store.
                    if (hasLocation && modifierGroup.getLocationIds().contains(
                            AppSessionStore.getInstance().getOrderStore().getId()
                        ) || visibilityConfig != null && visibilityConfig.getInitialValue() != null &&
                        visibilityConfig.getInitialValue().equals("hidden", true)
                    ) {
                        continue
                    }

                    for (item in modifierGroup.getModifierItems()) {
                        val modifierItem = item as ModifierItem
                        // Each item in a kept group follows the same rule: it is skipped when
                        // listed for the current store or when it is not selected.
                        if (hasLocation && modifierItem.getLocationIds()
                                .contains(AppSessionStore.getInstance().getOrderStore().getId())
                            || !modifierItem.getAttributes().isSelected
                        ) {
                            continue
                        }

                        if (isFirst) {
                            isFirst = false
                        } else {
                            builder.append(", ")
                        }

                        builder.append(
                            modifierItem.getAttributes().getTranslatedName()
                                .getValue(AppHelper.getInstance().getLanguage())
                                .toString() + "(" + FormatPrice.localizeNumber(
                                modifierItem.getAttributes().getQuantity().toString()
                            ) + ")"
                        )
                    }
                }

                // The menu item's own top-level modifier items are filtered by the same store and
                // selection rule.
                for (item in menuItem.getModifierItems()) {
                    val modifierItem = item as ModifierItem
                    if (hasLocation && modifierItem.getLocationIds()
                            .contains(AppSessionStore.getInstance().getOrderStore().getId())
                        || !modifierItem.getAttributes().isSelected
                    ) {
                        continue
                    }

                    if (isFirst) {
                        isFirst = false
                    } else {
                        builder.append(", ")
                    }

                    builder.append(
                        modifierItem.getAttributes().getTranslatedName()
                            .getValue(AppHelper.getInstance().getLanguage())
                            .toString() + "(" + FormatPrice.localizeNumber(
                            modifierItem.getAttributes().getQuantity().toString()
                        ) + ")"
                    )
                }

                // Combo parts are appended last. Any exception in this block is printed, and every
                // entry appended before it stays in the summary.
                try {
                    if (menuItem.isCombo) {
                        for (components in menuItem.combo.get(trueIndex).components) {
                            for (componentItem in (components as MenuItemComponents).items) {
                                val item = componentItem as ComponentModifierItem
                                if (item.selected) {
                                    // Selected components are listed with a fixed quantity of 1
                                    // unless the item is sandwich-only. Their selected nested
                                    // modifiers are listed in either case.
                                    if (!menuItem.isSandwichOnly) {

                                        if (isFirst) {
                                            isFirst = false
                                        } else {
                                            builder.append(", ")
                                        }

                                        val language = AppHelper.getInstance().getLanguage()
                                        val name: Translated = item.name
                                        builder.append(
                                            name.getValue(language) + "(" +
                                                FormatPrice.localizeNumber("1") + ")"
                                        )

                                    }
                                    if (!item.modifierGroups.isEmpty()) {
                                        for (group in item.modifierGroups) {
                                            val modifierGroup = group as ModifierGroup
                                            val size = modifierGroup.getModifierItems().size
                                            // The loop bound is read once, while
                                            // getModifierItems() is fetched again for each indexed
                                            // access inside the loop.
                                            for (i in 0 until size) {
                                                if ((modifierGroup.getModifierItems()[i] as ModifierItem)
                                                        .getAttributes().isSelected
                                                ) {

                                                    if (isFirst) {
                                                        isFirst = false
                                                    } else {
                                                        builder.append(", ")
                                                    }

                                                    builder.append(
                                                        (modifierGroup.getModifierItems()[i] as ModifierItem)
                                                            .getAttributes().getTranslatedName()
                                                            .getValue(AppHelper.getInstance().getLanguage()) +
                                                            "(" + FormatPrice.localizeNumber(
                                                            (modifierGroup.getModifierItems()[i] as ModifierItem)
                                                                .getAttributes().getQuantity().toString()
                                                        ) + ")"
                                                    )

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val text = builder.toString()
                // An empty summary hides the modifiers line rather than showing a blank one.
                if (text.length > 0) {
                    (fragment.binding.main.promoItem.promotionModifiers as AppCompatTextView).text =
                        builder.toString()

                    (fragment.binding.main.promoItem.promotionModifiers as AppCompatTextView).visibility =
                        View.VISIBLE
                } else {
                    (fragment.binding.main.promoItem.promotionModifiers as AppCompatTextView).visibility =
                        View.GONE
                }

                if (AppSessionStore.getInstance().getOrderStore() != null) {
                    AppSessionStore.getInstance().getOrderStore().getId()
                }
                // The presenter's price, computed with -1 as the first argument, is multiplied by
                // the item quantity; for example, 4.5 with quantity 2 formats 9.0. A price at or
                // below zero shows the translated free label instead.
                val itemPrice = (fragment.cartPresenter as CartPresenter).calculateItemPrice(-1, menuItem)
                if (itemPrice > 0.0) {

                    (fragment.binding.main.promoItem.promotionPrice as AppCompatTextView).text =
                        PriceFormatter.format(
                            itemPrice * menuItem.getAttributes().getQuantity(),
                            true
                        )

                } else {

                    (fragment.binding.main.promoItem.promotionPrice as AppCompatTextView).text =
                        AppSessionStore.getInstance().translate("free_caps")
                }

                // Items that must be customised, or that are combos, get a visible edit button
                // wired to CartActionListener with selector 11; all others hide it.
                if (menuItem.isMustBeCustomized || menuItem.isCombo) {

                    val fab = fragment.binding.main.promoItem.promotionEdit as FloatingActionButton

                    fab.visibility = View.VISIBLE
                    val editListener =
                        CartActionListener(fragment, 11)
                    fab.setOnClickListener(editListener)
                } else {

                    (fragment.binding.main.promoItem.promotionEdit as FloatingActionButton).visibility =
                        View.GONE
                }

                // The action button gets a new selector-12 listener on every bind, which replaces
                // any earlier click listener on that button.
                val buttonListener = CartActionListener(fragment, 12)
                (fragment.binding.main.promoItem.promotionButton as AppCompatImageButton)
                    .setOnClickListener(buttonListener)

                (fragment.binding.main.promoItem.promotionQuantity as AppCompatTextView).text =
                    FormatPrice.localizeNumber(menuItem.getAttributes().getQuantity().toString())

                // The notes layout appears only when the app settings enable cart item notes.
                if (!AppSessionStore.getInstance().getAppSettings().isCartItemsNotesEnabled) {

                    (fragment.binding.main.promoItem.promotionNotesLayout as LinearLayout).visibility =
                        View.GONE
                } else {

                    (fragment.binding.main.promoItem.promotionNotesLayout as LinearLayout).visibility =
                        View.VISIBLE

                    val notesView = fragment.binding.main.promoItem.promotionNotes
                    // The watcher this class added on the previous bind is removed before setText.
                    // Restoring the stored notes therefore does not trigger it, and rebinding
                    // never stacks a second watcher from here.
                    notesWatchers.remove(notesView)?.let { notesView.removeTextChangedListener(it) }

                    fragment.binding.main.promoItem.promotionNotes.setText(
                        menuItem.getAttributes().getNotes()
                    )

                    // A new CartTextWatcher for this menu item, with selector 0, is attached only
                    // after the text is set, and it is remembered for the next rebind.
                    val notesWatcher = CartTextWatcher(
                        menuItem,
                        0
                    )
                    notesView.addTextChangedListener(notesWatcher)
                    notesWatchers[notesView] = notesWatcher
                }
            }
            else -> {
                // The fallback branch runs UI action 14 when the fragment's activity is a
                // MainActivity and action 15 when it is a NavigationActivity. It then vibrates and
                // shows the added-to-cart toast on baseActivity.
                val fragment = target as FavoritesFragment
                val baseActivity = argument as BaseActivity
                // The activity is read and null-checked separately for each action, so a detached
                // fragment skips both UI actions but still vibrates and shows the toast.
                val activity1 = fragment.activity
                if (activity1 != null) {
                    val mainActivity = if (activity1 !is MainActivity) null else activity1
                    val mainAction = UiActionLambda(14)
                    if (mainActivity != null) {
                        mainAction.invoke(mainActivity)
                    }
                }

                val activity2 = fragment.activity
                if (activity2 != null) {
                    val navigationActivity = if (activity2 !is NavigationActivity) null else activity2
                    val navigationAction = UiActionLambda(15)
                    if (navigationActivity != null) {
                        navigationAction.invoke(navigationActivity)
                    }
                }

                val vibrator = baseActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // A 500 ms pulse.
                vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                // The toast text is the session's translation for favorite_added_to_cart, shown
                // for the short duration.
                Toast.makeText(baseActivity,
                    AppSessionStore.getInstance().translate("favorite_added_to_cart"), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Kind 0 casts argument to Priority and registers it with the activity through
     * addObserverForBackInvoker.
     */
    private fun registerBackInvoker() {
        val activity = target as ComponentActivity
        val dispatcher = argument as Priority
        activity.addObserverForBackInvoker(dispatcher)
    }

    /**
     * Kind 1 runs the command and calls scheduleNext in a finally block, so the holder advances
     * even when the command throws; the exception then continues out of run().
     */
    private fun runAndRelease() {
        val executor = target as TextHolder
        val command = argument as Runnable

        try {
            command.run()
        } finally {
            executor.scheduleNext()
        }
    }

    /**
     * Kind 8 walks the tracker's observer map and casts each key to Observer; a key of any other
     * type throws ClassCastException.
     */
    private fun notifyTableObservers() {
        val client = target as RoomTracker
        val tables = argument as Array<String>
        val tracker = client.tracker
        val tableNames = Arrays.copyOf(tables, tables.size)

        // Holding observerMap's monitor keeps other code that synchronizes on the map from
        // changing it during the walk.
        synchronized(tracker.observerMap) {
            val iterator = tracker.observerMap.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                // Observers are only visited here; none of them is notified.
                entry.key as Observer
            }
        }
    }

    /**
     * Kind 11 installs the provider once. A delegate other than EMPTY means an earlier call
     * already ran, so this call throws IllegalStateException.
     */
    private fun provideOnce() {
        val holder = target as OptionalValueProvider<Any>
        val provider = argument as ValueProvider<Any>
        if (holder.delegate != OptionalValueProvider.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        } else {
            val handler: ProviderHandler<Any>
            // The handler is taken and cleared, and the delegate set, under the holder's monitor.
            // The handler is then called with the provider outside that monitor, so its callback
            // does not run while the lock is held.
            synchronized(holder) {
                handler = holder.handler as ProviderHandler<Any>
                holder.handler = null
                holder.delegate = provider
            }

            handler.handle(provider)
        }
    }

    /**
     * Kind 12 queues the provider in providers while values is null. Once values exists, the
     * provider is resolved at once through get() and its value is added. Holding the set's monitor
     * keeps the null check and the add together.
     */
    private fun addOrComplete() {
        val lazySet = target as LazyProviderSet<Any>
        val provider = argument as ValueProvider<Any>
        synchronized(lazySet) {
            if (lazySet.values == null) {
                (lazySet.providers as MutableSet<Any>).add(provider)
            } else {
                (lazySet.values as MutableSet<Any>).add(provider.get())
            }
        }
    }

    /**
     * Kind 18 acquires and releases each element's monitor in list order with an empty body, so it
     * waits for each lock to be free in turn; a null element throws NullPointerException at the !!
     * operator.
     */
    private fun synchronizeOnEach() {
        val iterator = (target as List<*>).iterator()
        while (iterator.hasNext()) {
            synchronized(iterator.next()!!) {}
        }
    }

    private companion object {
        /**
         * The map is keyed weakly by the notes view, so a discarded view and its watcher can be
         * collected. It holds the watcher added in kind 28 so that the next bind of the same view
         * can remove it.
         */
        private val notesWatchers = WeakHashMap<View, TextWatcher>()
    }

}
