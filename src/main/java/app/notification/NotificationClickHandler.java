/*
 * Handles taps on rows of the notifications list and turns each tap into navigation or a campaign
 * load. The row's Notification is read from the fragment's presenter list, and the deeplink type
 * on its data chooses the destination. Each navigate call first checks that the current
 * destination has the matching action and that the action's target is in the graph. When a
 * deeplink type is present, the notification is then marked as read through the notification API.
 * Without a deeplink type, the handler opens the single-notification screen and returns before
 * that call.
 */
package app.notification;

import android.os.Bundle;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import analytics.AnalyticsHolder;

import app.splash.ResponseCallback;

import app.campaign.CampaignPresenter;
import app.campaign.NotifDataCallback;
import app.campaign.Presenter;

import app.api3.NotificationApi;


import app.typeref.ViewFinder;

import com.ixravel.notification.views.NotificationsFragment;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.NotifDeeplink;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import company.tap.gosellapi.R;

import config.ApiConfig;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import java.util.LinkedList;

import network.ServiceFactory;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from the fragment it was built with; it reads the presenter from that fragment
 * on every tap, so a presenter set or cleared later is seen.
 */
public final class NotificationClickHandler implements RecyclerTouchListener.OnRowClickListener {
    public final NotificationsFragment fragment;

