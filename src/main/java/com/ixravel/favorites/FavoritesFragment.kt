/*
 * Shows the user's favorite items in a swipeable list with a search field, driven by a presenter
 * that is created in onCreate with this fragment as its view. onCreateView inflates the layout,
 * looks up each required child view in turn and wraps them in a binding, or throws naming the
 * first view it could not find. onViewCreated then runs setup through the presenter's view, logs a
 * view event, makes two binding views visible and calls fetchByPair with a FavoritesPageCallback
 * bound to the presenter. The presenter answers through the view methods: showFavorites and
 * showFilteredFavorites refresh the adapter and switch between the list and contentLayout, and
 * showDialog navigates to a menu item. Both lateinit properties must be set first, the presenter
 * in onCreate and the binding in onCreateView, before setupViews or any view method runs.
 */
package com.ixravel.favorites

import app.transport.ActionRunnable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiClient
import app.binding.ScreenBinding2
import butterknife.OnClick
import app.callbacks.FavoritesPageCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.tubb.smrv.SwipeMenuRecyclerView
import config.AppConfig
import config.AppConstants
import app.dispatch3.DispatchTask
import favorites.ActivityCallback
import app.favorites.FavoritesConstants
import app.favorites.FavoritesContract
import app.favorites.FavoritesPresenter
import app.favorites.FavoritesSearchWatcher
import app.favorites.FavoritesView
import app.favorites.UpsellAdapter
import app.auth.listeners.EditorActionHandler
import anim.AnimationResources
import app.cart.AppSessionStore
import app.cart.SessionStore
import app.tasks.DispatchRunnable
import ui.BaseAppFragment
import app.typeref.ViewFinder

