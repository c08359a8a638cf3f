/*
 * Bundles many unrelated jobs into one Runnable. The constructor stores a task type and three
 * untyped objects, and run() switches on the type to pick a job that casts those objects to the
 * classes it expects. Types 0 to 20 cover request result delivery, lifecycle replay, measurement
 * event and property storage, app instance id lookup, default event parameters, install referrer
 * lookup and crash report pacing. They also cover screen updates for app bar flings, badges, order
 * tracking, the menu and the store cache. Any other type falls past the switch into code that
 * rebuilds a StoreSelectionPresenter's store lists from the database and then starts a sort. Each
 * job trusts its casts, so a caller must put objects of the matching classes in the matching
 * fields, or a ClassCastException is thrown when the task runs.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.StoreDb;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.adapter.MenuCategoryAdapter;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.format.AppBarBehavior;
import cart.UiActionLambda;
import com.google.android.gms.common.internal.Preconditions;
import app.common.AddressClickListener;
import common.DialogButtonListener;
import logging.ErrorLogger;
import config.AppConstants;
import crashreport.CrashReport;
import crashsend.CrashReportSender;
import json.GsonHolder;
import app.history.RouteAnimator;
import translation.Translations;
import install.InstallReferrerRequest;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.badge.BadgeDrawable;
import lifecycle.LifecycleStateBundle;
import lifecycle.LifecycleStateBundleCompat;
import app.location.SortTask;
import app.location.StoreListCallback;
import app.location.StoreSelectionPresenter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import app.tasks2.AppInstanceIdClient;
import app.tasks2.AppInstanceIdManager;
import app.tasks2.AppMeasurementContext;
import app.tasks2.ConsentSettings;
import app.tasks2.ConsentType;
import app.tasks2.Event;
import app.tasks2.EventBundleBuilder;
import app.tasks2.EventConfigStore;
import app.tasks2.EventHolder;
import measurement.EventNames;
import measurement.EventParamHelper;
import app.tasks2.EventParams;
import app.tasks2.EventProcessor;
import app.tasks2.EventTaskHost;
import app.tasks2.MeasurementRuntime.IdentityStore;
import app.tasks2.MeasurementLogger;
import app.tasks2.MeasurementRuntime;
import app.tasks2.MeasurementStorage;
import app.tasks2.PropertyEntry;
import app.tasks2.ServiceCallback;
import measurement.TaskExecutor;
import app.tasks2.UploadJobRunner;
import parcel.ParcelableBinder;
import payments.PaymentSessionData;
import app.perf.PerfLogHolder;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import text.StringUtils;
import upload.UploadJobHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state beyond the four fields below. The private helpers further down each read those
 * same fields under their own casts, so what a field means changes from one branch to the next.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). It is not final, so it can change before the task runs, and a
     * value with no case selects the store-list rebuild that follows the switch.
     */
    public int taskType;
    /**
     * Usually the owner or context of the job. For example, the crash-report job reads its sender
     * here, the measurement jobs read an EventTaskHost or AppInstanceIdManager, case 18 reads an
     * OrderStatus and the fallback branch reads the StoreSelectionPresenter.
     */
    public final Object extra;
    /**
     * Usually the object being acted on. That is a Request for type 0, a LifecycleCallback for
     * types 1 and 2, an OrderFragment for 16 to 18, a menu list for 19, a StoreDb list for 20 and
     * an AppDatabase for the fallback branch.
     */
    public final Object target;
    /**
     * Usually the data handed to the job. That is a DeliveryResult for type 0, a LatLng for 17, an
     * OrderDetails for 18, a NewMenuHomePageFragment for 19 and the application id string for the
     * fallback branch.
     */
    public final Object payload;

    /**
     * Resolves to the (Object, Object, Object, int) constructor with type 15. So sender lands in
     * extra, report in target and completionSource in payload, which is exactly the layout
     * delayBeforeReport casts back.
     */
    public DispatchTask(CrashReportSender sender, CrashReport report, tasks.TaskCompletionSource completionSource) {
        this(sender, report, completionSource, 15);
    }

    /**
     * Stores each argument in the field of the same role. Callers use this form when they list the
     * type first.
     */
    public DispatchTask(int taskType, Object target, Object payload, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The argument names do not line up with the fields. The first argument is stored in extra and
     * the second in target, so a caller must pass objects in the order the chosen branch reads
     * them back.
     */
    public DispatchTask(Object target, Object extra, Object payload, int taskType) {
        this.taskType = taskType;
        this.extra = target;
        this.target = extra;
        this.payload = payload;
    }

    @Override
    public final void run() {

        // Every case returns once its work is done. Only a type with no case reaches the code
        // after the switch.
        switch (this.taskType) {
            case 0: {
                deliverResult();
                return;
            }

            // Types 1 and 2 replay the same lifecycle steps. They differ only in which state class
            // supplies the level and the saved bundle.
            case 1:
                dispatchLifecycleUpdate();
                return;
            case 2:
                dispatchLifecycleUpdateCompat();
                return;
            // Types 3 to 12 are measurement jobs. Each one delegates to a private helper below
            // that casts the fields its own way.
            case 3:
                fetchInstallReferrer();
                return;
            case 4:
                storeDefaultEventParams();
                return;
            case 5:
                saveEventRecord();
                return;
            case 6:

                applyEventFilters();


                return;
            case 7:

                logEventWithOrigin();

                return;
            case 8:
                savePropertyRecord();
                return;
            case 9:

                fetchAppInstanceId();
                return;
            case 10:

                fetchAppInstanceIdAndRecord();


                return;
            case 11: {

                sendDefaultEventParams();
                return;
            }
            case 12: {

                finishUploadJob();
                return;
            }
            case 13:


                // Does nothing if the view is gone or the behavior has no scroller. Otherwise it
                // runs one fling step per animation frame.
                if (((View) payload) != null && ((AppBarBehavior) extra).scroller != null) {
                    // computeScrollOffset advances the scroller and returns true while it is still
                    // moving. In that case the offset is applied at the new current Y and the task
                    // re-posts itself with postOnAnimation, so it runs again on the next frame.
                    if (((AppBarBehavior) extra).scroller.computeScrollOffset()) {
                        ((AppBarBehavior) extra).applyOffset((CoordinatorLayout) target, (View) payload, ((AppBarBehavior) extra).scroller.getCurrY());
                        ViewCompat.postOnAnimation((View) payload, this);
                    } else {
                        // The finishing step casts to AppBarBehavior and AppBarLayout,
                        // so this type works only with those classes.
                        AppBarBehavior baseBehavior16 = (AppBarBehavior) extra;
                        CoordinatorLayout coordinatorLayout16 = (CoordinatorLayout) target;
                        AppBarLayout appBarLayout16 = (AppBarLayout) payload;
                        // When the fling ends the bar may rest between two children, so it is
                        // snapped first. A lift-on-scroll bar then has its lifted state recomputed
                        // from the first scrolling child of the layout.
                        baseBehavior16.snapToChildIfNeeded(coordinatorLayout16, appBarLayout16);
                        if (appBarLayout16.isLiftOnScroll()) {
                            appBarLayout16.setLifted(AppBarBehavior.shouldLift(AppBarBehavior.findFirstScrollingChild(coordinatorLayout16)));
                        }
                    }


                    return;
                }
                return;
            // Type 14 recomputes the badge's position from the anchor view in target and the
            // FrameLayout in payload.
            case 14:


                ((BadgeDrawable) extra).updateBadgeCoordinates((View) target, (FrameLayout) payload);
                return;
            // Type 15 sends a crash report and then blocks this thread for the backoff delay
            // before returning.
            case 15:


                delayBeforeReport();

                return;
            // Type 16 shows an error message for the order screen. Any open dialogs are dismissed
            // first so the alert does not stack on top of them.
            case 16: {


                ((BaseActivity) target).dismissDialogs();

                final String error = (String) payload;
                // The button text is the translation of the key ok, with "OK" as the default. The
                // alert has an empty title, the payload string as its message and a
                // DialogButtonListener bound to the OrderFragment in extra with code 3.
                String okText = (AppSessionStore.getInstance()).translateWithDefault("ok", "OK");

                ((BaseActivity) target).showAlertDialog(
                        "",
                        error,
                        okText,
                        new DialogButtonListener((OrderFragment) extra, 3));
                return;
            }
            case 17:
                // Type 17 moves the driver marker to the LatLng in payload. When a marker already
                // exists, it is animated from its current position instead of jumping.
                if (((OrderFragment) target).secondaryMarkerStyle != null) {
                    PerfLogHolder interpolation = new PerfLogHolder(0);
                    LatLng startPosition = ((OrderFragment) target).secondaryMarkerStyle.getPosition();
                    Intrinsics.checkNotNullExpressionValue(startPosition, "driverMarker!!.position");
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // needs a thread that has one. The same handler is passed to the RouteAnimator
                    // and also runs its first step.
                    Handler handler = new Handler();
                    LinearInterpolator linearInterpolator = new LinearInterpolator();
                    // The animator receives the start time from uptimeMillis, a linear
                    // interpolator, the fragment, the start and end positions and the handler.
                    RouteAnimator routeAnimator = new RouteAnimator(
                            SystemClock.uptimeMillis(),
                            linearInterpolator,
                            (OrderFragment) target,
                            interpolation,
                            startPosition,
                            (LatLng) payload,
                            handler
                    );
                    handler.post(routeAnimator);
                } else {
                    // First position update: a new marker is created and centered on the point by
                    // the 0.5, 0.5 anchor. It is stored in secondaryMarkerStyle, so every later
                    // update takes the animated branch above.
                    MarkerOptions driverMarkerStyle = new MarkerOptions();
                    driverMarkerStyle.position((LatLng) payload);
                    driverMarkerStyle.anchor(0.5F, 0.5F);
                    // The driver icon bitmap is built from the drawable resource using the Context
                    // held in extra.
                    driverMarkerStyle.icon(ErrorLogger.createBitmapDescriptor(
                            R.drawable.ic_marker_driver, (android.content.Context) extra
                    ));
                    GoogleMap mapController = ((OrderFragment) target).mapController;
                    // Throws if the map has not been set yet, so this branch assumes mapController
                    // exists before any driver location arrives.
                    Intrinsics.checkNotNull(mapController);
                    ((OrderFragment) target).secondaryMarkerStyle = mapController.addMarker(driverMarkerStyle);
                }
                return;
            // Type 18 lays out the order detail cards from the OrderDetails in payload and the
            // OrderStatus in extra. The loyalty card reads the status stored inside OrderDetails,
            // while the buttons and the tracking card read the status in extra.
            case 18: {

                OrderFragment orderFragment2 = (OrderFragment) target;
                OrderDetails orderDetails = (OrderDetails) payload;

                // Throws a NullPointerException early if target is null.
                orderFragment2.getClass();
                final Customer customer = SessionStore.getInstance().getCustomer();
                final boolean isLoggedIn = SessionStore.getInstance().isLoggedIn();


                // Loyalty counts as enabled when LOYALTY is accepted among either the delivery or
                // the pickup payment types.
                boolean isLoyaltyEnabled = AppSessionStore.getInstance().getApplication()
                        .getAttributes()
                        .getDeliverPaymentTypes()
                        .contains(PaymentType.LOYALTY)
                        || AppSessionStore.getInstance().getApplication()
                        .getAttributes()
                        .getPickupPaymentTypes()
                        .contains(PaymentType.LOYALTY);
                // Short-circuiting means the customer's attributes are read only when someone is
                // logged in. A logged-in account whose type is "guest", in any case, is not
                // treated as registered.
                boolean isUserARegisteredCustomer = isLoggedIn && !StringUtils.equalsIgnoreCase(customer.getAttributes().getAccountType(), "guest", true);
                // The points card is hidden for cancelled or later statuses, unregistered users,
                // apps without loyalty, zero or negative totals, and orders whose whole total is
                // the delivery charge. For example, a total of 2.0 with a delivery charge of 2.0
                // hides it.
                if (orderDetails.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()
                        || !isUserARegisteredCustomer
                        || !isLoyaltyEnabled
                        || orderDetails.getTotal() <= 0.0
                        || orderDetails.getTotal() == orderDetails.getDeliveryCharge()) {
                    ((OrderFragment) target).binding.footerCard.setVisibility(View.GONE);
                } else {
                    // Points count as earned only once the order is finished or the driver has
                    // arrived at the customer. Before that, the earnable figure is shown instead.
                    boolean paymentSuccess = orderDetails.getOrderStatus().getSequence() == OrderStatusType.FINISHED.getValue()
                            || orderDetails.getOrderStatus().getSequence() == OrderStatusType.ARRIVED_AT_CUSTOMER.getValue();

                    String auxLabel = AppSessionStore.getInstance().translateWithDefault("loyalty_points", "points");
                    String primaryColor = AppSessionStore.getInstance().getColorMain();
                    // Example: a finished order with 25 earned points uses 25, while a pending
                    // order uses its earnable value from the same OrderDetails.
                    int points = paymentSuccess ? orderDetails.getLoyaltyPointsEarned() : orderDetails.getLoyaltyPointsEarnable();

                    // Zero or negative points hide the card rather than show a zero figure.
                    if (points <= 0) {
                        ((OrderFragment) target).binding.footerCard.setVisibility(View.GONE);
                    } else {
                        String text;



                        // The (x) placeholder is replaced with HTML. With points 25, label L and
                        // color C it becomes <b><font color=C>25 L</font></b>, which fromHtml
                        // below renders bold and colored in legacy mode.
                        if (paymentSuccess) {
                            text = StringUtils.replace(Translations.getTranslation("you_have_earned_points", "You have earned (x) points.",
                                            "getInstance().getTransla\u2026s.\"\n                    )"), "(x)",
                                    "<b><font color=" + primaryColor + ">" + points + " " + auxLabel + "</font></b>");
                        } else {
                            text = StringUtils.replace(Translations.getTranslation("earn_points_for_complete_order",
                                            "You will earn (x) once your order is completed.",
                                            "getInstance().getTransla\u2026d.\"\n                    )"), "(x)",
                                    "<b><font color=" + primaryColor + ">" + points + " " + auxLabel + "</font></b>");
                        }

                        ((OrderFragment) target).binding.cardValue.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
                        ((OrderFragment) target).binding.footerCard.setVisibility(View.VISIBLE);
                    }
                }

                // The concept's maximum cancellable status. Sequences above it no longer show the
                // extra button.
                int cancellationMaxSequence = AppSessionStore.getInstance().getConcept().getOrderCancellationMaxStatus();

                // Driver details need a non-empty driver name and a delivery order. The delivery
                // option must match "deliver" or the escaped alternative value, ignoring case.
                if (orderDetails.getDriverName() != null && orderDetails.getDriverName().length() != 0) {

                    if (StringUtils.equalsIgnoreCase(orderDetails.getDeliveryOption(), "deliver", true)
                            || StringUtils.equalsIgnoreCase(orderDetails.getDeliveryOption(), "\u0627\u064a\u0635\u0627\u0644", true)) {


                        ((OrderFragment) target).binding.listCard.setVisibility(View.VISIBLE);
                        ((OrderFragment) target).binding.footerHint.setText(AppSessionStore.getInstance().translateWithDefault("driver_name_caps", "DRIVER NAME"));
                        ((OrderFragment) target).binding.detailNote.setText(orderDetails.getDriverName());

                        // The phone row appears only when there is a mobile number. The number is
                        // also kept in pendingMobile on the fragment, and the row gets an
                        // AddressClickListener with code 7.
                        if (orderDetails.getDriverMobile() != null && orderDetails.getDriverMobile().length() != 0) {
                            ((OrderFragment) target).pendingMobile = orderDetails.getDriverMobile();

                            ((OrderFragment) target).binding.secondCard.setVisibility(View.VISIBLE);
                            ((OrderFragment) target).binding.secondTitle.setText(AppSessionStore.getInstance().translateWithDefault("driver_number_caps", "DRIVER NUMBER"));
                            ((OrderFragment) target).binding.secondLabel.setText(orderDetails.getDriverMobile());


                            ((OrderFragment) target).binding.secondCard.setOnClickListener(
                                    new AddressClickListener(
                                            (OrderFragment) target,
                                            orderDetails,
                                            7
                                    )
                            );
                        }
                    } else {
                        ((OrderFragment) target).binding.listCard.setVisibility(View.GONE);
                        ((OrderFragment) target).binding.secondCard.setVisibility(View.GONE);
                    }
                } else {
                    ((OrderFragment) target).binding.listCard.setVisibility(View.GONE);
                    ((OrderFragment) target).binding.secondCard.setVisibility(View.GONE);
                }

                // Uses the sequence from extra. For example, with a maximum of 3, a status of 4
                // hides the button, while 3 leaves its visibility unchanged.
                if (((OrderStatus) extra).getSequence() > cancellationMaxSequence) {
                    ((OrderFragment) target).binding.extraButton.setVisibility(View.GONE);
                }

                // Finished or later orders hide both the cancel and extra buttons, and show the
                // reorder button only when the order is reorderable. Earlier orders keep cancel
                // visible.
                if (((OrderStatus) extra).getSequence() >= OrderStatusType.FINISHED.getValue()) {
                    ((OrderFragment) target).binding.cancelButton.setVisibility(View.GONE);
                    ((OrderFragment) target).binding.extraButton.setVisibility(View.GONE);
                    ((OrderFragment) target).binding.refreshButton.setVisibility((( OrderDetails) payload).isReorderable() ? View.VISIBLE : View.GONE);
                } else {
                    ((OrderFragment) target).binding.cancelButton.setVisibility(View.VISIBLE);
                }

                // Repeats the delivery-option test from above, this time for the live tracking
                // card.
                boolean isDelivery = StringUtils.equalsIgnoreCase(orderDetails.getDeliveryOption(), "deliver", true)
                        || StringUtils.equalsIgnoreCase(orderDetails.getDeliveryOption(), "\u0627\u064a\u0635\u0627\u0644", true);


                // Live tracking is limited to the inclusive range from delivery in progress to
                // arrived at customer. Both ends are compared against the sequence in extra.
                if (isDelivery && ((OrderStatus) extra).getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                        && ((OrderStatus) extra).getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {


                    try {
                        // With a non-empty driver id, the tracking card is shown and the mobile
                        // number is passed to showDriverPhone. Without one, the card is hidden.
                        if (((OrderDetails) payload).getDriverId() != null && ((OrderDetails) payload).getDriverId().length() != 0) {


                            ((OrderFragment) target).binding.cardTitle.setVisibility(View.VISIBLE);
                            ((OrderFragment) target).binding.infoCard.setVisibility(View.VISIBLE);
                            ((OrderFragment) target).showDriverPhone(((OrderDetails) payload).getDriverMobile());
                        } else {


                            // Each activity check passes the host to a UiActionLambda with its own
                            // code when the host is a MainActivity or a NavigationActivity. A host
                            // of any other type, or a detached fragment, is skipped.
                            FragmentActivity activity = ((OrderFragment) target).getActivity();
                            if (activity != null) {
                                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                                UiActionLambda action = new UiActionLambda(22);
                                if (mainActivity != null) {
                                    action.invoke(mainActivity);
                                }
                            }
                            FragmentActivity activity2 = ((OrderFragment) target).getActivity();
                            if (activity2 != null) {
                                NavigationActivity navigationActivity = activity2 instanceof NavigationActivity ? (NavigationActivity) activity2 : null;
                                UiActionLambda action = new UiActionLambda(23);
                                if (navigationActivity != null) {
                                    action.invoke(navigationActivity);
                                }
                            }
                            ((OrderFragment) target).binding.cardTitle.setVisibility(View.GONE);
                            ((OrderFragment) target).binding.infoCard.setVisibility(View.GONE);

                        }

                        // The charges list is refreshed on every path through this block, the
                        // catch included.
                        if (((OrderFragment) target).chargesAdapter != null) {
                            ((OrderFragment) target).chargesAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e11) {
                        // Any exception while showing the driver falls back to the hidden-card
                        // state. It runs the same activity actions as the no-driver path, each
                        // with its own code.
                        e11.printStackTrace();
                        ((OrderFragment) target).binding.cardTitle.setVisibility(View.GONE);
                        ((OrderFragment) target).binding.infoCard.setVisibility(View.GONE);

                        FragmentActivity activity = orderFragment2.getActivity();
                        if (activity != null) {
                            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                            UiActionLambda action = new UiActionLambda(24);
                            if (mainActivity != null) {
                                action.invoke(mainActivity);
                            }
                        }
                        FragmentActivity activity2 = orderFragment2.getActivity();
                        if (activity2 != null) {
                            NavigationActivity navigationActivity = activity2 instanceof NavigationActivity ? (NavigationActivity) activity2 : null;
                            UiActionLambda action = new UiActionLambda(25);
                            if (navigationActivity != null) {
                                action.invoke(navigationActivity);
                            }
                        }

                        if (((OrderFragment) target).chargesAdapter != null) {
                            ((OrderFragment) target).chargesAdapter.notifyDataSetChanged();
                        }
                    }
                } else {


                    // Outside the tracking range, or for non-delivery orders, the same hidden-card
                    // state is applied with codes 26 and 27.
                    FragmentActivity activity = orderFragment2.getActivity();
                    if (activity != null) {
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        UiActionLambda action = new UiActionLambda(26);
                        if (mainActivity != null) {
                            action.invoke(mainActivity);
                        }
                    }
                    FragmentActivity activity2 = orderFragment2.getActivity();
                    if (activity2 != null) {
                        NavigationActivity navigationActivity = activity2 instanceof NavigationActivity ? (NavigationActivity) activity2 : null;
                        UiActionLambda action = new UiActionLambda(27);
                        if (navigationActivity != null) {
                            action.invoke(navigationActivity);
                        }
                    }

                    if (((OrderFragment) target).chargesAdapter != null) {
                        ((OrderFragment) target).chargesAdapter.notifyDataSetChanged();
                    }


                    ((OrderFragment) target).binding.cardTitle.setVisibility(View.GONE);
                    ((OrderFragment) target).binding.infoCard.setVisibility(View.GONE);

                }
                return;
            }
            case 19: {

                // Type 19 shows the menu list in target on the fragment in payload. A null or
                // empty list leaves the loading state unchanged.
                if (target != null && !((List) target).isEmpty()) {
                    ((NewMenuHomePageFragment) payload).hideLoadingState();
                    ((NewMenuHomePageFragment) payload).binding.menuCategoryItems.setVisibility(View.VISIBLE);

                    // The adapter is built only once, with the menu, the BaseActivity in extra and
                    // the fragment. Later calls just swap its menu list and refresh it.
                    if (((NewMenuHomePageFragment) payload).menuAdapter == null) {
                        MenuCategoryAdapter menuAdapter = new MenuCategoryAdapter();
                        menuAdapter.menu = (List) target;
                        menuAdapter.activity = (BaseActivity) extra;
                        menuAdapter.fragment = (NewMenuHomePageFragment) payload;
                        ((NewMenuHomePageFragment) payload).menuAdapter = menuAdapter;
                        ((NewMenuHomePageFragment) payload).binding.menuCategoryItems.setAdapter(((NewMenuHomePageFragment) payload).menuAdapter);
                        ((NewMenuHomePageFragment) payload).menuAdapter.notifyDataSetChanged();
                    } else {
                        // The list view may hold no adapter even though the fragment kept one, so
                        // the adapter is reattached before the update.
                        if (((NewMenuHomePageFragment) payload).binding.menuCategoryItems.getAdapter() == null) {
                            ((NewMenuHomePageFragment) payload).binding.menuCategoryItems.setAdapter(((NewMenuHomePageFragment) payload).menuAdapter);
                        }

                        if (((NewMenuHomePageFragment) payload).menuAdapter != null) {
                            ((NewMenuHomePageFragment) payload).menuAdapter.menu = (List) target;
                            ((NewMenuHomePageFragment) payload).menuAdapter.notifyDataSetChanged();
                        }
                    }

                    // A pending deep link is consumed once the menu is shown
                    if (AppConstants.lastCardType.length() != 0) {
                        // Only types starting with "categories" or "items" are handled. Any other
                        // value returns here and stays pending for a later call.
                        if (StringUtils.startsWith(AppConstants.lastCardType, "categories", false))
                            ((NewMenuHomePageFragment) payload).onSliderError(AppConstants.lastCardLabel);
                        else if (StringUtils.startsWith(AppConstants.lastCardType, "items", false))
                            ((NewMenuHomePageFragment) payload).onSliderIdChanged(AppConstants.lastCardLabel);
                        else return;


                        // Cleared after handling, so the same slider target is applied only once.
                        AppConstants.lastCardType = "";
                        AppConstants.lastCardLabel = "";
                    }
                }

                return;
            }
            // Type 20 caches one fetched page. Target holds StoreDb rows, payload holds
            // FacilityEntity rows, and extra holds the StoreListCallback with its database, page
            // and application id.
            case 20:

                try {
                    // On page 1, every row for the application id is first deleted from both
                    // tables, so a fresh first page replaces the cache. Later pages add to it.
                    if (((StoreListCallback) extra).page == 1) {

                        ((StoreListCallback) extra).database.
                                getItemEntityDao().
                                deleteByApplicationId(
                                        ((StoreListCallback) extra).applicationId
                                );
                        ((StoreListCallback) extra).database.
                                getItemDao().
                                deleteByApplicationId(
                                        ((StoreListCallback) extra).applicationId
                                );
                    }
                    ((StoreListCallback) extra).database.getItemEntityDao().insertStores(
                            ((List<StoreDb>) target).toArray(
                                    new StoreDb[((List) target).size()]
                            ));


                    ((StoreListCallback) extra).database.getItemDao().insertAll(
                            (FacilityEntity[]) (
                                    (List) payload
                            ).toArray(
                                    new FacilityEntity[((List) payload).size()]
                            ));

                } catch (ArrayIndexOutOfBoundsException e12) {
                    // An index error is only printed. A failed page keeps whatever the delete and
                    // any earlier insert already wrote.
                    e12.printStackTrace();
                }
                return;
        }

        // Reached only when taskType has no case. Extra is the presenter, target the AppDatabase
        // and payload the application id, and the three lists are replaced with new empty ones
        // before refilling.
        try {
            ((StoreSelectionPresenter) extra).pickupStores = new ArrayList<>();
            ((StoreSelectionPresenter) extra).otherStores = new ArrayList<>();
            ((StoreSelectionPresenter) extra).deliveryStores = new ArrayList<>();
            // Read once per run. It decides whether elvetro-enabled stores join otherStores and
            // deliveryStores.
            boolean hasElvetroOption = AppSessionStore.getInstance()
                    .getApplication()
                    .getAttributes()
                    .getOrderTypes()
                    .contains(OrderType.ELVETRO);

            // Each cached row holds a store's JSON, which is parsed per row. The same Store
            // instance can be added to several of the lists.
            for (StoreDb storeEntity : (ArrayList<StoreDb>) ((AppDatabase) target).getItemEntityDao().getStoresByApplicationId((String) payload)) {
                Store store = Store.parseStore(new JSONObject(storeEntity.data));
                // Example: a store with pickup 0 and elvetro 1, with elvetro offered and firstLoad
                // set, goes into otherStores and deliveryStores but not into pickupStores.
                if (store.getAttributes().getPickupEnabled() == 1)
                    ((StoreSelectionPresenter) extra).pickupStores.add(store);


                // otherStores takes the pickup stores plus, when the application offers elvetro,
                // the elvetro stores.
                if (store.getAttributes().getPickupEnabled() == 1 ||
                        (hasElvetroOption && store.getAttributes().getElvetroEnabled() == 1))
                    ((StoreSelectionPresenter) extra).otherStores.add(store);


                // deliveryStores is filled only on the first load, and only with elvetro stores.
                if (hasElvetroOption && ((StoreSelectionPresenter) extra).firstLoad) {
                    if (store.getAttributes().getElvetroEnabled() == 1)
                        ((StoreSelectionPresenter) extra).deliveryStores.add(store);
                }
            }

            // Facilities are loaded once from the cache and parsed with Gson. They are then
            // matched by id against every listed store.
            ArrayList<Facility> facilities = new ArrayList<>();

            for (FacilityEntity entity : (ArrayList<FacilityEntity>) ((AppDatabase) target).getItemDao().loadByApplicationId((String) payload))
                facilities.add((Facility) GsonHolder.getGson().fromJson(entity.data, Facility.class));


            // With no cached facilities, the stores keep the facility lists they were parsed with.
            if (facilities.size() > 0) {

                // Matching costs stores times ids times facilities comparisons per list.
                for (Store store : (ArrayList<Store>) ((StoreSelectionPresenter) extra).pickupStores) {
                    for (String id : store.getFacilitiesIds()) {
                        for (Facility facility1 : facilities) {
                            if (id.equals(facility1.getId())) {
                                // The same Store object can sit in pickupStores and otherStores,
                                // so the second loop meets facilities the first one already added.
                                // The contains check keeps them from being added twice.
                                if (!store.getFacilities().contains(facility1)) {
                                    store.getFacilities().add(facility1);
                                }

                            }


                        }
                    }
                }

                for (Store store : (ArrayList<Store>) ((StoreSelectionPresenter) extra).otherStores) {
                    for (String id : store.getFacilitiesIds()) {
                        for (Facility facility1 : facilities) {
                            if (id.equals(facility1.getId())) {
                                if (!store.getFacilities().contains(facility1)) {
                                    store.getFacilities().add(facility1);
                                }
                            }

                        }
                    }
                }

                for (Store store : (ArrayList<Store>) ((StoreSelectionPresenter) extra).deliveryStores) {
                    for (String id : store.getFacilitiesIds()) {
                        for (Facility facility : facilities) {
                            if (id.equals(facility.getId())) {
                                if (!store.getFacilities().contains(facility)) {
                                    store.getFacilities().add(facility);
                                }
                            }
                        }
                    }
                }
            }

        } catch (JSONException e6) {
            // A malformed store JSON stops the loops at that row and leaves the lists partly
            // filled. The sort below still runs.
            e6.printStackTrace();
        }


        // The sort runs on a new single-thread executor created for this call, not on the current
        // thread.
        Executors.newSingleThreadExecutor().execute(new SortTask((StoreSelectionPresenter) extra, 1));




    }

    /**
     * Type 4 cleans the Bundle in extra and saves it as the default event parameters for the app
     * id in payload. It uses the storage of the EventTaskHost in target.
     */
    private void storeDefaultEventParams() {
        EventTaskHost eventTaskHost2 = (EventTaskHost) target;
        String str = (String) payload;
        Bundle bundle = (Bundle) extra;
        MeasurementStorage dataStorage = eventTaskHost2.context.storage;
        AppMeasurementContext.checkInitialized(dataStorage);
        dataStorage.ensureInitialized();
        // The storage must be initialized and opened before its runtime and database are used
        // below.
        dataStorage.open();
        MeasurementRuntime dependencyHolder2 = (MeasurementRuntime) dataStorage.runtime;
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty("dep");
        TextUtils.isEmpty("");
        EventParams eventParams;
        if (bundle != null && !bundle.isEmpty()) {
            // Works on a copy, so removing rejected entries never changes the caller's bundle.
            Bundle paramsBundle = new Bundle(bundle);
            Iterator<String> iterator = paramsBundle.keySet().iterator();
            while (iterator.hasNext()) {
                String paramName = iterator.next();
                // A null key cannot be stored, so it is logged as an error and removed through the
                // iterator. Removing it this way avoids a concurrent modification of the key set.
                if (paramName == null) {
                    MeasurementLogger logger = dependencyHolder2.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.errorLog.log("Param name can't be null");
                    iterator.remove();
                    continue;
                }
                EventParamHelper paramHelper = dependencyHolder2.paramHelper;
                MeasurementRuntime.checkNotNull(paramHelper);
                // Each value is normalized first. A null result means the value is rejected, so
                // the entry is dropped with a warning naming the parameter; otherwise the
                // normalized value is written back under the same key.
                Object value = paramHelper.normalizeParamValue(paramsBundle.get(paramName), paramName);
                if (value == null) {
                    MeasurementLogger logger = dependencyHolder2.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    String formattedName = dependencyHolder2.nameHelper.formatParamName(paramName);
                    logger.warningLog.log(formattedName, "Param value can't be null");
                    iterator.remove();
                    continue;
                }
                EventParamHelper paramHelper2 = dependencyHolder2.paramHelper;
                MeasurementRuntime.checkNotNull(paramHelper2);
                paramHelper2.putParam(paramsBundle, paramName, value);
            }
            eventParams = new EventParams(paramsBundle);
        } else {
            // A null or empty bundle still saves an empty parameter set, which replaces whatever
            // set was stored before.
            eventParams = new EventParams(new Bundle());
        }
        EventProcessor processor = dataStorage.context.eventProcessor;
        AppMeasurementContext.checkInitialized(processor);
        // The cleaned parameters are copied into a message, one entry per key, with each value set
        // by the EventProcessor. The built message's bytes go into the parameters column.
        i2_2 paramsMessage = j2_2.p();
        if (paramsMessage.c) {
            paramsMessage.f();
            paramsMessage.c = false;
        }
        j2_2.A(0L, (j2_2) paramsMessage.b);
        BaseBundle paramValues = eventParams.bundle;
        Iterator<String> keys = paramValues.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            m2_2 paramBuilder = n2_2.p();
            paramBuilder.h(key);
            Object value = paramValues.get(key);
            // Every value left in the copy already passed the null check above, so this check only
            // guards that rule.
            Preconditions.checkNotNull(value);
            processor.setParamValue(paramBuilder, value);
            paramsMessage.i(paramBuilder);
        }
        byte[] bArr = ((j2_2) paramsMessage.d()).b();
        MeasurementLogger logger = ((MeasurementRuntime) dataStorage.runtime).logger;
        MeasurementRuntime.checkInitialized(logger);
        String a = ((MeasurementRuntime) dataStorage.runtime).nameHelper.normalizeAppId(str);
        Integer valueOf = Integer.valueOf(bArr.length);
        // The verbose log records the normalized app id and the stored byte count.
        logger.verboseLog.log(a, "Saving default event parameters, appId, data size", valueOf);
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_id", str);
        contentValues.put("parameters", bArr);
        try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that breaks a
            // uniqueness constraint is replaced rather than rejected. A result of -1 means the
            // insert failed.
            if (dataStorage.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                MeasurementLogger insertLogger = ((MeasurementRuntime) dataStorage.runtime).logger;
                MeasurementRuntime.checkInitialized(insertLogger);
                insertLogger.errorLog.log(MeasurementLogger.maskAppId(str), "Failed to insert default event parameters (got -1). appId");
            }
        } catch (SQLiteException e) {
            MeasurementLogger errorLogger = ((MeasurementRuntime) dataStorage.runtime).logger;
            MeasurementRuntime.checkInitialized(errorLogger);
            errorLogger.errorLog.log(MeasurementLogger.maskAppId(str), "Error storing default event parameters. appId", e);
        }
    }

    /**
     * Type 5 waits for the context to be ready. It then inserts a holder whose property value is
     * null and updates any other, passing the ServiceCallback in payload.
     */
    private void saveEventRecord() {
        EventTaskHost eventTaskHost = (EventTaskHost) extra;
        eventTaskHost.context.ensureReady();
        EventHolder eventHolder = (EventHolder) target;
        Object value = eventHolder.property.getValue();
        if (value == null) {
            eventTaskHost.context.insertEvent(eventHolder, (ServiceCallback) payload);
        } else {
            eventTaskHost.context.updateEvent(eventHolder, (ServiceCallback) payload);
        }
    }

    /**
     * Type 6 may rename a referrer campaign event, then runs it through the evaluator cached for
     * the callback's name when one is loaded, and finally dispatches the result.
     */
    private void applyEventFilters() {


        EventTaskHost eventTaskHost3 = (EventTaskHost) extra;
        Event event = (Event) target;

        eventTaskHost3.getClass();

        // Campaign events that came from the install referrer are renamed so they are not counted twice
        if ("_cmp".equals(event.name)) {
            EventParams eventParams = event.params;
            if (eventParams != null) {
                BaseBundle paramsBundle = eventParams.bundle;
                if (paramsBundle.size() != 0) {
                    String string = paramsBundle.getString("_cis");
                    // Only the two referrer sources in _cis trigger the rename. Other campaign
                    // events, and events with no params, pass unchanged.
                    if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                        MeasurementLogger logger = eventTaskHost3.context.getLogger();
                        String description = event.toString();
                        logger.debugLog.log(description, "Event has been filtered ");
                        // A new Event is built because only the name changes. Params, origin and
                        // timestamp are carried over.
                        event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                    }
                }
            }
        }

        final String eventName = event.name;
        final ServiceCallback callback = (ServiceCallback) payload;


        AppMeasurementContext measurementContext = eventTaskHost3.context;
        EventConfigStore configStore = measurementContext.configStore;
        EventProcessor processor = measurementContext.eventProcessor;
        AppMeasurementContext.checkInitialized(configStore);
        // Configs are keyed by the callback's name. An empty name, a missing config or a config
        // whose numeric check returns 0 skips straight to a plain dispatch.
        String str3 = callback.name;
        if (!TextUtils.isEmpty(str3)) {
            z1_2 config = (z1_2) configStore.configs.get(str3);
            if (config != null && config.l() != 0) {
                String configName = callback.name;
                measurementContext.getLogger().verboseLog.log(configName, "EES config found for");
                EventConfigStore configStore2 = measurementContext.configStore;
                AppMeasurementContext.checkInitialized(configStore2);
                // The config only shows that one exists for this name. The evaluator itself comes
                // from eesCache and may still be missing.
                g0_2 ees = (TextUtils.isEmpty(configName) ? null : (g0_2) configStore2.eesCache.get(configName));
                if (ees != null) {

                    PaymentSessionData eesContext = ees.c;
                    boolean applied = false;
                    try {
                        AppMeasurementContext.checkInitialized(processor);
                        // The event params become a map, and the name is mapped through the
                        // EventNames tables. The original name is used when no mapping exists.
                        HashMap map = processor.bundleToMap(event.params.toBundle(), true);
                        String mappedName = ErrorLogger.mapEventName(eventName, EventNames.sourceNames, EventNames.targetNames);
                        String resolvedName = mappedName == null ? eventName : mappedName;
                        applied = ees.b(new b_2(resolvedName, event.timestamp, map));
                    } catch (w0_2 unused) {
                        measurementContext.getLogger().errorLog.log(callback.appId, "EES error. appId, eventName", eventName);
                    }

                    if (!applied) {
                        measurementContext.getLogger().verboseLog.log(eventName, "EES was not applied to event");
                        eventTaskHost3.dispatchEvent(event, callback);
                        return;
                    }

                    // When applied, the edited event replaces the original only if it differs.
                    // Either way exactly one of the two is dispatched.
                    if (!((b_2) eesContext.edited).equals((b_2) eesContext.original)) {
                        measurementContext.getLogger().verboseLog.log(eventName, "EES edited event");
                        AppMeasurementContext.checkInitialized(processor);
                        eventTaskHost3.dispatchEvent(processor.toEvent((b_2) eesContext.edited), callback);
                    } else {
                        eventTaskHost3.dispatchEvent(event, callback);
                    }
                    // Events created during evaluation are dispatched after the main one, each
                    // converted by the processor and sent with the same callback.
                    if (!((List) eesContext.created).isEmpty()) {
                        for (b_2 createdEvent : (List<b_2>) eesContext.created) {
                            measurementContext.getLogger().verboseLog.log(createdEvent.a, "EES logging created event");
                            AppMeasurementContext.checkInitialized(processor);
                            eventTaskHost3.dispatchEvent(processor.toEvent(createdEvent), callback);
                        }
                    }

                    return;
                }
                measurementContext.getLogger().verboseLog.log(configName, "EES not loaded for");
                eventTaskHost3.dispatchEvent(event, callback);
                return;
            }
        }
        // Every path dispatches the event once, so a missing name, config or evaluator never drops
        // it.
        eventTaskHost3.dispatchEvent(event, callback);
    }


    /**
     * Type 7 waits for the context to be ready and sends the Event in target with the origin
     * string in payload.
     */
    private void logEventWithOrigin() {
        EventTaskHost eventTaskHost6 = (EventTaskHost) extra;
        eventTaskHost6.context.ensureReady();
        eventTaskHost6.context.sendEventWithOrigin((Event) target, (String) payload);
    }

    /**
     * Type 8 mirrors type 5 for a PropertyEntry: a null value is inserted and any other is
     * updated.
     */
    private void savePropertyRecord() {
        EventTaskHost eventTaskHost9 = (EventTaskHost) extra;
        eventTaskHost9.context.ensureReady();
        PropertyEntry propertyEntry = (PropertyEntry) target;
        Object value = propertyEntry.getValue();
        if (value == null) {
            eventTaskHost9.context.insertProperty(propertyEntry, (ServiceCallback) payload);
        } else {
            eventTaskHost9.context.updateProperty(propertyEntry, (ServiceCallback) payload);
        }
    }

    /**
     * Type 9 fills the AtomicReference in target with the app instance id. The reference doubles
     * as the lock that callers wait on.
     */
    private void fetchAppInstanceId() {

        // Callers wait on the reference until the id has been fetched
        synchronized ((AtomicReference) target) {
            // notify in the finally block runs while this lock is held on every outcome,
            // exceptions included. It wakes one thread waiting on the reference.
            AppInstanceIdManager manager = (AppInstanceIdManager) extra;
            try {
                ConsentSettings consentSettings = ((MeasurementRuntime) manager.runtime).consentSettings;
                MeasurementRuntime.checkNotNull(consentSettings);
                // Without analytics storage consent nothing is fetched. The cached and stored ids
                // are cleared and the reference is set to null.
                if (consentSettings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AppInstanceIdClient client = manager.client;
                    if (client == null) {
                        MeasurementLogger logger = ((MeasurementRuntime) manager.runtime).logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.errorLog.log("Failed to get app instance id");
                    } else {
                        Preconditions.checkNotNull((ServiceCallback) payload);
                        ((AtomicReference) target).set(client.fetchInstanceId((ServiceCallback) payload));
                        String instanceId = (String) ((AtomicReference) target).get();
                        if (instanceId != null) {
                            IdentityStore identityStore = ((MeasurementRuntime) manager.runtime).identityStore;
                            MeasurementRuntime.checkActive(identityStore);
                            identityStore.cachedAppInstanceId.set(instanceId);
                            ConsentSettings consentSettings2 = ((MeasurementRuntime) manager.runtime).consentSettings;
                            MeasurementRuntime.checkNotNull(consentSettings2);
                            consentSettings2.storage.setAppInstanceId(instanceId);
                        }
                        // The manager is reset after each completed fetch, whether the id was null
                        // or not.
                        manager.reset();

                    }
                } else {
                    MeasurementLogger logger = ((MeasurementRuntime) manager.runtime).logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                    IdentityStore identityStore = ((MeasurementRuntime) manager.runtime).identityStore;
                    MeasurementRuntime.checkActive(identityStore);
                    identityStore.cachedAppInstanceId.set(null);
                    ConsentSettings consentSettings2 = ((MeasurementRuntime) manager.runtime).consentSettings;
                    MeasurementRuntime.checkNotNull(consentSettings2);
                    consentSettings2.storage.setAppInstanceId(null);
                    ((AtomicReference) target).set(null);
                }

            } catch (RemoteException e) {
                // On a remote error nothing is written to the reference here, so a waiter sees
                // whatever it held before.
                MeasurementLogger logger = ((MeasurementRuntime) manager.runtime).logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.errorLog.log(e, "Failed to get app instance id");

            } finally {
                ((AtomicReference) target).notify();
            }


        }

    }

    /**
     * Type 10 runs the same lookup as type 9 but returns the id through a receiver instead of a
     * shared reference.
     */
    private void fetchAppInstanceIdAndRecord() {
        AppInstanceIdManager manager = (AppInstanceIdManager) extra;
        String instanceId = null;
        try {
            ConsentSettings consentSettings = ((MeasurementRuntime) manager.runtime).consentSettings;
            MeasurementRuntime.checkNotNull(consentSettings);
            if (consentSettings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                AppInstanceIdClient client = manager.client;
                if (client == null) {
                    MeasurementLogger logger = ((MeasurementRuntime) manager.runtime).logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.errorLog.log("Failed to get app instance id");
                } else {
                    // Here target is the ServiceCallback used for the fetch, and payload is the
                    // receiver of the result.
                    Preconditions.checkNotNull((ServiceCallback) target);
                    instanceId = client.fetchInstanceId((ServiceCallback) target);
                    if (instanceId != null) {
                        IdentityStore identityStore = ((MeasurementRuntime) manager.runtime).identityStore;
                        MeasurementRuntime.checkActive(identityStore);
                        identityStore.cachedAppInstanceId.set(instanceId);
                        ConsentSettings consentSettings2 = ((MeasurementRuntime) manager.runtime).consentSettings;
                        MeasurementRuntime.checkNotNull(consentSettings2);
                        consentSettings2.storage.setAppInstanceId(instanceId);
                    }
                    // Reset only after a fetch through the client, as in type 9.
                    manager.reset();
                }
            } else {
                MeasurementLogger logger = ((MeasurementRuntime) manager.runtime).logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                IdentityStore identityStore = ((MeasurementRuntime) manager.runtime).identityStore;
                MeasurementRuntime.checkActive(identityStore);
                identityStore.cachedAppInstanceId.set(null);
                ConsentSettings consentSettings2 = ((MeasurementRuntime) manager.runtime).consentSettings;
                MeasurementRuntime.checkNotNull(consentSettings2);
                consentSettings2.storage.setAppInstanceId(null);
            }
        } catch (RemoteException e2) {
            MeasurementLogger logger = ((MeasurementRuntime) manager.runtime).logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.errorLog.log(e2, "Failed to get app instance id");

        } finally {
            EventParamHelper paramHelper = ((MeasurementRuntime) manager.runtime).paramHelper;
            MeasurementRuntime.checkNotNull(paramHelper);
            // Runs in finally, so the receiver in payload gets a reply on every outcome. The id is
            // null when consent is denied, the client is missing or the remote call fails.
            paramHelper.dispatchCallback(instanceId, (l0_2) payload);
        }


    }


    /**
     * Type 11 forwards the Bundle in payload to the client, using the ServiceCallback in target. A
     * missing client or a remote failure is only logged.
     */
    private void sendDefaultEventParams() {


        final AppInstanceIdManager appInstanceIdManager = (AppInstanceIdManager) extra;

        AppInstanceIdClient appInstanceIdClient = appInstanceIdManager.client;

        if (appInstanceIdClient == null) {
            MeasurementLogger measurementLogger = ((MeasurementRuntime) appInstanceIdManager.runtime).logger;
            MeasurementRuntime.checkInitialized(measurementLogger);
            measurementLogger.errorLog.log("Failed to send default event parameters to service");
        } else {
            try {
                Preconditions.checkNotNull((ServiceCallback) target);
                appInstanceIdClient.sendDefaultParams((Bundle) payload, (ServiceCallback) target);
            } catch (RemoteException e) {
                MeasurementLogger measurementLogger = ((MeasurementRuntime) appInstanceIdManager.runtime).logger;
                MeasurementRuntime.checkInitialized(measurementLogger);
                measurementLogger.errorLog.log(e, "Failed to send default event parameters to service");
            }
        }
    }

    /**
     * Type 12 throws early if target is null, logs completion and tells the runner that the
     * JobParameters in extra are finished.
     */
    private void finishUploadJob() {
        ((UploadJobHost) target).getClass();
        ((MeasurementLogger) payload).verboseLog.log("AppMeasurementJobService processed last upload request.");
        ((UploadJobRunner) ((UploadJobHost) target).runner).onUploadFinished(((JobParameters) extra));
    }

    /**
     * Type 0 hands a DeliveryResult to the Request in target, then runs the optional Runnable in
     * extra.
     */
    private void deliverResult() {
        Request request = (Request) target;
        // A canceled request is finished without delivery, and the Runnable in extra is skipped.
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        DeliveryResult response = (DeliveryResult) payload;
        RequestError error = response.error;
        // With no error, the result is delivered as a response; otherwise only the error is
        // delivered.
        if (error == null) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(error);
        }
        // An intermediate response leaves the request unfinished and only adds a marker. Any other
        // response finishes it with "done".
        if (response.intermediate) {
            request.addMarker("intermediate-response");
        } else {
            request.finish("done");
        }
        // Runs after delivery and finishing, and only when one was given.
        Runnable runnable = (Runnable) extra;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Type 1 brings a LifecycleCallback up to the recorded level by calling each step in order.
     * Level 3 gives onCreate, onStart and onResume, and level 0 calls nothing.
     */
    private void dispatchLifecycleUpdate() {
        if (((LifecycleStateBundle) extra).level > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
            Bundle bundle = ((LifecycleStateBundle) extra).bundle;
            // The saved state is the sub-bundle under the key in payload, or null when no bundle
            // was recorded.
            Bundle bundle2 = (bundle != null ? bundle.getBundle((String) payload) : null);
            lifecycleCallback.onCreate(bundle2);
        }
        if (((LifecycleStateBundle) extra).level >= 2) {
            ((LifecycleCallback) target).onStart();
        }
        if (((LifecycleStateBundle) extra).level >= 3) {
            ((LifecycleCallback) target).onResume();
        }
        // Level 4 or above also runs onStop after onResume. Level 5 adds no further callback here.
        if (((LifecycleStateBundle) extra).level >= 4) {
            ((LifecycleCallback) target).onStop();
        }
        if (((LifecycleStateBundle) extra).level >= 5) {
            ((LifecycleCallback) target).getClass();
        }
    }

    /**
     * Type 2 repeats the type 1 replay, reading the level and bundle from
     * LifecycleStateBundleCompat instead.
     */
    private void dispatchLifecycleUpdateCompat() {
        if (((LifecycleStateBundleCompat) extra).level > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
            Bundle bundle = ((LifecycleStateBundleCompat) extra).bundle;
            Bundle bundle2 = (bundle != null ? bundle.getBundle((String) payload) : null);
            lifecycleCallback.onCreate(bundle2);
        }
        if (((LifecycleStateBundleCompat) extra).level >= 2) {
            ((LifecycleCallback) target).onStart();
        }
        if (((LifecycleStateBundleCompat) extra).level >= 3) {
            ((LifecycleCallback) target).onResume();
        }
        if (((LifecycleStateBundleCompat) extra).level >= 4) {
            ((LifecycleCallback) target).onStop();
        }
        if (((LifecycleStateBundleCompat) extra).level >= 5) {
            ((LifecycleCallback) target).getClass();
        }
    }

    /**
     * Type 3 asks the binder in target for install referrer data for the package named in the
     * request in extra.
     */
    private void fetchInstallReferrer() {
        final InstallReferrerRequest referrerRequest = (InstallReferrerRequest) extra;
        EventBundleBuilder bundleBuilder = (EventBundleBuilder) referrerRequest.builder;
        String string = (String) referrerRequest.packageName;
        b0_2 referrerService = (b0_2) target;
        MeasurementRuntime runtime = bundleBuilder.runtime;
        TaskExecutor taskExecutor = runtime.taskExecutor;
        MeasurementRuntime.checkInitialized(taskExecutor);
        // The task executor is checked and started before the call and checked again afterwards.
        taskExecutor.ensureStarted();
        Bundle bundle = new Bundle();
        // The request bundle carries only the package_name entry.
        bundle.putString("package_name", string);
        try {
            ParcelableBinder binder = (z_2) referrerService;
            Parcel request = binder.obtainParcel();
            y_2.c(request, bundle);
            // Sends the request parcel with transaction code 1 and reads a Bundle from the reply,
            // which is recycled after reading.
            Parcel reply = binder.transact(1, request);

            Bundle bundle2 = (Bundle) y_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            // A null reply bundle is logged as an error and not retried.
            if (bundle2 == null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.errorLog.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast or a remote error, is logged with its message
            // and not rethrown.
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.errorLog.log(e.getMessage(), "Exception occurred while retrieving the Install Referrer");

        }
        TaskExecutor taskExecutor2 = runtime.taskExecutor;
        MeasurementRuntime.checkInitialized(taskExecutor2);
        taskExecutor2.ensureStarted();
    }

    /**
     * Type 15 sends the report with the completion source in payload and resets the sender's
     * report counter to 0. It then sleeps for the backoff delay on the current thread.
     */
    private void delayBeforeReport() {
        CrashReportSender sender = (CrashReportSender) extra;
        CrashReport report = (CrashReport) target;
        sender.sendReport(report, (tasks.TaskCompletionSource) payload);
        ((AtomicInteger) sender.reportCounter.count).set(0);
        // Example: 10 reports per minute gives 6000 ms. With a base of 2 and attempt 3 that
        // becomes 2^3 * 6000 = 48000 ms, logged as 48.00 s. A rate of 0 gives an infinite base,
        // which the cap reduces.
        double baseDelay = 60000.0 / sender.reportsPerMinute;
        double currentAttempt = sender.currentAttempt();
        // Exponential backoff, capped at one hour
        double delay = Math.min(3.6E06, Math.pow(sender.backoffBase, currentAttempt) * baseDelay);



        // Locale.US keeps the decimal point fixed, so the delay in seconds always prints with two
        // decimals.
        String msg = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) + " s for report: " + report.reportId;
        // The message above is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
        try {
            // The cast truncates fractions of a millisecond. An interrupt ends the sleep early and
            // is swallowed.
            Thread.sleep((long) delay);
        } catch (InterruptedException unused) {
        }






    }

}