    public NotificationClickHandler(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowClicked(int position) {
    }

    @Override
    public void onIndependentViewClicked(int independentViewID, int position) {
        handleItemClick(independentViewID, position);
    }

    /**
     * Only taps whose view id is R.id.container are handled, and every other id is ignored. The
     * presenter is cast to CampaignPresenter wherever it is used, so any other Presenter type
     * fails with ClassCastException.
     */
    public final void handleItemClick(int viewId, int position) {
        Notification notificationAt;
        NotifData data;
        if (viewId == R.id.container) {
            NotificationsFragment fragment = this.fragment;
            Presenter presenter = fragment.presenter;
            NotifDeeplink notifDeeplink = null;
            if (presenter != null) {
                CampaignPresenter campaignPresenter = (CampaignPresenter) presenter;
                // A position at or beyond the list size gives null rather than an exception, and
                // that then falls into the no-deeplink branch below.
                notificationAt = position < campaignPresenter.notifications.size() ? (Notification) campaignPresenter.notifications.get(position) : null;
            } else {
                notificationAt = null;
            }
            // The deeplink stays null when the notification or its data is missing, so
            // notifDeeplink is non-null only if notificationAt is non-null too.
            if (!(notificationAt == null || (data = notificationAt.getNotifData()) == null)) {
                notifDeeplink = data.getDeeplink();
            }
            // With no deeplink or no type, the tap opens the notification detail screen for the
            // same position, looked up again from the presenter list.
            if (notifDeeplink == null || notifDeeplink.getType() == null) {
                Presenter presenter2 = fragment.presenter;
                if (presenter2 != null) {
                    LinkedList notifications = ((CampaignPresenter) presenter2).notifications;
                    Notification notificationAt2 = position < notifications.size() ? (Notification) notifications.get(position) : null;
                    if (notificationAt2 != null) {
                        String id = notificationAt2.getId();
                        if (id != null) {
                            NavController navController = ViewFinder.findNavController(fragment);
                            if (navController != null) {
                                NavDestination destination = navController.getCurrentDestination();
                                if (destination != null) {
                                    // The detail screen gets the notification id under
                                    // "notification_id", the key
                                    // NotificationFragmentArgs.fromBundle requires.
                                    NavAction action = destination.getAction(com.jasmisbahrain.android.R.id.action_notifications_to_notification);
                                    if (action != null) {
                                        int destinationId = action.getDestinationId();
                                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                        // Navigate only when the action's target is part of the graph
                                        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("notification_id", id);
                                            navController.navigate(com.jasmisbahrain.android.R.id.action_notifications_to_notification, bundle, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This branch returns before the mark-as-read request at the end, so notifications
                // without a deeplink type are not marked read here.
                return;
            }
            String type = notifDeeplink.getType();
            String value = notifDeeplink.getValue();
            if (type != null) {
                // The type is matched exactly and is case-sensitive. Several aliases share a case
                // (for example "cart", "shopping-cart" and "shoppingcart"), and unknown types do
                // nothing but still reach the mark-as-read step.
                switch (type) {
                    case "home":
                        // "home" leaves the notifications screen by popping the back stack rather
                        // than navigating to a destination.
                        ViewFinder.findNavController(fragment).popBackStack();
                        break;
                    case "item": {
                        NavController navController = ViewFinder.findNavController(fragment);
                        // For item, order and category links a null value makes this Kotlin check
                        // throw a NullPointerException before any navigation.
                        Intrinsics.checkNotNullExpressionValue(value, "value");
                        if (navController != null) {
                            NavDestination destination = navController.getCurrentDestination();
                            if (destination != null) {
                                NavAction action = destination.getAction(com.jasmisbahrain.android.R.id.action_notifications_to_menu_item);
                                if (action != null) {
                                    int destinationId = action.getDestinationId();
                                    NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                        Bundle bundle = new Bundle();
                                        // Opening an item straight from a notification passes an
                                        // empty category id, position -1 and all three flags
                                        // false, so the item screen is not in promo, edit or
                                        // upsell mode.
                                        bundle.putString("menu_category_id", "");
                                        bundle.putString("menu_item_id", value);
                                        bundle.putInt("cart_menu_item_position", -1);
                                        bundle.putBoolean("is_promo", false);
                                        bundle.putBoolean("is_edit", false);
                                        bundle.putBoolean("from_upsell", false);
                                        navController.navigate(com.jasmisbahrain.android.R.id.action_notifications_to_menu_item, bundle, null);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case "order": {
                        NavController navController = ViewFinder.findNavController(fragment);
                        Intrinsics.checkNotNullExpressionValue(value, "value");
                        if (navController != null) {
                            NavDestination destination = navController.getCurrentDestination();
                            if (destination != null) {
                                NavAction action = destination.getAction(com.jasmisbahrain.android.R.id.action_notifications_to_order);
                                if (action != null) {
                                    int destinationId = action.getDestinationId();
                                    NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("order_id", value);
                                        navController.navigate(com.jasmisbahrain.android.R.id.action_notifications_to_order, bundle, null);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case "category":
                    case "categories": {
                        NavController navController = ViewFinder.findNavController(fragment);
                        Intrinsics.checkNotNullExpressionValue(value, "value");
                        if (navController != null) {
                            NavDestination destination = navController.getCurrentDestination();
                            if (destination != null) {
                                NavAction action = destination.getAction(com.jasmisbahrain.android.R.id.action_notifications_to_menu);
                                if (action != null) {
                                    int destinationId = action.getDestinationId();
                                    NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                        Bundle bundle = new Bundle();
                                        // Both "category" and "categories" open the menu, with the
                                        // deeplink value as the category id.
                                        bundle.putString("menu_category_id", value);
                                        navController.navigate(com.jasmisbahrain.android.R.id.action_notifications_to_menu, bundle, null);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case "digital-coupon":
                    case "promo":
                    case "promotions": {
                        // Promotion links do not navigate here: a loading dialog is shown and the
                        // presenter loads the campaign named by the value. If the presenter is
                        // null the dialog is still shown.
                        fragment.showLoadingDialog();
                        Presenter presenter3 = fragment.presenter;
                        if (presenter3 != null) {
                            ((CampaignPresenter) presenter3).loadCampaign(value);
                        }
                        break;
                    }
                    case "cart":
                    case "shopping-cart":
                    case "shoppingcart": {
                        // The analytics event is recorded before the navigation checks, so it is
                        // tracked even when the cart action is not available.
                        AnalyticsHolder.trackEvent("view_cart");
                        NavController navController = ViewFinder.findNavController(fragment);
                        if (navController != null) {
                            NavDestination destination = navController.getCurrentDestination();
                            if (destination != null) {
                                NavAction action = destination.getAction(com.jasmisbahrain.android.R.id.action_notifications_to_cart);
                                if (action != null) {
                                    int destinationId = action.getDestinationId();
                                    NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                    if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                        // The cart opens with both isBranchPreselected and
                                        // isFromPromotions set to false.
                                        navController.navigate(com.jasmisbahrain.android.R.id.action_notifications_to_cart,
                                                BundleKt.bundleOf(new Pair<>("isBranchPreselected", false), new Pair<>("isFromPromotions", false)), null);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // Runs after every deeplink type, including unknown ones, as long as the presenter is
            // set.
            Presenter presenter4 = fragment.presenter;
            if (presenter4 != null) {
                // notificationAt is non-null here because a non-null deeplink could only come from
                // a non-null notification.
                String id = notificationAt.getId();
                CampaignPresenter campaignPresenter4 = (CampaignPresenter) presenter4;
                NotificationApi notificationApi = (NotificationApi) ServiceFactory.instance.create(NotificationApi.class);
                NotifDataCallback callback = new NotifDataCallback(campaignPresenter4, 0);
                // The request carries the "Authorization" value from the current token map and
                // runs asynchronously. Its response goes through ResponseCallback to a
                // NotifDataCallback bound to the campaign presenter.
                notificationApi.markAsRead(ApiConfig.current.getToken().get("Authorization"), id).enqueue(new ResponseCallback(callback, 0));
            }
        }
    }
}
