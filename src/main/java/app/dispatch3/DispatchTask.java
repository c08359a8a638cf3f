/*
 * Packs one deferred action and up to three captured objects into a single Runnable, so the action
 * can be handed to a Handler, an executor or a view listener. The constructor stores an integer
 * kind together with target, first and second references. run() switches on the kind, casts the
 * three references to the types that kind expects and performs the action. The kinds cover emoji
 * font loader setup, fragment transition bookkeeping, intent handling with task completion,
 * performance event sending, experiment assignment logging, cart, favorites, ratings, menu and
 * store-selection screen updates, guarded navigation to a menu item, image prefetch, auth state
 * polling and delivery of Retrofit call outcomes. Each caller must pair a kind with objects of
 * matching types, otherwise the casts throw ClassCastException.
 */
package app.dispatch3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.k2_2;
import androidx.fragment.app.m2_2;
import androidx.fragment.app.y1_2;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import perfsession.SessionManager;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import app.account.action.ListAction;
import ui.adapters.StoreAdapter;
import analytics.AnalyticsHolder;
import analyticsapi.AnalyticsLogger;
import analyticsapi.AnalyticsProvider;
import anim.AnimationResources;
import armconfig.ArmConfig;
import app.binding.DashboardBinding;
import app.binding.ScreenBinding2;
import databinding.FragmentCartBinding;
import databinding.FragmentOrderTypeBinding;
import cart.UiActionLambda;
import app.checkout2.ResponseCallback;
import app.checks.NullChecks;
import config.AppConstants;
import connection.AuthState;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.transport.ConnectionManager;
import app.elvetro.menu.MenuCategoryAdapter;
import app.dispatch.DispatchLambda;
import logging.ErrorLogger;
import experiments.ExperimentAssigner;
import upload.UploadJobHost;
import app.home.ActionPopularNowToMenuItem;
import app.home.MenuConstants;
import app.home.MenuConstants2;
import app.home.MenuOrderTypeHandler;
import app.home.MenuTabListener;
import app.home.NewMenuFragmentTask;
import kq.ExecutorCallbackCall;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import imaging.ImageCallback;
import com.google.firebase.messaging.EnhancedIntentService;
import ui.layout.OnLayoutOnce;
import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;
import app.logging.Logger2;
import io.ably.lib.util.Log;
import app.main.menu.ActivityMessage;
import app.main.menu.MainDismissListener;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import perfevents.EventSender;
import app.perf.PerfLogger;
import perfmodel.ApplicationDetails;
import perfmodel.DeviceInfo;
import perfmodel.EventMessage;
import perfmodel.EventMessageBuilder;
import perfmodel.EventOptions;
import perfmodel.SessionInfo;
import perfsession.SessionCallback;
import formatting.PriceFormatter;
import processing.ListProcessor;
import com.google.firebase.inject.Provider;
import app.cart.AppSessionStore;
import text.StringUtils;
import subscriptions.Subscriber;
import subscriptions.Subscription;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.support.SdkHelper;
import translation.Translations;
import app.typeref.ViewFinder;

import io.ably.lib.rest.Auth;
import io.ably.lib.types.ErrorInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * All four fields are final and set once, so an instance always repeats the same action with the
 * same objects; posting it twice runs the action twice.
 */
public final class DispatchTask implements Runnable {

    /**
     * Chooses the branch in run(): values 0 to 27 have their own case, and any other value,
     * negative or larger, runs the default branch that reports a failed call.
     */
    public final int taskType;

    /**
     * Second captured object, whose type depends on taskType; for example it is an Intent for kind
     * 4, a coupon code String for kind 12 and a pickup store list for kind 24.
     */
    public final Object first;

    /**
     * Main object the branch works on, usually a fragment, activity, presenter or sender whose
     * state is read or changed; for kinds 1 and 14 it is a list instead.
     */
    public final Object target;

    /**
     * Third captured object; kinds that never read it, such as kind 10, can be given null.
     */
    public final Object second;