@StabilityInferred(parameters = 0)
class FavoritesFragment : BaseAppFragment(), FavoritesView {
    /**
     * Replaced by setPresenter, but several methods cast it to FavoritesPresenter, so any other
     * FavoritesContract makes those casts throw.
     */
    lateinit var favoritesPresenter: FavoritesContract
    /**
     * Assigned only at the end of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding2
    /**
     * The lists handed to showFavorites and showFilteredFavorites never reach this adapter; those
     * methods only call notifyDataSetChanged on it.
     */
    private lateinit var favoritesAdapter: UpsellAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated later reaches this fragment again through the presenter's view property.
        this.favoritesPresenter = FavoritesPresenter(this)
    }

    /**
     * The as? casts mean ActivityCallback is invoked with 0 for a MainActivity host, with 1 for a
     * NavigationActivity host, and not at all for any other host.
     */
    override fun setupViews() {
        (activity as? MainActivity)?.let { ActivityCallback(this, 0).invoke(it) }
        (activity as? NavigationActivity)?.let { ActivityCallback(this, 1).invoke(it) }
        this.favoritesAdapter = UpsellAdapter(this.favoritesPresenter, 0)
        // These casts assume labelView is a SwipeMenuRecyclerView and actionView an EditText; any
        // other view type throws ClassCastException.
        val recyclerView: RecyclerView = binding.labelView as RecyclerView
        val recyclerView2 = recyclerView as SwipeMenuRecyclerView
        // After the layout manager and adapter are set, text changes in the search field go to
        // FavoritesSearchWatcher and editor actions go to EditorActionHandler with mode 3.
        recyclerView2.layoutManager = LinearLayoutManager(context)
        (binding.labelView as SwipeMenuRecyclerView).adapter = this.favoritesAdapter
        (binding.actionView as EditText).addTextChangedListener(FavoritesSearchWatcher(this))
        (binding.actionView as EditText).setOnEditorActionListener(EditorActionHandler(this, 3))
    }

    /**
     * The empty-list text is set with translate, while the search hint uses translateWithDefault,
     * so the hint falls back to the English text when no translation exists.
     */
    override fun setupTranslations() {
        (binding.progressView as AppCompatTextView).text =
            AppSessionStore.getInstance().translate("no_favorites_available")
        (binding.actionView as EditText).hint = AppSessionStore.getInstance()
            .translateWithDefault("search_through_your_favorites", "Search through your favorites")
        h_2.u(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search.",
            binding.footerView as AppCompatTextView
        )
    }

    /**
     * Called by the presenter for the full list, so it clears the search flag that
     * showFilteredFavorites sets, and throws if the presenter is not a FavoritesPresenter.
     */
    override fun showFavorites(favorites: ArrayList<*>) {
        (activity as BaseActivity?)?.dismissDialogs()
        (this.favoritesPresenter as FavoritesPresenter?)!!.isSearchActive = false
        // Hides the two views that onViewCreated made visible before fetching.
        this.binding.headerView.visibility = View.GONE
        (binding.iconView).visibility =
            View.GONE
        this.favoritesAdapter.notifyDataSetChanged()
        // With three favorites the list is shown and contentLayout hidden; with an empty list
        // contentLayout is shown and the list hidden.
        if (favorites.size > 0) {
            this.binding.contentLayout.visibility =
                View.GONE
            (this.binding.labelView).visibility =
                View.VISIBLE
        } else {
            this.binding.contentLayout.visibility =
                View.VISIBLE
            (this.binding.labelView).visibility =
                View.GONE
        }
    }

    /**
     * The item and view arguments are not read; it only dismisses dialogs and queues
     * DispatchRunnable 29 on the UI thread, and does nothing while detached because activity is
     * null.
     */
    override fun showItemImage(item: MenuItem?, view: ImageView) {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.dismissDialogs()
            baseActivity.runOnUiThread(
                DispatchRunnable(
                    29,
                    this,
                    baseActivity
                )
            )
        }
    }

    /**
     * The cast throws if the host is not a BaseActivity.
     */
    override fun showLoadingDialog() {
        activity?.let { (it as BaseActivity).showLoadingDialog() }
    }

    override fun setCartExpiry() {}

    /**
     * Changes no view; when attached and AppConstants.savedExtras is non-null, it logs
     * "add_to_cart_event" to Firebase Analytics with that bundle.
     */
    override fun hideLoading() {
        activity?.let {
            AppConstants.savedExtras?.let { bundle ->
                FirebaseAnalytics.getInstance(it)
                    .logEvent("add_to_cart_event", bundle)
            }
        }
    }

    override fun showDialog(categoryId: String, menuItemId: String) {
        activity?.let {
            (it as BaseActivity).dismissDialogs()
        }
        // Each check below that fails ends the method quietly, so a missing controller,
        // destination, action or node means no navigation and no error.
        val findNavController = ViewFinder.findNavController(this)
        val defaultValue = FavoritesConstants.DEFAULT_VALUE
        if (findNavController != null) {
            val graph = findNavController.currentDestination
            if (graph != null) {
                // The action is looked up on the current destination, so this only succeeds while
                // favorites is the current screen.
                val action = graph.getAction(R.id.action_favorites_to_menu_item)
                if (action != null) {
                    // A resolved id of 0 is treated as unresolved and skips navigation.
                    val resolvedId = AppConfig.resolveId(action.destinationId)
                    // If the current destination is itself a graph, that graph is searched;
                    // otherwise its parent graph is searched for the target node.
                    val destination = if (graph is NavGraph) graph else graph.parent
                    if (resolvedId != 0 && destination != null && destination.findNode(resolvedId) != null
                    ) {
                        // Only the two ids vary between calls; the position is always -1 and the
                        // promo, edit and upsell flags are always false.
                        val bundle = Bundle()
                        bundle.putString("menu_category_id", categoryId)
                        bundle.putString("menu_item_id", menuItemId)
                        bundle.putInt("cart_menu_item_position", -1)
                        bundle.putBoolean("is_promo", false)
                        bundle.putBoolean("is_edit", false)
                        bundle.putBoolean("from_upsell", false)
                        findNavController.navigate(
                            R.id.action_favorites_to_menu_item,
                            bundle,
                            null
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @OnClick
    fun blocker() {
    }

    override fun showMessage(message: String) {
        // The activity is passed twice to ActionRunnable, once typed as BaseActivity and once
        // as-is, together with the message and mode 2; detached fragments show nothing.
        activity?.let {
            val dismissible = it as BaseActivity
            dismissible.runOnUiThread(
                ActionRunnable(
                    dismissible,
                    this,
                    it,
                    message,
                    2
                )
            )
        }
    }

    override fun setupFonts() {
    }

    /**
     * Mirrors showMessage, but queues DispatchTask 13 with the error text on the UI thread.
     */
    override fun showError(error: String) {
        activity?.let {
            val dismissible = it as BaseActivity
            dismissible.runOnUiThread(
                DispatchTask(
                    13,
                    dismissible,
                    this,
                    error
                )
            )
        }
    }

    /**
     * Throws ClassCastException when the argument is not a FavoritesContract.
     */
    override fun setPresenter(presenter: Any) {
        this.favoritesPresenter = presenter as FavoritesContract
    }

    /**
     * The empty branch shows footerView and contentLayout but neither sets the search flag nor
     * notifies the adapter, so the hidden list keeps whatever rows it last had.
     */
    override fun showFilteredFavorites(favorites: ArrayList<*>) {
        if (favorites.size == 0) {
            (this.binding.footerView as AppCompatTextView).visibility =
                View.VISIBLE
            this.binding.contentLayout.visibility =
                View.VISIBLE
            (this.binding.labelView).visibility =
                View.GONE
        } else {
            (this.favoritesPresenter as FavoritesPresenter?)!!.isSearchActive = true
            this.favoritesAdapter.notifyDataSetChanged()
            this.binding.contentLayout.visibility =
                View.GONE
            (this.binding.labelView) .visibility =
                View.VISIBLE
        }
    }

    /**
     * Builds ScreenBinding2 only when every required child view exists; the layout root is passed
     * in twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_favorites, container, false)
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.blocker
        val blocker = ViewFinder.findChildViewById(R.id.blocker, inflate)
        if (blocker != null) {
            missingId = R.id.dummy_image
            val dummyImage = ViewFinder.findChildViewById(R.id.dummy_image, inflate) as ImageView?
            if (dummyImage != null) {
                // The root cast runs only after the first two lookups succeed, and throws
                // ClassCastException if the layout root is not a ConstraintLayout.
                val constraintLayout = inflate as ConstraintLayout
                missingId = R.id.new_menu_item_search_shimmer
                val shimmer = ViewFinder.findChildViewById(
                    R.id.new_menu_item_search_shimmer,
                    inflate
                ) as ShimmerFrameLayout?
                if (shimmer != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewFinder.findChildViewById(
                        R.id.recycler_view,
                        inflate
                    ) as SwipeMenuRecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.search
                        val search = ViewFinder.findChildViewById(R.id.search, inflate) as EditText?
                        if (search != null) {
                            missingId = R.id.search_container
                            val searchContainer = ViewFinder.findChildViewById(
                                R.id.search_container,
                                inflate
                            ) as MaterialCardView?
                            if (searchContainer != null) {
                                missingId = R.id.search_empty_layout
                                val searchEmptyLayout = ViewFinder.findChildViewById(
                                    R.id.search_empty_layout,
                                    inflate
                                ) as LinearLayout?
                                if (searchEmptyLayout != null) {
                                    missingId = R.id.search_empty_text
                                    val searchEmptyText = ViewFinder.findChildViewById(
                                        R.id.search_empty_text,
                                        inflate
                                    ) as AppCompatTextView?
                                    if (searchEmptyText != null) {
                                        missingId = R.id.search_empty_text_desc
                                        val searchEmptyTextDesc = ViewFinder.findChildViewById(
                                            R.id.search_empty_text_desc,
                                            inflate
                                        ) as AppCompatTextView?
                                        if (searchEmptyTextDesc != null) {
                                            missingId = R.id.search_icon
                                            val searchIcon = ViewFinder.findChildViewById(
                                                R.id.search_icon,
                                                inflate
                                            ) as AppCompatImageButton?
                                            if (searchIcon != null) {
                                                // The binding is stored before the root is returned,
                                                // because onViewCreated and the view methods read it
                                                // afterwards.
                                                this.binding = ScreenBinding2(
                                                    constraintLayout,
                                                    blocker,
                                                    dummyImage,
                                                    constraintLayout,
                                                    shimmer,
                                                    recyclerView,
                                                    search,
                                                    searchContainer,
                                                    searchEmptyLayout,
                                                    searchEmptyText,
                                                    searchEmptyTextDesc,
                                                    searchIcon
                                                )
                                                return binding.getRootLayout()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to search is found but search_container is missing, missingId
        // still holds R.id.search_container, and the message ends with its full name in the
        // "package:id/search_container" form.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if setPresenter installed a presenter other than FavoritesPresenter.
        val favoritesPresenter2 = this.favoritesPresenter as FavoritesPresenter
        val mvpView = favoritesPresenter2.view
        // The setup order is views, then fonts, then translations; setupViews must come first
        // because it creates the adapter that showFavorites later notifies.
        mvpView.setupViews()
        mvpView.setupFonts()
        mvpView.setupTranslations()
        val hashMap = HashMap<Any?, Any?>()
        // Only the customer id is sent, with an empty identifier and a value of 0.0.
        val id: String = SessionStore.getInstance().customer.id
        hashMap["User ID"] = id
        logEvent("MyFavoritesView", hashMap, "", 0.0)
        // These stay visible until showFavorites hides them.
        this.binding.headerView.visibility = View.VISIBLE
        (this.binding.iconView).visibility =
            View.VISIBLE
        // The reply is delivered through the callback to the same presenter instance that is cast
        // above.
        ApiClient.getAddressClient().fetchByPair(
            h_2.d(),
            1.toString(),
            FavoritesPageCallback(favoritesPresenter2, 1, 1)
        )
    }

    /**
     * Returns null while the fragment is detached.
     */
    override fun getLocalizedString(key: String): String? {
        return activity?.let { AnimationResources.localize(it, key) }
    }

    override fun logEvent(
        key: String,
        payload: HashMap<*, *>,
        identifier: String,
        value: Double
    ) {
        // Because of type erasure, the cast to HashMap<String, String> does not check the entries,
        // so a non-String key or value only fails later, where it is read as a String.
        activity?.let { (it as BaseActivity).logEventAttributesMetric(key, payload as HashMap<String, String>, identifier, value) }
    }
}
