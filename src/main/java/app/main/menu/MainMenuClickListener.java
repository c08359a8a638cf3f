/*
 * Turns one click on the main activity into the action chosen by the integer code fixed at
 * construction. The actions include opening or closing the drawer, launching the auth, account,
 * loyalty, feedback and browser screens, switching order mode and navigating inside the activity's
 * nav graph. Others open external links or share the app. Most branches read the activity's
 * binding or nav controller, which are Kotlin lateinit properties, and throw
 * UninitializedPropertyAccessException if the click arrives before they are set. Codes 0 to 22
 * have their own branches, and any other code shares the app's store link.
 */
package app.main.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.cart.AppSessionStore;
import app.binding.DualRootBinding;
import app.binding.SidebarBinding;
import app.binding.TopBarBinding;
import app.contactsupport.ContactSupportFragment;
import app.home.MenuConstants;
import app.home.OrderConstants;
import app.support.SdkHelper;

import com.jasmisbahrain.android.R;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.splash.SplashActivity;

import analytics.AnalyticsHolder;

import kotlin.jvm.internal.Intrinsics;

import formatting.PriceFormatter;

import anim.AnimationResources;

/**
 * One instance is made per clickable entry; only the action code decides the branch, so two views
 * built with the same code behave identically.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        MainActivity activity = this.activity;
        switch (actionId) {
            case 0:
                {
                    MainActivity shared = MainActivity.instance;
                    // This is a Kotlin-style null check on the captured activity; a null activity
                    // throws here before any work is done.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding = activity.binding;
                    if (binding != null) {
                        ((DrawerLayout) binding.contentView).closeDrawers();
                        // The drawer is closed first, then the contact dialog is shown with its
                        // class name as the fragment tag.
                        new ContactSupportFragment().show(activity.getSupportFragmentManager(), ContactSupportFragment.class.getName());
                        break;
                    } else {
                        // This call always throws, so the throw null after it never runs and only
                        // satisfies the compiler; the same pattern repeats in every branch below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 1:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        ((DrawerLayout) binding2.contentView).closeDrawers();
                        // The four flags select the auth screen's mode: this entry sets sign_in to
                        // true, entry 10 sends every flag false, and entry 11 sends only guest as
                        // true.
                        Intent intent = new Intent(activity, AuthActivity.class);
                        intent.putExtra("sign_in", true);
                        intent.putExtra("guest", false);
                        intent.putExtra("elvetro", false);
                        intent.putExtra("checkout", false);
                        // Launching through activityResultLauncher hands the auth result back to
                        // the activity's registered callback, which plain startActivity would not
                        // do.
                        activity.activityResultLauncher.launch(intent);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 2:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        ((DrawerLayout) binding3.contentView).closeDrawers();
                        // In regular (delivery) mode this entry does not switch modes.
                        if (activity.isRegularMode) {
                            // In regular mode the click only closes the drawers again and stays on
                            // the current screen.
                            DualRootBinding binding4 = activity.binding;
                            if (binding4 != null) {
                                ((DrawerLayout) binding4.contentView).closeDrawers();
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // Mode key 1 is saved before restarting through SplashActivity.
                            // finish() removes this activity, so Back cannot return to the screen
                            // built for the old mode.
                            AppSessionStore.getInstance().setModeKey(1);
                            activity.startActivity(new Intent(activity, SplashActivity.class));
                            activity.finish();
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 3:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding5 = activity.binding;
                    if (binding5 != null) {
                        ((DrawerLayout) binding5.contentView).closeDrawers();
                        // Mirror of case 2: only regular mode switches, storing mode 2.
                        if (activity.isRegularMode) {
                            // This uses the same restart path with mode key 2; outside regular
                            // mode control falls to the break below after only closing the
                            // drawers.
                            AppSessionStore.getInstance().setModeKey(2);
                            activity.startActivity(new Intent(activity, SplashActivity.class));
                            activity.finish();
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    break;
                }
            case 4:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The sidebar's concept image is reloaded from the current country each time
                    // the drawer opens. A missing country or an empty URL leaves whatever image is
                    // already shown.
                    SupportedCountry country = AppSessionStore.getInstance().getCountry();
                    if (country != null) {
                        String imageUrl = country.imageUrl;
                        Intrinsics.checkNotNullExpressionValue(imageUrl, "brandImageUrl");
                        if (imageUrl.length() > 0) {
                            DualRootBinding binding6 = activity.binding;
                            if (binding6 != null) {
                                ImageView conceptView = ((SidebarBinding) binding6.extraObject).concept;
                                Intrinsics.checkNotNullExpressionValue(conceptView, "binding.sidebar.concept");
                                AnimationResources.loadImage(conceptView, imageUrl);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    DualRootBinding binding7 = activity.binding;
                    if (binding7 != null) {
                        ((DrawerLayout) binding7.contentView).openDrawer(GravityCompat.START);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 5:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // This delegates to the activity's own back handling, so it behaves exactly
                    // like the system Back button.
                    activity.onBackPressed();
                    break;
                }
            case 6:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // In menu-only mode the cart button does nothing.
                    if (!AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                        activity.navigateToCart();
                        break;
                    }
                    break;
                }
            case 7:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // With the notification center off, the click is ignored; when it is on, the
                    // count is reset and the badge is cleared and hidden before navigating.
                    if (AppSessionStore.getInstance().getSettings().isNotificationCenterEnabled()) {
                        activity.notificationCount = 0;

                        DualRootBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            ((TopBarBinding) binding2.holderObject).notifCounter.setText(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        DualRootBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            ((TopBarBinding) binding3.holderObject).notifCounter.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        activity.navigateToNotifications();
                        break;
                    }
                    break;
                }
            case 8:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (activity.binding != null) {
                        ((DrawerLayout) activity.binding.contentView).closeDrawers();

                        // Each start screen defines its own action id for promotions, so
                        // isMenuHomeScreen picks which of the two to use.
                        if (activity.isMenuHomeScreen) {
                            NavController navController = activity.navController;
                            if (navController != null) {
                                int menuStable = MenuConstants.DEFAULT_VALUE;
                                Bundle args = new Bundle();
                                // NavController.navigate throws IllegalArgumentException when the
                                // current destination cannot resolve the action. Each check below
                                // therefore turns a missing destination, action or target into a
                                // silent no-op.
                                NavDestination destination = navController.getCurrentDestination();
                                if (destination != null) {
                                    androidx.navigation.NavAction navAction = destination.getAction(R.id.action_menu_to_promotions);
                                    if (navAction != null) {
                                        Integer target = navAction.getDestinationId();
                                        // A null destination id becomes 0, which the check below
                                        // treats as having no target.
                                        int targetId = target != null ? target : 0;
                                        // A destination that is itself a graph is searched
                                        // directly; otherwise its parent graph is searched. For
                                        // example, on a fragment inside the main graph, findNode
                                        // runs on the main graph.
                                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                        // Navigate only when the action's target exists in the graph
                                        if (targetId != 0 && graph != null && graph.findNode(targetId) != null) {
                                            navController.navigate(R.id.action_menu_to_promotions, args, null);
                                        }
                                    }
                                }
                                // Control breaks here whether or not navigation happened.
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                        } else {
                            // This mirrors the menu branch above, using the home screen's
                            // promotions action.
                            NavController homeNavController = activity.navController;
                            if (homeNavController != null) {
                                int homeStable = OrderConstants.DEFAULT_INDEX;
                                Bundle args = new Bundle();
                                NavDestination destination = homeNavController.getCurrentDestination();
                                if (destination != null) {
                                    androidx.navigation.NavAction navAction = destination.getAction(R.id.action_home_to_promotions);
                                    if (navAction != null) {
                                        Integer target = navAction.getDestinationId();
                                        int targetId = target != null ? target : 0;
                                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                        if (targetId != 0 && graph != null && graph.findNode(targetId) != null) {
                                            homeNavController.navigate(R.id.action_home_to_promotions, args, null);
                                        }
                                    }
                                }
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 9:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    try {
                        // This opens the WhatsApp click-to-chat link for the number configured in
                        // settings.
                        String url = "https://api.whatsapp.com/send?phone=" + AppSessionStore.getInstance().getSettings().getWhatsappNumber();
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse(url));
                        // If starting the link throws, for example ActivityNotFoundException when
                        // nothing can handle it, the Play Store page for WhatsApp is opened
                        // instead.
                        activity.startActivity(intent2);
                        break;
                    } catch (Exception ef) {
                        Intent intent3 = new Intent(Intent.ACTION_VIEW);
                        String urlPlay = "https://play.google.com/store/apps/details?id=com.whatsapp";
                        intent3.setData(Uri.parse(urlPlay));
                        activity.startActivity(intent3);
                        break;
                    }
                }
            case 10:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        ((DrawerLayout) binding3.contentView).closeDrawers();
                        // This opens the auth screen with every flag false, so it is neither
                        // sign-in nor guest; the result still returns through the launcher.
                        Intent signInIntent = new Intent(activity, AuthActivity.class);
                        signInIntent.putExtra("sign_in", false);
                        signInIntent.putExtra("guest", false);
                        signInIntent.putExtra("elvetro", false);
                        signInIntent.putExtra("checkout", false);
                        activity.activityResultLauncher.launch(signInIntent);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            case 11:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding4 = activity.binding;
                    if (binding4 != null) {
                        ((DrawerLayout) binding4.contentView).closeDrawers();
                        Intent guestInIntent = new Intent(activity, AuthActivity.class);
                        guestInIntent.putExtra("sign_in", false);
                        // Guest is the only flag set to true, which is the only difference from
                        // entries 1 and 10.
                        guestInIntent.putExtra("guest", true);
                        guestInIntent.putExtra("elvetro", false);
                        guestInIntent.putExtra("checkout", false);
                        activity.activityResultLauncher.launch(guestInIntent);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            case 12:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Order history is handled entirely by the activity and does not close the
                    // drawer first.
                    activity.navigateToOrderHistory();
                    break;
                }

            case 13:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding9 = activity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((DrawerLayout) binding9.contentView).closeDrawers();
                    activity.startActivity(new Intent(activity, LoyaltyActivity.class));
                    // overridePendingTransition must follow startActivity to replace the default
                    // transition for that launch.
                    activity.overridePendingTransition(
                            AnimationResources.enterAnimation(),
                            AnimationResources.exitAnimation()
                    );
                    break;
                }

            case 14:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DualRootBinding binding10 = activity.binding;
                    if (binding10 != null) {
                        ((DrawerLayout) binding10.contentView).closeDrawers();
                        Intent feedbackIntent = null;
                        // The configured URL decides the target. Null or empty opens the in-app
                        // FeedbackActivity. A value that PriceFormatter.isEmail accepts becomes an
                        // ACTION_SEND message to that address. Anything else opens BrowserActivity
                        // with the translated "feedback" title.
                        String feedbackUrl = AppSessionStore.getInstance().getSettings().getFeedbackRedirectUrl();
                        if (feedbackUrl == null || feedbackUrl.length() <= 0) {
                            feedbackIntent = new Intent(activity, FeedbackActivity.class);
                        } else {
                            boolean isEmailLink = PriceFormatter.isEmail(feedbackUrl);
                            if (isEmailLink) {
                                feedbackIntent = new Intent(Intent.ACTION_SEND);
                                // EXTRA_EMAIL expects a String array, even for a single recipient.
                                feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackUrl});
                                feedbackIntent.setType("text/plain");
                            } else {
                                feedbackIntent = new Intent(activity, BrowserActivity.class);
                                feedbackIntent.putExtra("title", AppSessionStore.getInstance().getTranslation("feedback"));
                                feedbackIntent.putExtra("url", feedbackUrl);
                            }
                        }
                        // Only the email intent is wrapped in a chooser so the user can pick a
                        // mail app; the other two intents target this app's own activities.
                        if (feedbackUrl != null && PriceFormatter.isEmail(feedbackUrl)) {
                            CharSequence title = "Select your Email app";
                            Intent it = Intent.createChooser(feedbackIntent, title);
                            activity.startActivity(it);
                        } else {
                            activity.startActivity(feedbackIntent);
                        }
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 15:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Unlike entry 7, this path resets the badge and navigates without checking
                    // whether the notification center is enabled, and it also closes the drawer.
                    activity.notificationCount = 0;

                    DualRootBinding binding5 = activity.binding;
                    if (binding5 != null) {
                        ((TopBarBinding) binding5.holderObject).notifCounter.setText(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    DualRootBinding binding6 = activity.binding;
                    if (binding6 != null) {
                        ((TopBarBinding) binding6.holderObject).notifCounter.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    DualRootBinding binding7 = activity.binding;
                    if (binding7 != null) {
                        ((DrawerLayout) binding7.contentView).closeDrawers();
                        activity.navigateToNotifications();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            case 16:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The analytics event is sent before the binding check, so it is recorded even
                    // when the binding is unset and the click then throws.
                    SdkHelper.trackEvent("view_account");

                    DualRootBinding binding8 = activity.binding;
                    if (binding8 != null) {
                        ((DrawerLayout) binding8.contentView).closeDrawers();
                        activity.startActivity(new Intent(activity, AccountActivity.class));
                        activity.overridePendingTransition(AnimationResources.enterAnimation(), AnimationResources.exitAnimation());
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            case 17:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // As in entry 16, tracking happens before the binding check.
                    SdkHelper.trackEvent("view_favorite_items");
                    DualRootBinding binding11 = activity.binding;
                    if (binding11 != null) {
                        ((DrawerLayout) binding11.contentView).closeDrawers();

                        // This mirrors entry 8, using the favorites action ids and the same guard
                        // against unresolvable actions.
                        if (activity.isMenuHomeScreen) {
                            NavController navController = activity.navController;
                            if (navController != null) {
                                int menuStable = MenuConstants.DEFAULT_VALUE;
                                Bundle args = new Bundle();
                                NavDestination destination = navController.getCurrentDestination();
                                if (destination != null) {
                                    androidx.navigation.NavAction navAction = destination.getAction(R.id.action_menu_to_favorites);
                                    if (navAction != null) {
                                        Integer target = navAction.getDestinationId();
                                        int targetId = target != null ? target : 0;
                                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                        // Navigate only when the action's target exists in the graph
                                        if (targetId != 0 && graph != null && graph.findNode(targetId) != null) {
                                            navController.navigate(R.id.action_menu_to_favorites, args, null);
                                        }
                                    }
                                }
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                        } else {
                            NavController navController = activity.navController;
                            if (navController != null) {
                                int homeStable = OrderConstants.DEFAULT_INDEX;
                                Bundle args = new Bundle();
                                NavDestination destination = navController.getCurrentDestination();
                                if (destination != null) {
                                    androidx.navigation.NavAction navAction = destination.getAction(R.id.action_home_to_favorites);
                                    if (navAction != null) {
                                        Integer target = navAction.getDestinationId();
                                        int targetId = target != null ? target : 0;
                                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                                        if (targetId != 0 && graph != null && graph.findNode(targetId) != null) {
                                            navController.navigate(R.id.action_home_to_favorites, args, null);
                                        }
                                    }
                                }
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

            case 18:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Entries 18 to 22 hand the settings link straight to the activity's openUrl;
                    // this listener does no checks of its own on null or empty links.
                    activity.openUrl(AppSessionStore.getInstance().getSettings().getFacebookLink());
                    break;
                }

            case 19:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.openUrl(AppSessionStore.getInstance().getSettings().getTwitterLink());
                    break;
                }

            case 20:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.openUrl(AppSessionStore.getInstance().getSettings().getInstagramLink());
                    break;
                }

            case 21:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.openUrl(AppSessionStore.getInstance().getSettings().getYoutubeLink());
                    break;
                }

            case 22:
                {
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.openUrl(AppSessionStore.getInstance().getSettings().getWebsiteLink());
                    break;
                }
            default:
                {
                    // Any code outside 0 to 22 shares the app's store listing through a system
                    // chooser; a failure to start it is only printed.
                    MainActivity shared = MainActivity.instance;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Shop");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.shop\n\n");
                        activity.startActivity(Intent.createChooser(shareIntent, "Select One"));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
        }
    }
}
