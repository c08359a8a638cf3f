/*
 * Decides what a tap on the home page does, based on an integer action code fixed when the
 * listener is built. Depending on the code, it starts NavigationActivity for the order-type or
 * cart screen, moves the fragment's NavController to account, auth, menu, branches, popular-now,
 * coupons, favorites or orders, opens or closes the search bar, or opens feedback. It reads and
 * writes shared state in AppSessionStore and SessionStore, and fields on the
 * NewMenuHomePageFragment it holds (lastMenuId, needsReload, hasPendingLoad, binding). Every
 * NavController branch first checks that the current destination has the action and that the
 * target exists in its graph, so a tap while another destination is shown does nothing.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.NavGraph
import anim.AnimationResources
import logging.ErrorLogger
import app.cart.AppSessionStore
import app.cart.SessionStore
import app.menu2.MenuPresenter
import app.auth.listeners.AuthFragmentArgs
import app.typeref.ViewFinder
import app.support.SdkHelper
import formatting.PriceFormatter
import com.google.gson.Gson
import com.jasmisbahrain.android.R
import com.ixravel.browser.BrowserActivity
import com.ixravel.feedback.FeedbackActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import com.ixravel.solosdk.api.models.objects.OrderType

/**
 * Every branch runs on the main thread inside onClick. The listener keeps no state of its own
 * beyond the two constructor values.
 */
class MenuHomeClickListener : View.OnClickListener {

    /**
     * The home fragment whose activity, binding, presenter and flags each branch reads or changes.
     */
    val fragment: NewMenuHomePageFragment;
    /**
     * Values 0 to 14 each have their own branch. Any other value falls to the else branch, which
     * opens feedback like 14 and then applies a custom transition.
     */
    val action: Int