    /**
     * Arguments are stored without checks, so a wrong type or a null only surfaces when run()
     * casts or uses them; note that target comes before first in the parameter list.
     */
    public DispatchTask(int type, Object target, Object first, Object second) {
        this.taskType = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs on whichever thread calls it and does no thread switching of its own, apart from the
     * main-looper posts in kinds 15, 16 and 21.
     */
    @Override
    public void run() {

        switch (taskType) {
            case 0 : {
                final UploadJobHost host = (UploadJobHost) target;
                final PriceFormatter loaderCallback = (PriceFormatter) first;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) second;
                // getClass() is called only for its effect: it throws NullPointerException at once
                // when host is null, before any font work begins.
                host.getClass();
                try {
                    // A null config means no emoji font provider was found; the exception thrown
                    // here is caught below, so it is reported to the callback instead of escaping
                    // run().
                    EmojiFontConfig fontConfig = EmojiFontConfig.create(host.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    LoaderConfig loaderConfig = fontConfig.loader;
                    // The executor is assigned while holding the loader's lock, so any code that
                    // reads it under the same lock sees the new value.
                    synchronized (loaderConfig.lock) {
                        loaderConfig.executor = executor;
                    }
                    // Loading is started with a wrapper built from the callback and the executor,
                    // which lets the outcome reach loaderCallback on that executor.
                    fontConfig.loader.init(new IntegerCode(loaderCallback, executor));
                } catch (Throwable e) {
                    loaderCallback.reportError(e);
                    executor.shutdown();
                }
                break;
            }
            case 1 : {
                List<k2_2> awaitingContainerChanges = (List) target;
                k2_2 operation = (k2_2) first;
                final androidx.fragment.app.m_2 controller = (androidx.fragment.app.m_2) second;
                // Each captured value is null-checked under its captured name; later branches
                // repeat the same pattern before they touch their objects.
                NullChecks.checkParam(awaitingContainerChanges, "$awaitingContainerChanges");
                NullChecks.checkParam(operation, "$operation");
                NullChecks.checkParam(controller, "this$0");

                // The contains check makes the removal happen at most once: if another path
                // already took the operation out of the awaiting list, this run does nothing and m
                // is not called.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    androidx.fragment.app.m_2.m(operation);
                }
                break;
            }
            case 2 : {
                y1_2 impl = (y1_2) target;
                View container = (View) first;
                Rect lastInEpicenterRect = (Rect) second;
                NullChecks.checkParam(impl, "$impl");
                NullChecks.checkParam(lastInEpicenterRect, "$lastInEpicenterRect");

                // Only impl and the rect are null-checked here; container is passed to y1_2.g
                // without a check.
                y1_2.g(container, lastInEpicenterRect);

                break;
            }
            case 3 : {
                final m2_2 controller = (androidx.fragment.app.m_2) target;
                final View view = (View) first;
                final androidx.fragment.app.i_2 animationInfo = (androidx.fragment.app.h_2) second;
                NullChecks.checkParam(controller, "this$0");
                NullChecks.checkParam(animationInfo, "$animationInfo");

                // The two calls run in this order, the transition end for view first and the
                // animationInfo call second.
                controller.a.endViewTransition(view);
                animationInfo.a();
                break;
            }
            case 4 : {
                final EnhancedIntentService handler = (EnhancedIntentService) target;
                final Intent intent = (Intent) first;
                final TaskCompletionSource completion = (TaskCompletionSource) second;
                handler.getClass();

                try {
                    // setResult sits in the finally block, so the TaskCompletionSource completes
                    // with null even when handleIntent throws; the exception still leaves run()
                    // after that.
                    handler.handleIntent(intent);
                } finally {
                    completion.setResult(null);
                }
                break;
            }
            case 5 : {
                SessionManager.b((SessionManager) target, (Context) first, (SessionCallback) second);
                break;
            }
            case 6 : {
                final EventSender sender = (EventSender) target;
                final SessionInfo sessionInfo = (SessionInfo) first;
                final EventOptions options = (EventOptions) second;

                // Reading the static LOGGER field makes sure EventSender's class is initialised
                // before the sender is used; the value itself is not needed here.
                final PerfLogger unused = EventSender.LOGGER;
                sender.getClass();
                // Kinds 6, 7 and 8 share this shape and differ only in which part of the message
                // is filled: session info, device info or application details. Each one builds a
                // fresh message and sends it with the given options.
                final EventMessageBuilder builder = EventMessage.newBuilder();
                // Clearing the new builder first means the message starts empty before the one
                // setter below fills it.
                builder.clear();
                EventMessage.setSession((EventMessage) builder.message, sessionInfo);
                sender.send(builder, options);
                break;
            }
            case 7 : {
                final EventSender sender = (EventSender) target;
                final DeviceInfo deviceInfo = (DeviceInfo) first;
                final EventOptions options = (EventOptions) second;

                final PerfLogger unused = EventSender.LOGGER;
                sender.getClass();
                final EventMessageBuilder builder = EventMessage.newBuilder();
                builder.clear();
                // Same flow as kind 6, with device info placed in the message instead of the
                // session.
                EventMessage.setDevice((EventMessage) builder.message, deviceInfo);
                sender.send(builder, options);
                break;
            }
            case 8 : {
                final EventSender sender = (EventSender) target;
                final ApplicationDetails applicationDetails = (ApplicationDetails) first;
                final EventOptions options = (EventOptions) second;

                final PerfLogger unused = EventSender.LOGGER;
                sender.getClass();
                final EventMessageBuilder builder = EventMessage.newBuilder();
                builder.clear();
                // Same flow as kind 6, with application details placed in the message instead of
                // the session.
                EventMessage.setApplication((EventMessage) builder.message, applicationDetails);
                sender.send(builder, options);
                break;
            }
            case 9 : {
                final ExperimentAssigner assigner = (ExperimentAssigner) target;
                final String armKey = (String) first;
                final ArmConfig armConfig = (ArmConfig) second;
                // assignmentStore carries both the provider for analytics (second) and the map of
                // choices already reported per arm key (third); that map is also the lock object
                // below.
                final ExperimentAssigner.AssignmentStore assignmentStore = assigner.assignmentStore;

                // A null provider means there is nowhere to log, so the assignment is dropped
                // without being recorded in the map and can still be reported by a later run.
                final AnalyticsProvider analyticsProvider = (AnalyticsProvider) ((Provider) assignmentStore.second).get();
                if (analyticsProvider == null) {
                    return;
                }

                final JSONObject configJson = armConfig.choices;
                // Every early return from here on leaves the map untouched, so a later run with
                // complete data can still report this arm.
                if (configJson.length() < 1) {
                    return;
                }

                final JSONObject valuesJson = armConfig.values;
                if (valuesJson.length() < 1) {
                    return;
                }

                // choices maps each arm key to an object holding choiceId, personalizationId,
                // armIndex and group, while values maps the same key to the arm's value.
                final JSONObject armJson = configJson.optJSONObject(armKey);
                if (armJson == null) {
                    return;
                }

                // optString yields an empty string when choiceId is absent, and that is handled
                // the same as having no choice at all.
                final String choiceId = armJson.optString("choiceId");
                if (choiceId.isEmpty()) {
                    return;
                }

                // Each arm is reported only once per choice
                synchronized (assignmentStore.third) {
                    // The check and the put happen inside one synchronized block, so two runs
                    // can't both pass it for the same choice. Example: a first run for key k with
                    // choice c stores k to c and logs; a second run with c returns here; a later
                    // run with choice d overwrites the entry and logs again.
                    if (choiceId.equals(((Map) assignmentStore.third).get(armKey))) {
                        return;
                    }
                    ((Map) assignmentStore.third).put(armKey, choiceId);
                }

                // Missing string fields become empty strings and a missing armIndex becomes -1, so
                // the event always carries all five parameters.
                final Bundle bundle = Translations.bundleOf("arm_key", armKey);
                bundle.putString("arm_value", valuesJson.optString(armKey));
                bundle.putString("personalization_id", armJson.optString("personalizationId"));
                bundle.putInt("arm_index", armJson.optInt("armIndex", -1));
                bundle.putString("group", armJson.optString("group"));
                final AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsProvider;
                // Two events are logged under the same origin: the full assignment first, then a
                // short event that carries only the choice id.
                analyticsLogger.logEvent("fp", "personalization_assignment", bundle);

                final Bundle confirmBundle = new Bundle();
                confirmBundle.putString("_fpid", choiceId);
                analyticsLogger.logEvent("fp", "_fpc", confirmBundle);
                break;
            }
            case 10 : {
                ListProcessor processor = (ListProcessor) target;
                List items = (List) first;

                processor.getClass();
                Iterator iterator = items.iterator();
                if (iterator.hasNext()) {
                    AlertDialog$Builder$$ExternalSyntheticThrowCCEIfNotNull0.m(iterator.next());
                    throw null;
                }
                break;
            }
            case 11 : {
                Logger2 logger2 = (Logger2) target;
                List subscriptions = (List) first;
                ListAction action = (ListAction) second;

                logger2.getClass();
                // Every subscription is visited in list order and the same action is handed to
                // each of its subscribers; subscriptions without subscribers are skipped.
                Iterator subscriptionIt = subscriptions.iterator();
                Subscription subscription = null;
                while (subscriptionIt.hasNext()) {
                    subscription = (Subscription) subscriptionIt.next();
                    subscription.getClass();
                    // Subscribers are fetched for each subscription inside the loop, so each
                    // delivery uses the subscribers returned at that moment.
                    final ArrayList subscribers = ErrorLogger.fetchSubscribers(subscription);
                    if (subscribers.isEmpty()) {
                        continue;
                    }
                    for (Subscriber subscriber : (ArrayList<Subscriber>) subscribers) {
                        subscriber.onResult(action);
                    }
                }
                break;
            }
            case 12 : {
                final CartFragment fragment = (CartFragment) target;
                final String couponCode = (String) first;
                final String description = (String) second;
                final int initialState = CartFragment.INITIAL_STATE;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(couponCode, "$couponCode");
                NullChecks.checkParam(description, "$description");

                // When the host is a BaseActivity it is passed to runOn with UiActionLambda kind
                // 6; any other host becomes null, so the cast never throws. A detached fragment
                // skips this step.
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AnimationResources.runOn((BaseActivity) (!(activity instanceof BaseActivity) ? null : activity),
                            new UiActionLambda(6));
                }

                // binding is re-read and checked before every single use; if it is null, the view
                // updates stop at throwUninitialized.
                FragmentCartBinding viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The applied coupon takes the place of the input: the code is written into the
                // input, which is then disabled and hidden, and it appears again as the
                // applied-coupon text together with its description.
                viewBinding.container.couponInput.setText(couponCode);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                viewBinding.container.couponInput.setEnabled(false);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                viewBinding.container.couponInput.setVisibility(View.GONE);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                viewBinding.container.appliedCouponText.setVisibility(View.VISIBLE);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                viewBinding.container.appliedCouponText.setText(couponCode);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                viewBinding.container.couponDescription.setText(description);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The coupon container is made visible only after its code and description text
                // have been filled.
                viewBinding.container.couponContainer.setVisibility(View.VISIBLE);
                viewBinding = fragment.binding;
                if (viewBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The remove button's label is set from the "remove" translation key, with
                // "Remove" passed as its English text.
                Translations.setTranslatedText("remove", "Remove", viewBinding.container.removeCouponButton);
                break;
            }
            case 13 : {
                BaseActivity baseActivity = (BaseActivity) target;
                final FavoritesFragment fragment = (FavoritesFragment) first;
                final String error = (String) second;
                final int defaultValue = FavoritesFragment.DEFAULT_VALUE;
                NullChecks.checkParam(baseActivity, "$baseActivity");
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(error, "$error");

                // Dialogs are dismissed first, then the header and the shimmer placeholder are
                // hidden, and last the error is shown in an alert with an empty title.
                baseActivity.dismissDialogs();
                ScreenBinding2 screenBinding2 = fragment.binding;
                if (screenBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                screenBinding2.headerView.setVisibility(View.GONE);
                screenBinding2 = fragment.binding;
                if (screenBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((ShimmerFrameLayout) screenBinding2.iconView).setVisibility(View.GONE);
                baseActivity.showAlertDialog("", error);
                break;
            }
            case 14 : {
                final List ratings = (List) target;
                final MainActivity activity = (MainActivity) first;
                final String ratingId = (String) second;

                NullChecks.checkParam(ratings, "$ratings");
                NullChecks.checkParam(activity, "this$0");
                NullChecks.checkParam(ratingId, "$id");

                try {
                    // A new sheet is built on every run; its ratings list is cleared and refilled,
                    // so it holds exactly the captured ratings and the id is kept in the callback
                    // message.
                    ActivityMessage message = new ActivityMessage(activity, ratingId);
                    RatingsBottomSheetDialogFragment sheetFragment = new RatingsBottomSheetDialogFragment();
                    // The callback is set before show, so the sheet already has it when the
                    // fragment manager attaches it.
                    sheetFragment.callback = message;
                    ArrayList sheetRatings = sheetFragment.ratings;
                    sheetRatings.clear();
                    sheetRatings.addAll(ratings);
                    // The sheet is shown through the support fragment manager under a fixed tag.
                    sheetFragment.show(activity.getSupportFragmentManager(), "RatingsBottomSheetDialogFragment");
                    // When getDialog returns null at this point, no dismiss listener is attached.
                    Dialog sheetDialog = sheetFragment.getDialog();
                    if (sheetDialog != null) {
                        sheetDialog.setOnDismissListener(new MainDismissListener());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15 : {
                final BaseActivity baseActivity = (BaseActivity) target;
                final NewMenuFragment fragment = (NewMenuFragment) first;
                final List<? extends MenuCategory> menuCategories = (List) second;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(menuCategories, "$menuCategories");

                // Dialogs are dismissed before the tabs and the adapter are rebuilt from the new
                // categories.
                baseActivity.dismissDialogs();
                // currentMenuCategories is the fragment's own list and holds the categories from
                // the previous load; it is compared with the new list further down.
                ArrayList previousMenuCategories = fragment.currentMenuCategories;

                // With a toolbar and no earlier categories, the list is seeded with the new ones.
                // The size comparison below then matches, and the saved scroll position is used.
                if (fragment.hasToolbar && previousMenuCategories.isEmpty()) {
                    previousMenuCategories.addAll(menuCategories);
                }

                try {
                    // Tabs are rebuilt only while the fragment is attached to an activity; the tab
                    // views list and the TabLayout are emptied first, so no tab from the previous
                    // menu remains.
                    if (fragment.getActivity() != null) {
                        ArrayList tabCategoryViews = fragment.tabCategoryViews;
                        tabCategoryViews.clear();

                        DashboardBinding dashboard = fragment.binding;
                        if (dashboard == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        dashboard.tabsLayout.removeAllTabs();

                        int index = 0;
                        // index counts categories; the negative check only trips if the count
                        // wraps past Integer.MAX_VALUE.
                        for (Object categoryObj : menuCategories) {
                            if (index < 0) {
                                PriceFormatter.throwIndexOverflow();
                                throw null;
                            }
                            MenuCategory category = (MenuCategory) categoryObj;
                            // The returned pair holds the tab's custom view as its first value and
                            // the CardView stored at the same index in tabCategoryViews as its
                            // second; the category at the selected position is built in its
                            // selected state.
                            kotlin.Pair viewHolder = fragment.createCategoryTab(index, category, index == fragment.getSelectedMenuCategoryPosition());
                            tabCategoryViews.add(index, (CardView) viewHolder.getSecond());

                            DashboardBinding binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TabLayout.Tab tab = binding.tabsLayout.newTab();
                            tab.setCustomView((View) viewHolder.getFirst());
                            DashboardBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TabLayout tabLayout = binding2.tabsLayout;
                            // Only the first tab added is selected, since getTabCount() is 0 only
                            // for that one.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                            index++;
                        }
                    }

                    // The tab listener is attached even when the fragment has no activity
                    DashboardBinding binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    MenuTabListener tabListener = new MenuTabListener(fragment);
                    binding.tabsLayout.addOnTabSelectedListener(tabListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Object adapterValue = fragment.getMenuAdapterDelegate();
                MenuCategoryAdapter menuAdapter = (MenuCategoryAdapter) adapterValue;
                Collection categoryCollection = (Collection) menuCategories;
                // The adapter gets a new array of the categories. Its nested adapters are cleared
                // so none built for the old categories survive, and then the whole list is
                // redrawn.
                MenuCategory[] catArray = (MenuCategory[]) categoryCollection.toArray(new MenuCategory[0]);
                menuAdapter.getClass();
                NullChecks.checkParam(catArray, "menuCategories");
                menuAdapter.nestedAdapters.clear();
                menuAdapter.categories = catArray;
                menuAdapter.notifyDataSetChanged();

                // Equal sizes are taken as the same menu, so the last category position is
                // restored and its id kept for matching. Example: 5 previous and 5 new categories
                // with lastCategoryPosition 2 give scrollPosition 2 and currentSearchText set to
                // the id of previous entry 2; a position of -1 clears the text.
                if (previousMenuCategories.size() == menuCategories.size()) {
                    fragment.scrollPosition = fragment.lastCategoryPosition;
                    if (fragment.scrollPosition >= 0 && fragment.scrollPosition < previousMenuCategories.size()) {
                        String catId = ((MenuCategory) previousMenuCategories.get(fragment.scrollPosition)).getId();
                        NullChecks.checkExpression(catId, "previousMenuCategories[oldPosition].id");
                        fragment.currentSearchText = catId;
                        NullChecks.checkExpression(((MenuCategory) previousMenuCategories.get(fragment.scrollPosition)).getName("en-us"),
                                "previousMenuCategories[o\u2026osition].getName(\"en-us\")");
                    } else {
                        fragment.currentSearchText = "";
                    }
                } else {
                    // A different size replaces the remembered categories with the new list and
                    // leaves currentSearchText as it was.
                    previousMenuCategories.clear();
                    previousMenuCategories.addAll(categoryCollection);
                }

                for (MenuCategory category : menuCategories) {
                    if (NullChecks.equalsValue(category.getId(), fragment.currentSearchText)) {
                        menuCategories.indexOf(category);
                        break;
                    }
                }

                // A category queued under the SliderMenuCategory preference is selected through
                // the presenter and then saved back as empty, so it is applied only once.
                String pendingCategory = AppSessionStore.getInstance().preferences.getString("SliderMenuCategory", "");
                NullChecks.checkExpression(pendingCategory, "getInstance().sliderMenuCategory");
                if (pendingCategory.length() > 0) {
                    MenuContract presenter = fragment.menuPresenter;
                    if (presenter == null) {
                        NullChecks.throwUninitialized("menuPresenter");
                        throw null;
                    }
                    String catId = AppSessionStore.getInstance().preferences.getString("SliderMenuCategory", "");
                    ((MenuPresenter) presenter).selectCategoryById(catId);
                    Translations.saveString(AppSessionStore.getInstance().preferences, "SliderMenuCategory", "");
                }

                // runOn gets a MenuOrderTypeHandler of kind 2, or null when the host is not a
                // BaseActivity.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AnimationResources.runOn((BaseActivity) (!(activity instanceof BaseActivity) ? null : activity),
                            new MenuOrderTypeHandler(fragment, 2));
                }

                // Both flags are reset once the new menu has been applied to the tabs and the
                // adapter.
                fragment.menuChanged = false;
                fragment.forceRefresh = false;

                Looper mainLooper = Looper.getMainLooper();
                // NewMenuFragmentTask kind 7 runs on the main thread 100 ms later; the error path
                // in kind 16 posts the same task.
                new Handler(mainLooper).postDelayed(new NewMenuFragmentTask(fragment, 7), 100L);

                // Deep-link state lives in static AppConstants fields. With no link, a pending
                // searchQuery is applied as a slider id and then emptied. A link containing
                // "categories" selects a slider by its label, and one containing "items" opens a
                // menu item by its label; both then clear the stored link.
                String deepLinkType = AppConstants.lastCardType;
                NullChecks.checkExpression(deepLinkType, "sDeepLink");
                if (deepLinkType.length() == 0) {
                    if (!NullChecks.equalsValue(fragment.searchQuery, "")) {
                        fragment.onSliderIdChanged(fragment.searchQuery);
                        fragment.searchQuery = "";
                    }
                } else {
                    String deepLinkType2 = AppConstants.lastCardType;
                    NullChecks.checkExpression(deepLinkType2, "sDeepLink");
                    if (StringUtils.contains(deepLinkType2, "categories")) {
                        String deepLinkId = AppConstants.lastCardLabel;
                        NullChecks.checkExpression(deepLinkId, "sDeepLinkId");
                        fragment.onSliderIdChanged(deepLinkId);
                    } else {
                        String deepLinkType3 = AppConstants.lastCardType;
                        NullChecks.checkExpression(deepLinkType3, "sDeepLink");
                        if (!StringUtils.contains(deepLinkType3, "items")) {
                            // This break leaves the whole switch and skips the reset below, so a
                            // link type other than categories or items stays stored in
                            // AppConstants.
                            break;
                        }
                        String deepLinkId = AppConstants.lastCardLabel;
                        NullChecks.checkExpression(deepLinkId, "sDeepLinkId");
                        fragment.onMenuItemIdChanged(deepLinkId);
                    }
                    AppConstants.lastCardType = "";
                    AppConstants.lastCardLabel = "";
                }
                break;
            }
            case 16 : {
                final NewMenuFragment fragment = (NewMenuFragment) target;
                final BaseActivity baseActivity = (BaseActivity) first;
                final String error = (String) second;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(error, "$error");

                // The error path posts the same delayed NewMenuFragmentTask as a successful load,
                // then dismisses dialogs and shows the error under an empty title.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new NewMenuFragmentTask(fragment, 7), 100L);
                baseActivity.dismissDialogs();
                baseActivity.showAlertDialog("", error);
                break;
            }
            case 17 : {
                final NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
                final MainActivity activity = (MainActivity) first;
                final String error = (String) second;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(error, "$error");

                // The fragment's loading state and any dialogs are cleared before the error alert,
                // which has an empty title.
                fragment.hideLoadingState();
                activity.dismissDialogs();
                activity.showAlertDialog("", error);
                break;
            }
            case 18 : {
                final NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) target;
                final String categoryId = (String) first;
                final String menuItemId = (String) second;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(categoryId, "$categoryId");
                NullChecks.checkParam(menuItemId, "$menuItemId");

                // The view_item event is tracked before any navigation check, so it is logged even
                // when navigation is skipped below.
                SdkHelper.trackEvent("view_item");
                androidx.navigation.NavController navController = ViewFinder.findNavController(fragment);
                final int defaultValue = MenuConstants.DEFAULT_VALUE;
                if (navController == null) {
                    break;
                }

                // Each check below leaves without navigating: no controller, no current
                // destination, no action_home_to_menu_item action from it, a null or 0 destination
                // id, or a destination missing from the graph.
                NavDestination graph = navController.getCurrentDestination();
                if (graph == null) {
                    break;
                }

                androidx.navigation.NavAction action = graph.getAction(R.id.action_home_to_menu_item);
                if (action == null) {
                    break;
                }

                // Navigate only when the action's destination exists in the graph
                Integer destId = action.getDestinationId();
                if ((destId != null ? destId : 0) == 0) {
                    break;
                }

                // A current destination that is itself a NavGraph is searched directly; otherwise
                // its parent graph is searched for the action's destination.
                NavGraph graphRoot = graph instanceof NavGraph ? (NavGraph) graph : graph.getParent();
                if (graphRoot == null || graphRoot.findNode(destId) == null) {
                    break;
                }

                // The bundle passes both ids, -1 as cart_menu_item_position and false for the
                // three flags; kinds 19 and 20 pass the same values through
                // ActionPopularNowToMenuItem.
                final Bundle bundle = new Bundle();
                bundle.putString("menu_category_id", categoryId);
                bundle.putString("menu_item_id", menuItemId);
                bundle.putInt("cart_menu_item_position", -1);
                bundle.putBoolean("is_promo", false);
                bundle.putBoolean("is_edit", false);
                bundle.putBoolean("from_upsell", false);
                navController.navigate(R.id.action_home_to_menu_item, bundle, null);
                break;
            }
            case 19 : {
                final PopularNowFragment fragment = (PopularNowFragment) target;
                final MenuCategory menuCategory = (MenuCategory) first;
                final MenuItem menuItem = (MenuItem) second;
                NullChecks.checkParam(fragment, "this$0");

                // The view_item event is tracked first, and the same guarded navigation as kind 18
                // follows; here the directions object supplies both the action id and the argument
                // bundle.
                SdkHelper.trackEvent("view_item");
                androidx.navigation.NavController navController = ViewFinder.findNavController(fragment);
                final int defaultValue = MenuConstants2.DEFAULT_INDEX;
                // menuCategory and menuItem are not null-checked, so a null value throws
                // NullPointerException before any navigation check runs.
                String categoryId = menuCategory.getId();
                NullChecks.checkExpression(categoryId, "menuCategory.id");
                String menuItemId = menuItem.getId();
                NullChecks.checkExpression(menuItemId, "menuItem.id");
                // The -1 and the three false values match what kind 18 puts into its bundle.
                ActionPopularNowToMenuItem actionDirections = new ActionPopularNowToMenuItem(categoryId, menuItemId, -1, false, false, false);
                if (navController == null) {
                    break;
                }

                NavDestination graph = navController.getCurrentDestination();
                if (graph == null) {
                    break;
                }

                androidx.navigation.NavAction action = graph.getAction(actionDirections.actionId);
                if (action == null) {
                    break;
                }

                Integer destId = action.getDestinationId();
                if ((destId != null ? destId : 0) == 0) {
                    break;
                }

                NavGraph graphRoot = graph instanceof NavGraph ? (NavGraph) graph : graph.getParent();
                if (graphRoot == null || graphRoot.findNode(destId) == null) {
                    break;
                }

                navController.navigate(actionDirections.actionId, actionDirections.toBundle(), null);
                break;
            }
            case 20 : {
                final PopularNowFragment fragment = (PopularNowFragment) target;
                final String categoryId = (String) first;
                final String menuItemId = (String) second;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(categoryId, "$categoryId");
                NullChecks.checkParam(menuItemId, "$menuItemId");

                // Same as kind 19, except that the ids arrive as strings and no view_item event is
                // tracked.
                androidx.navigation.NavController navController = ViewFinder.findNavController(fragment);
                final int defaultValue = MenuConstants2.DEFAULT_INDEX;
                ActionPopularNowToMenuItem actionDirections = new ActionPopularNowToMenuItem(categoryId, menuItemId, -1, false, false, false);
                if (navController == null) {
                    break;
                }

                NavDestination graph = navController.getCurrentDestination();
                if (graph == null) {
                    break;
                }

                androidx.navigation.NavAction action = graph.getAction(actionDirections.actionId);
                if (action == null) {
                    break;
                }

                Integer destId = action.getDestinationId();
                if ((destId != null ? destId : 0) == 0) {
                    break;
                }

                NavGraph graphRoot = graph instanceof NavGraph ? (NavGraph) graph : graph.getParent();
                if (graphRoot == null || graphRoot.findNode(destId) == null) {
                    break;
                }

                navController.navigate(actionDirections.actionId, actionDirections.toBundle(), null);
                break;
            }
            case 21 : {
                final StoreSelectionPresenter presenter = (StoreSelectionPresenter) target;
                final ArrayList<? extends MenuItem> cartItems = (ArrayList) first;
                final String locationId = (String) second;
                presenter.getClass();
                // The id of the session's application is used as the store key for every database
                // lookup below.
                final String storeId = AppSessionStore.getInstance().getApplication().getId();
                final AppDatabase instance = AppDatabase.getInstance();

                // Promo items are never added to storeCache; items with no database entry are
                // skipped as well.
                for (MenuItem menuItem : cartItems) {
                    if (menuItem.isPromo()) {
                        continue;
                    }
                    final String menuItemId = menuItem.getId();
                    final MenuItemEntity itemEntity = instance.getStoreDao().findMenuItem(storeId, menuItemId);
                    if (itemEntity == null) {
                        continue;
                    }

                    final String categoryId = itemEntity.getMenuCategoryId();
                    // The category is looked up through getIngredientDao. A missing category skips
                    // the category exclusion test, but the item's own checks still run.
                    final MenuCategoryEntity categoryEntity = instance.getIngredientDao().findMenuCategory(storeId, categoryId);
                    if (categoryEntity != null) {
                        MenuCategory category = MenuCategoryEntity.Companion.toDomain(categoryEntity);
                        // An item whose category excludes the location is flagged right away,
                        // without looking at the item's own flags.
                        if (category.getExcludedLocations().contains(locationId)) {
                            presenter.storeCache.put(menuItem.getId(), menuItem);
                            continue;
                        }
                    }

                    final MenuItem domainItem = MenuItemEntity.Companion.toDomain(itemEntity);
                    // A disable flag of exactly 1 marks the item off for that mode. Order types
                    // other than delivery, pickup, dine-in and elvetro treat every item as
                    // available.
                    boolean available;
                    if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                        available = domainItem.getDisableForDelivery() != 1;
                    } else if (AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP
                            || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN
                            || AppSessionStore.getInstance().getOrderType() == OrderType.ELVETRO) {
                        available = domainItem.getDisableForPickup() != 1;
                    } else {
                        available = true;
                    }

                    // An item stays unflagged only if it is available for the order type and is
                    // neither excluded from nor out of stock at locationId. Example: on a delivery
                    // order, disable flag 0 with locationId in the out-of-stock list means the
                    // item is flagged.
                    if (available
                            && !domainItem.getExcludedLocations().contains(locationId)
                            && !domainItem.getOutOfStockLocations().contains(locationId)) {
                        continue;
                    }

                    presenter.storeCache.put(menuItem.getId(), menuItem);
                }

                // Entries already in storeCache are not removed here and count toward this check.
                // Any entry shows the no-stores state. Otherwise delivery checks the minimum order
                // before the store is applied. The checks run on an executor: the view gets the
                // outcome on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Example: three cart items, one whose category excludes locationId, give size
                    // 1 and showNoStores; none flagged on a pickup order leads straight to
                    // applyStoreSelection.
                    if (presenter.storeCache.size() > 0) {
                        presenter.view.showNoStores();
                    } else if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                        presenter.checkDeliveryMinimum();
                    } else {
                        presenter.applyStoreSelection();
                    }
                });
                break;
            }
            case 22 : {
                final FragmentActivity activity = (FragmentActivity) target;
                final String title = (String) first;
                final String message = (String) second;
                NullChecks.checkParam(activity, "$this_apply");
                // Only the activity is null-checked; title and message go to showAlert as they
                // are.
                AnimationResources.showAlert(activity, title, message);
                break;
            }
            case 23 : {
                final FragmentActivity activity = (FragmentActivity) target;
                final String imageUrl = (String) first;
                final ImageCallback requestOptions = (ImageCallback) second;
                NullChecks.checkParam(activity, "$this_apply");
                NullChecks.checkParam(requestOptions, "$requestOptions");

                // A destroyed or finishing activity gets no request, so Glide is never started for
                // an activity that is going away.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    break;
                }
                // downloadOnly fetches the image into a File with no target view; requestOptions
                // is applied before submit() starts the request, and the returned future is not
                // kept, so nothing waits for it.
                RequestBuilder<File> request = Glide.with(activity).downloadOnly();
                request = request.load(imageUrl);
                RequestBuilder<File> configured = request.apply(requestOptions);
                configured.getClass();
                configured.submit();
                break;
            }
            case 24 : {
                final OrderTypeFragment fragment = (OrderTypeFragment) target;
                ArrayList stores = (ArrayList) first;
                final ArrayList elvetroStores = (ArrayList) second;
                NullChecks.checkParam(fragment, "this$0");
                NullChecks.checkParam(stores, "$pickupStores");
                NullChecks.checkParam(elvetroStores, "$elvetroStores");

                // stores starts as the pickup list passed in and may be swapped for the elvetro
                // list or an empty list depending on mode; whatever it ends up holding drives the
                // map markers below.
                ArrayList emptyStores = new ArrayList<>();
                boolean elvetro = fragment.isElvetro;
                // Neither elvetro nor pickup means dine-in, which keeps the pickupStores list
                // passed in for the markers.
                if (!elvetro && !fragment.isPickup) {
                    // Dine-in refreshes the dine-in adapter and attaches it to the list.
                    RecyclerView.Adapter adapter = fragment.dineInStoresAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    FragmentOrderTypeBinding binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.listRecycler.setAdapter(fragment.dineInStoresAdapter);
                } else {
                    boolean elvetroShown = false;
                    if (elvetro) {
                        OrderTypeContract presenter = fragment.orderPresenter;
                        if (presenter == null) {
                            NullChecks.throwUninitialized("orderPresenter");
                            throw null;
                        }
                        // Elvetro shows its own list only on the presenter's first load; otherwise
                        // control drops to the pickup check below.
                        if (((StoreSelectionPresenter) presenter).firstLoad) {
                            RecyclerView.Adapter adapter = fragment.elvetroAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            FragmentOrderTypeBinding binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding.listRecycler.setAdapter(fragment.elvetroAdapter);
                            stores = elvetroStores;
                            elvetroShown = true;
                        }
                    }
                    // Elvetro without a first load and without pickup ends with an empty list, so
                    // no markers are added.
                    if (!elvetroShown) {
                        // Pickup refreshes and attaches the pickup adapter; when there is exactly
                        // one other store, that store is preselected and the elvetro car state
                        // updated.
                        if (!fragment.isPickup) {
                            stores = emptyStores;
                        } else {
                            RecyclerView.Adapter adapter = fragment.pickupStoresAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            OrderTypeContract presenter = fragment.orderPresenter;
                            if (presenter == null) {
                                NullChecks.throwUninitialized("orderPresenter");
                                throw null;
                            }
                            // Example: otherStores with a single store selects row 0 with true;
                            // two or more stores leave the selection alone.
                            if (((StoreSelectionPresenter) presenter).otherStores.size() == 1) {
                                StoreAdapter storeAdapter = fragment.pickupStoresAdapter;
                                if (storeAdapter != null) {
                                    storeAdapter.select(0, true);
                                }
                                fragment.updateElvetroCar();
                            }
                            FragmentOrderTypeBinding binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding.listRecycler.setAdapter(fragment.pickupStoresAdapter);
                            // stores is set back to the original pickup list from first.
                            stores = (ArrayList) first;
                        }
                    }
                }

                // Markers are rebuilt only when the map exists: the old markers are removed and
                // the list emptied, then one marker is added per store.
                if (fragment.googleMap != null) {
                    ArrayList storeMarkers = fragment.storeMarkers;
                    if (!storeMarkers.isEmpty()) {
                        for (Object marker : storeMarkers) {
                            if (marker != null) {
                                ((Marker) marker).remove();
                            }
                        }
                        storeMarkers.clear();
                    }
                    int index = 0;
                    for (Object storeObj : stores) {
                        NullChecks.checkExpression(storeObj, "stores[i]");
                        Store store = (Store) storeObj;
                        MarkerOptions markerOptions = new MarkerOptions();
                        // Missing coordinates fail checkExpression before any marker is created.
                        Number lat = store.getAttributes().getLat();
                        NullChecks.checkExpression(lat, "store.attributes.lat");
                        double latD = lat.doubleValue();
                        Number lng = store.getAttributes().getLng();
                        NullChecks.checkExpression(lng, "store.attributes.lng");
                        LatLng latLng = new LatLng(latD, lng.doubleValue());
                        markerOptions.position(latLng);
                        // Failures while loading the icon are printed and swallowed, and the
                        // marker keeps the default icon.
                        try {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                BitmapDescriptor icon = ErrorLogger.getMarkerIcon(R.drawable.marker_store_unselected, activity);
                                if (icon != null) {
                                    markerOptions.icon(icon);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Anchor (0.5, 1.0) places the bottom centre of the icon on the store's
                        // position.
                        markerOptions.anchor(0.5F, 1.0F);
                        GoogleMap mapController = fragment.googleMap;
                        Marker mapMarker = mapController != null ? mapController.addMarker(markerOptions) : null;
                        if (mapMarker != null) {
                            // Markers are hidden on delivery orders and visible for every other
                            // order type.
                            boolean visible = AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY;
                            mapMarker.setVisible(visible);
                        }
                        // The title is the store's position in the stores list, so a tapped marker
                        // can be matched to its list row.
                        if (mapMarker != null) {
                            mapMarker.setTitle(String.valueOf(index));
                        }
                        // The marker is added even when it is null, so marker list positions stay
                        // aligned with store indices.
                        storeMarkers.add(mapMarker);
                        index++;
                    }
                }

                // A pending car selection highlights one store: the id comes from lastQuery, or
                // from the current order store when lastQuery is empty, and with neither there is
                // nothing to highlight.
                if (fragment.elvetroCarSelected) {
                    String selectedStoreId = fragment.lastQuery;
                    if (selectedStoreId.length() == 0) {
                        if (AppSessionStore.getInstance().getOrderStore() != null) {
                            selectedStoreId = Translations.currentStoreId();
                        } else {
                            selectedStoreId = "";
                        }
                    }
                    NullChecks.checkExpression(selectedStoreId, "storeId");
                    if (selectedStoreId.length() > 0) {
                        OrderTypeContract presenter = fragment.orderPresenter;
                        if (presenter == null) {
                            NullChecks.throwUninitialized("orderPresenter");
                            throw null;
                        }
                        StoreSelectionPresenter selectionPresenter = (StoreSelectionPresenter) presenter;
                        // firstLoad is passed to indexOfStore and also picks the list read below:
                        // deliveryStores on a first load, otherStores after that.
                        int position = selectionPresenter.indexOfStore(selectedStoreId, false, selectionPresenter.firstLoad);
                        OrderTypeContract presenter2 = fragment.orderPresenter;
                        if (presenter2 == null) {
                            NullChecks.throwUninitialized("orderPresenter");
                            throw null;
                        }
                        StoreSelectionPresenter selectionPresenter2 = (StoreSelectionPresenter) presenter2;
                        ArrayList selectableStores = selectionPresenter2.firstLoad
                                ? selectionPresenter2.deliveryStores
                                : selectionPresenter2.otherStores;
                        if (selectableStores != null) {
                            // A position of -1 means no match, so no store is highlighted.
                            Store storeAtIndex = position != -1 ? (Store) selectableStores.get(position) : null;
                            if (storeAtIndex != null) {
                                fragment.showStoreOpenState(position, storeAtIndex, true);
                            }
                        }
                    }
                    // The elvetro flag and query are consumed here, so the highlight runs only
                    // once per car selection.
                    fragment.elvetroCarSelected = false;
                    fragment.lastQuery = "";
                } else if ((!fragment.isDelivery && AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP)
                        || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN
                        || AppSessionStore.getInstance().getOrderType() == OrderType.ELVETRO) {
                    if (AppSessionStore.getInstance().getOrderStore() != null) {
                        OrderTypeContract presenter = fragment.orderPresenter;
                        if (presenter == null) {
                            NullChecks.throwUninitialized("orderPresenter");
                            throw null;
                        }
                        String currentStoreId = Translations.currentStoreId();
                        // Here indexOfStore is called with true and false, and the resulting
                        // position indexes pickupStores.
                        int position = ((StoreSelectionPresenter) presenter).indexOfStore(currentStoreId, true, false);
                        OrderTypeContract presenter2 = fragment.orderPresenter;
                        if (presenter2 == null) {
                            NullChecks.throwUninitialized("orderPresenter");
                            throw null;
                        }
                        ArrayList selectableStores = ((StoreSelectionPresenter) presenter2).pickupStores;
                        if (selectableStores != null) {
                            Store storeAtIndex = position != -1 ? (Store) selectableStores.get(position) : null;
                            if (storeAtIndex != null) {
                                fragment.showStoreOpenState(position, storeAtIndex, true);
                            }
                        }
                    }
                }

                FragmentOrderTypeBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The empty state is hidden and the list is shown in every mode, whatever the size
                // of the store list.
                View emptyState = binding.emptyState;
                NullChecks.checkExpression(emptyState, "storeEmptyState");
                emptyState.setVisibility(View.GONE);
                RecyclerView recyclerView = binding.listRecycler;
                NullChecks.checkExpression(recyclerView, "storesRecyclerView");
                recyclerView.setVisibility(View.VISIBLE);
                // DispatchLambda kind 9 with the binding and the fragment runs from a global
                // layout listener on the recycler instead of right away, so it sees the list after
                // layout.
                DispatchLambda layoutAction = new DispatchLambda(9, binding, fragment);
                OnLayoutOnce layoutListener = new OnLayoutOnce(layoutAction, recyclerView, 0);
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                break;
            }
            case 25 : {
                PaymentActivity activity = (PaymentActivity) target;
                String pointsInput = (String) first;
                // The loyalty object is second and the input string first, which is the reverse of
                // the static method's parameter order.
                PaymentActivity.applyPointsInput(activity, (Loyalty) second, pointsInput);
                break;
            }
            case 26 : {
                final ConnectionManager updater = (ConnectionManager) target;
                final AuthState authState = (AuthState) first;
                final Auth.AuthUpdateResult updateResult = (Auth.AuthUpdateResult) second;
                updater.getClass();
                // pending is cleared only after a final state has been handled; the connecting and
                // disconnected branch continues before it reaches that line.
                boolean pending = true;

                // Keep polling while the connection is still connecting or disconnected
                while (pending) {
                    // The error is re-read on every pass, so a failure report carries the error
                    // stored at that moment.
                    ErrorInfo error = AuthState.getError(authState);
                    ConnectionState connState = updater.getConnectionState().state;
                    switch (connState) {
                        // Connected reports success with no error; this break only leaves the
                        // inner switch, and pending then ends the loop.
                        case connected:
                            updateResult.onUpdate(true, null);
                            Log.v("qk.m", "onAuthUpdated: got connected");
                            break;
                        // continue jumps back to the while check, so these two states re-read the
                        // connection state immediately.
                        case connecting:
                        case disconnected:
                            Log.v("qk.m", "onAuthUpdated: " + connState);
                            continue;
                        // Every other state, such as failed or closed, reports failure with the
                        // captured error.
                        default:
                            Log.v("qk.m", "onAuthUpdated: throwing exception");
                            updateResult.onUpdate(false, error);
                            break;
                    }
                    pending = false;
                }

                // The stored error is cleared only after an outcome has been reported.
                AuthState.clearError(authState);
                break;
            }
            case 27 : {
                ResponseCallback responseCallback = (ResponseCallback) target;
                Callback callback = (Callback) first;
                Response response = (Response) second;
                // Cancellation is checked when this runs, not when the response arrived, so a call
                // canceled in between gets IOException "Canceled" instead of its response.
                ExecutorCallbackCall asyncCall = (ExecutorCallbackCall) responseCallback.target;
                if (asyncCall.call.isCanceled()) {
                    callback.onFailure(asyncCall.call, new IOException("Canceled"));
                } else {
                    callback.onResponse(asyncCall.call, response);
                }
                break;
            }
            default : {
                // Every unmatched kind treats second as the Throwable from a failed call and
                // passes it to the callback along with the underlying call.
                ResponseCallback responseCallback = (ResponseCallback) target;
                Callback callback = (Callback) first;
                Throwable failure = (Throwable) second;
                callback.onFailure(((ExecutorCallbackCall) responseCallback.target).call, failure);
                break;
            }
        }
    }

}