    constructor(fragment: NewMenuHomePageFragment, action: Int) {
        this.fragment = fragment;
        this.action = action;
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {  //order now
                // Stores the current store key as the fragment's lastMenuId and sets needsReload
                // before the order-type screen is opened.
                fragment.lastMenuId = AppSessionStore.getStoreKey()
                fragment.needsReload = true
                if (fragment.activity != null) {
                    // forceLocation is cleared only when the host is a MainActivity. Any other
                    // host is left alone.
                    if (fragment.activity is MainActivity)
                        (fragment.activity as MainActivity).forceLocation = false
                }

                // A stored elvetro car is dropped unless the order type is elvetro.
                if (AppSessionStore.instance.orderType != OrderType.ELVETRO)
                    AppSessionStore.instance.elvetroCar = null

                // A null store key becomes an empty string, so the storeId extra is always a
                // String.
                val storeId = AppSessionStore.getStoreKey() ?: ""
                val intent = Intent(fragment.activity, NavigationActivity::class.java)
                // NavigationActivity gets its start destination through the "navigation" extra.
                // The order flow is flagged as neither from the cart nor from checkout.
                intent.putExtra("navigation", R.id.nav_order_type)
                intent.putExtra("fromCart",false)
                intent.putExtra("checkout",false)
                intent.putExtra("storeId",storeId)
                // With no attached activity the intent is built but never started.
                fragment.activity?.startActivity(intent)
            }
            1 -> {
                // Logged-in users go straight to the account screen. Everyone else gets
                // requireLogin and an attempt to reach the auth screen on the same tap.
                if (SessionStore.instance.isLoggedIn()) {
                    val navController = ViewFinder.findNavControllerOrNull(fragment)
                    val bundle = Bundle()
                    // only navigate when the action is reachable from the current destination
                    val currentDestination = navController?.currentDestination
                    // getAction returns null when the current destination has no
                    // action_home_to_account, and 0 then stands for that case, which blocks
                    // navigate below.
                    val destinationId =
                        currentDestination?.getAction(R.id.action_home_to_account)?.destinationId ?: 0
                    // findNode is searched from the destination itself if it is a NavGraph,
                    // otherwise from its parent graph. A destination with no parent gives null and
                    // skips navigation.
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                    if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        navController.navigate(R.id.action_home_to_account, bundle, null)
                    }
                } else {
                    // requireLogin is called before the auth navigation is tried, so it runs even
                    // when that navigation is skipped.
                    ErrorLogger.requireLogin(
                        fragment,
                        LoginCallback(fragment, 2)
                    )
                    val navController = ViewFinder.findNavControllerOrNull(fragment)
                    // These seven flags differ from case 13's only in the third and fourth
                    // positions: false, true here and true, false there.
                    val authArguments = AuthFragmentArgs(true, false, false, true, false, false, false)
                    val currentDestination = navController?.currentDestination
                    val destinationId =
                        currentDestination?.getAction(R.id.action_home_to_auth)?.destinationId ?: 0
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                    if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        navController.navigate(R.id.action_home_to_auth, authArguments.toBundle(), null)
                    }
                }
            }
            2 -> {
                // In a menu-only application the cart is never opened and the tap does nothing.
                if (!AppSessionStore.instance.application.attributes.menuOnly) {
                    val intent = Intent(fragment.activity, NavigationActivity::class.java)
                    intent.putExtra(
                        "navigation",
                        R.id.nav_cart
                    )
                    // isBranchPreselected is copied from the presenter's isRefreshing. The cast
                    // requires menuPresenter to be a MenuPresenter, otherwise a ClassCastException
                    // is thrown.
                    intent.putExtra(
                        "isBranchPreselected",
                        (fragment.menuPresenter as MenuPresenter).isRefreshing
                    )
                    fragment.activity?.startActivity(intent)
                }
            }
            3 -> {
                // The event is tracked before the navigation check, so it is recorded even when
                // navigation is skipped.
                SdkHelper.trackEvent("view_menu");
                val navController = ViewFinder.findNavControllerOrNull(fragment)
                val currentDestination = navController?.currentDestination
                val destinationId =
                    currentDestination?.getAction(R.id.action_home_to_menu)?.destinationId ?: 0
                val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                    val bundle = Bundle()
                    // An empty menu_category_id is passed, not a missing key, so the menu screen
                    // always finds the argument.
                    bundle.putString("menu_category_id", "")
                    navController.navigate(R.id.action_home_to_menu, bundle, null)
                }
            }
            4 -> {
                val navController = ViewFinder.findNavControllerOrNull(fragment)
                val bundle = Bundle()
                val currentDestination = navController?.currentDestination
                val destinationId =
                    currentDestination?.getAction(R.id.action_home_to_branches)?.destinationId ?: 0
                val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                    navController.navigate(R.id.action_home_to_branches, bundle, null)
                }
            }
            5 -> {
                // Behaves the same as case 3: it tracks view_menu and opens the menu with an empty
                // category id.
                SdkHelper.trackEvent("view_menu");
                val navController = ViewFinder.findNavControllerOrNull(fragment)
                val currentDestination = navController?.currentDestination
                val destinationId =
                    currentDestination?.getAction(R.id.action_home_to_menu)?.destinationId ?: 0
                val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                    val bundle = Bundle()
                    bundle.putString("menu_category_id", "")
                    navController.navigate(R.id.action_home_to_menu, bundle, null)
                }
            }
            6 -> //cart
            {
                if (!AppSessionStore.instance.application.attributes.menuOnly) {
                    // Behaves the same as case 2: it opens the cart unless the application is
                    // menu-only.
                    var intent = Intent(fragment.activity, NavigationActivity::class.java)
                    intent.putExtra(
                        "navigation",
                        R.id.nav_cart
                    )
                    intent.putExtra(
                        "isBranchPreselected",
                        (fragment.menuPresenter as MenuPresenter).isRefreshing
                    )
                    fragment.activity?.startActivity(intent)
                }
            }
            7 -> //popular now
            {
                val gson = Gson()
                // With a store key set, only the presenter's filteredItems are sent; without one,
                // the full menuItems list is sent.
                val menuItems = if (AppSessionStore.getStoreKey() != null)
                    (fragment.menuPresenter as MenuPresenter).filteredItems
                else
                    (fragment.menuPresenter as MenuPresenter).menuItems
                // The list travels as a Gson JSON string under menu_items. It is serialized even
                // when navigation is then skipped.
                val menuItemsJson = gson.toJson(menuItems)
                val navController = ViewFinder.findNavControllerOrNull(fragment)
                val currentDestination = navController?.currentDestination
                val destinationId =
                    currentDestination?.getAction(R.id.action_home_to_popular_now)?.destinationId ?: 0
                val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                    val bundle = Bundle()
                    bundle.putString("menu_items", menuItemsJson)
                    navController.navigate(R.id.action_home_to_popular_now, bundle, null)
                }
            }
            8 -> {
                // A null activity makes the safe call do nothing. A non-MainActivity host throws
                // ClassCastException, which is caught together with anything thrown by
                // navigateToOrderHistory.
                try {
                    (fragment.activity as MainActivity?)?.navigateToOrderHistory()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> //digital coupons
            {
                val navController = ViewFinder.findNavControllerOrNull(fragment)
                val bundle = Bundle()
                val currentDestination = navController?.currentDestination
                val destinationId =
                    currentDestination?.getAction(R.id.action_home_to_digital_coupons)?.destinationId ?: 0
                val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                    navController.navigate(R.id.action_home_to_digital_coupons, bundle, null)
                }
            }
            10 -> { // return to previous search bar

                // Acts only while the search bar is open, which is shown by cardClose being
                // visible. Both result layouts are hidden on every such tap.
                if (fragment.binding.cardClose.isVisible) {
                    fragment.binding.searchEmptyLayout.visibility = View.GONE
                    fragment.binding.withSearchLayout.visibility = View.GONE

                    // If a load is pending, the bar stays open and only the flag is cleared. The
                    // next tap then takes this branch and collapses the bar: first tap hides the
                    // results, second tap closes the search.
                    if (!fragment.hasPendingLoad) {
                        fragment.binding.cardClose.visibility = View.GONE
                        fragment.binding.searchText.visibility = View.GONE
                        fragment.fadePickupCard(false);
                        // A failure in the shrink animation is printed and swallowed, so the
                        // search text is still cleared below.
                        try {
                            fragment.activity?.let { it1 ->
                                fragment.animateSearchWidth(
                                    it1.resources.getDimensionPixelSize(R.dimen.search_bar_start_width),
                                    false
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        // The text is cleared only when the bar collapses, not when just the
                        // results are hidden.
                        fragment.binding.searchText.setText("")
                    }
                    // Reset on every tap that finds the bar open, whether or not it collapsed.
                    fragment.hasPendingLoad = false
                }
            }
            11 -> { // go to search bar
                // Opens the search only if it is not already open. It starts from empty text and
                // widens the bar to its container's parent.
                if (!fragment.binding.cardClose.isVisible) {
                    fragment.binding.searchText.setText("")
                    fragment.binding.cardClose.visibility = View.VISIBLE
                    fragment.binding.searchText.visibility = View.VISIBLE
                    // measuredWidth is 0 if the parent has not been measured yet, so the bar would
                    // animate to zero width.
                    fragment.animateSearchWidth(
                        (fragment.binding.cardSearchContainer.parent as View).measuredWidth,
                        true
                    )
                    // fadePickupCard is called with true here and with false when the bar closes,
                    // pairing the two states.
                    fragment.fadePickupCard(true);
                }
            }
            12 -> //favorites
            {
                val navController = ViewFinder.findNavControllerOrNull(fragment)
                val bundle = Bundle()
                val currentDestination = navController?.currentDestination
                val destinationId =
                    currentDestination?.getAction(R.id.action_home_to_favorites)?.destinationId ?: 0
                val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                    navController.navigate(R.id.action_home_to_favorites, bundle, null)
                }
            }
            13 -> {
                if (SessionStore.instance.isLoggedIn()) {
                    val navController = ViewFinder.findNavControllerOrNull(fragment)
                    val bundle = Bundle()
                    val currentDestination = navController?.currentDestination
                    val destinationId =
                        currentDestination?.getAction(R.id.action_home_to_orders)?.destinationId ?: 0
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                    if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        navController.navigate(R.id.action_home_to_orders, bundle, null)
                    }
                } else {
                    ErrorLogger.requireLogin(
                        fragment,
                        LoginCallback(fragment, 1)
                    )
                    val navController = ViewFinder.findNavControllerOrNull(fragment)
                    val authArguments = AuthFragmentArgs(true, false, true, false, false, false, false)
                    val currentDestination = navController?.currentDestination
                    val destinationId =
                        currentDestination?.getAction(R.id.action_home_to_auth)?.destinationId ?: 0
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination?.parent
                    if (navController != null && destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                        navController.navigate(R.id.action_home_to_auth, authArguments.toBundle(), null)
                    }
                }
            }
            14 -> {

                var feedbackIntent: Intent
                // The concept's feedbackRedirectUrl picks the target: a null or empty value opens
                // FeedbackActivity, an email address opens an email send intent, and anything else
                // opens BrowserActivity.
                var feedbackRedirectUrl: String? =
                    AppSessionStore.instance.concept.feedbackRedirectUrl;

                if (feedbackRedirectUrl != null && feedbackRedirectUrl.isNotEmpty()) {
                    // isEmail sorts the value into the email or the URL path.
                    if (PriceFormatter.isEmail(feedbackRedirectUrl ?: "")) {
                        feedbackIntent = Intent(Intent.ACTION_SEND)
                        feedbackIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf(feedbackRedirectUrl)
                        )
                        // ACTION_SEND carries the address in EXTRA_EMAIL as a one-element array,
                        // with type text/plain so that mail apps can receive it.
                        feedbackIntent.type = "text/plain"
                    } else {
                        feedbackIntent = Intent(
                            fragment.activity,
                            BrowserActivity::class.java
                        )
                        // The browser screen gets a translated feedback title and the raw value as
                        // its url.
                        feedbackIntent.putExtra(
                            "title",
                            AppSessionStore.instance.translate("feedback")
                        )
                        feedbackIntent.putExtra("url", feedbackRedirectUrl)
                    }
                } else
                    feedbackIntent = Intent(
                        fragment.activity,
                        FeedbackActivity::class.java
                    )


                // The email test is repeated here. Only the email intent is wrapped in a chooser,
                // whose title is a fixed English string and is not translated.
                if (feedbackRedirectUrl != null && PriceFormatter.isEmail(feedbackRedirectUrl)) {
                    val title = "Select your Email app"
                    val chooser = Intent.createChooser(feedbackIntent, title)
                    // Started through the fragment, not fragment.activity as in the earlier cases,
                    // so the fragment must be attached when this runs.
                    fragment.startActivity(chooser)
                } else
                    fragment.startActivity(feedbackIntent)
            }
            else -> {
                // Any action code without its own branch builds and starts the same feedback
                // intent as case 14.
                var feedbackIntent: Intent
                var feedbackRedirectUrl: String? =
                    AppSessionStore.instance.concept.feedbackRedirectUrl;

                if (feedbackRedirectUrl != null && feedbackRedirectUrl.isNotEmpty()) {
                    if (PriceFormatter.isEmail(feedbackRedirectUrl ?: "")) {
                        feedbackIntent = Intent(Intent.ACTION_SEND)
                        feedbackIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf(feedbackRedirectUrl)
                        )
                        feedbackIntent.type = "text/plain"
                    } else {
                        feedbackIntent = Intent(
                            fragment.activity,
                            BrowserActivity::class.java
                        )
                        feedbackIntent.putExtra(
                            "title",
                            AppSessionStore.instance.translate("feedback")
                        )
                        feedbackIntent.putExtra("url", feedbackRedirectUrl)
                    }
                } else
                    feedbackIntent = Intent(
                        fragment.activity,
                        FeedbackActivity::class.java
                    )


                if (feedbackRedirectUrl != null && PriceFormatter.isEmail(feedbackRedirectUrl)) {
                    val title = "Select your Email app"
                    val chooser = Intent.createChooser(feedbackIntent, title)
                    fragment.startActivity(chooser)
                } else
                    fragment.startActivity(feedbackIntent)

                // Called after startActivity so that the enter and exit animations apply to this
                // transition. A null activity skips it.
                fragment.activity?.overridePendingTransition(
                    AnimationResources.enterAnimation(),
                    AnimationResources.exitAnimation()
                );
            }

        }
    }
}
