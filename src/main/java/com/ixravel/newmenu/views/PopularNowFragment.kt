/*
 * Shows a two-column grid of menu items that arrive as a JSON string in the navigation arguments,
 * and acts as the view half of a MenuPresenter. onCreate decodes the list and builds the presenter
 * around this fragment. onCreateView inflates the layout and wraps it in a binding, and
 * onViewCreated starts the presenter. setupViews attaches a PopularItemsAdapter built from the
 * decoded list, the host MainActivity, the presenter and the session's login state. Most MenuView
 * callbacks are empty; the rest hand cart, wishlist, stored-value and task work to helper classes
 * or to the host activity.
 */
package com.ixravel.newmenu.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.adapter.PopularItemsAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import app.binding.MultiRootBinding2
import app.dispatch3.DispatchTask
import app.home.PopularNowFragmentArgs
import app.cart.SessionStore
import app.menu2.MenuContract
import app.menu2.MenuPresenter
import app.menu2.MenuView
import anim.AnimationResources
import app.main.menu.DeferredActionRunnable
import ui.BaseAppFragment
import app.typeref.ViewFinder
import java.lang.reflect.Type

class PopularNowFragment : BaseAppFragment(), MenuView {

    private lateinit var binding: MultiRootBinding2
    /**
     * Null until onCreate decodes the arguments, and still null if the JSON string is null; that
     * null is handed unchanged to the adapter in setupViews.
     */
    private var popularItems: ArrayList<MenuItem>? = null
    private lateinit var menuPresenter: MenuPresenter
    /**
     * Parsed lazily on first access, so it reads the arguments as they stand at that moment; a
     * fragment without arguments gets an empty Bundle instead of null.
     */
    private val viewModel: PopularNowFragmentArgs by lazy { PopularNowFragmentArgs.fromBundle(arguments ?: Bundle()) }
    /**
     * Created only in setupViews and null before that.
     */
    private var itemsAdapter: PopularItemsAdapter?=null

    override fun showFavorites(
        favorites: ArrayList<MenuItem>,
        canAddItems: Boolean
    ) {
    }

    override fun showCategories(menuCategories: ArrayList<MenuItem>) {}
    override fun showComponentModifiers(componentModifierItems: ArrayList<MenuItem>, position: Int, quantity: Int) { }

    override fun showPagedItems(
        componentModifierItems: ArrayList<MenuItem>,
        nextPage: Int,
        totalPages: Int,
        categoryId: Int
    ) {
    }

    override fun showItemsWithFlag(items: ArrayList<Favorite>?, showMenuAndHours: Boolean) {
    }

    override fun showCategory(menuCategory: MenuCategory) {}
    override fun showMessage(message: String) {}
    override fun showAddress(address: String) {}
    override fun showItemDetails(menuItem: MenuItem) { }

    override fun addToCart(menuItem: MenuItem) {}
    /**
     * The item argument is not used; any refresh just posts a DeferredActionRunnable to the host
     * activity's UI thread.
     */
    override fun refreshItem(menuItem: MenuItem) {
        try {
            // The cast gives null when the fragment is detached, so nothing is posted; a host of
            // any other activity type throws ClassCastException, which the catch only prints.
            val mainActivity = activity as MainActivity?
            mainActivity?.runOnUiThread(DeferredActionRunnable(mainActivity, 1))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    override fun removeFromCart(menuItem: MenuItem) {
        CartHelper.addToWishlist(requireContext(),menuItem)
    }

    override fun showStore(
        store: Store
    ) {
    }

    override fun showError(
        error:
        String
    ) {
    }

    override fun showRetry() {}
    override fun updateCartItem(menuItem: MenuItem?, menuCategory: MenuCategory?, amount: Double, quantity: Int) {

        // The !! throws NullPointerException if a null item arrives, while a null category is
        // passed through as is.
        CartHelper.addToCart(context,menuItem!!, menuCategory, amount, quantity)

    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
    }

    override fun selectItem(selectedCategory: MenuCategory?, selectedItem: MenuItem?) {

        // Both values must be non-null or the call does nothing; the task is posted to the UI
        // thread and is dropped when there is no activity.
        if (selectedCategory !== null && selectedItem !== null) {
            activity?.runOnUiThread(
                DispatchTask(19, this, selectedCategory, selectedItem)
            )
        }

    }

    override fun clearSelection() {}

    override fun showNotice(s: String?) {}
    override fun showItemImage(menuItem: MenuItem, view: ImageView) {
        // The image view is not touched; asking for an image only triggers the same host refresh
        // as refreshItem.
        refreshItem(menuItem)
    }

    override fun showEmptyState() {}
    override fun openMenuItem(
        categoryId: String,
        menuItemId: String
    ) {
        // Unlike selectItem there is no null check on the ids; nothing is posted while the
        // fragment is detached.
        activity?.runOnUiThread(DispatchTask(20, this, categoryId, menuItemId))
    }

    override fun showStatusMessage(
        message: String,
        flag: Boolean
    ) {
    }

    override fun updateCategoryAt(index: Int, menuCategory: MenuCategory) {}
    override fun setCartExpiry() {
        try {
            // Uses the same cast-and-catch guard as refreshItem, so a detached fragment skips the
            // call and a foreign host type is only logged.
            val baseActivity: BaseActivity? = activity as MainActivity?
            baseActivity?.setCartExpiry()


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    override fun setCartTotal(cartTotal: Double) {}
    override fun removeItemAt(index: Int) {}

    override fun saveValue(
        key: String,
        value: String
    ) {
        // requireContext throws IllegalStateException while detached, whereas getLocalizedString
        // below returns null in that state.
        AnimationResources.putString(requireContext(),key,value)
    }

    override fun hideProgress() {}
    override fun showSearchResults(searchedMenuItems: ArrayList<MenuItem>) {}

    override fun getLocalizedString(key: String): String? {
        return activity?.let { AnimationResources.getString(it, key) }
    }

    override fun showCampaign(digitalCoupon: Campaign) {}

    override fun logEvent(s: String?, fields: HashMap<String, String>?, itemDetails: String?, price: Double) {
    }
    override fun setFavoriteState(position: Int, isFavorite: Boolean) {

    }

    override fun showItemInCategory(menuCategory: MenuCategory, menuItem: MenuItem) {
    }

    override fun showLatestOffers(latestOffers: List<Campaign>) {}
    override fun hideLoading() {}
    override fun showMenuItems(menuItems: ArrayList<MenuItem>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The popular items arrive as a JSON list in the navigation arguments.
        val defaultType: Type = object : TypeToken<ArrayList<MenuItem?>>() {}.type
        // The unchecked cast relies on the TypeToken, which allows null elements, so a JSON null
        // entry becomes a null MenuItem in the list.
        popularItems = Gson().fromJson<Any>(
            viewModel.menuItems,
            defaultType
        ) as ArrayList<MenuItem>?

        menuPresenter = MenuPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_popular_now, container, false)
        // A null lookup result is turned into a NullPointerException that names the missing
        // resource, so a layout without itemsList fails here and not later in setupViews.
        val itemsList = (ViewFinder.findChildViewById(R.id.itemsList, view) as RecyclerView?)
        if (itemsList == null) {
            val resourceName = view.resources.getResourceName(R.id.itemsList)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast assumes the inflated root is a ConstraintLayout, which fills two binding slots;
        // setupViews later reads binding.linearRoot back as a RecyclerView.
        val layout = view as ConstraintLayout
        binding = MultiRootBinding2(layout, itemsList, layout, 1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started only after onCreateView has assigned binding, which setupViews depends on.
        menuPresenter.start()
    }

    override fun setPresenter(presenter: Any?) {}

    override fun setupViews() {
        try {
            // Needs onCreate and onCreateView to have run, because it reads popularItems,
            // menuPresenter and binding; without a MainActivity host no adapter is created.
            val mainActivity = activity as MainActivity?
            if (mainActivity != null) {
                itemsAdapter = PopularItemsAdapter(
                    popularItems,
                    mainActivity,
                    menuPresenter,
                    SessionStore.getInstance().isLoggedIn()
                )

                (binding.linearRoot as RecyclerView).layoutManager = GridLayoutManager(mainActivity, 2)
                (binding.linearRoot as RecyclerView).adapter = itemsAdapter
                // Any exception in this block, such as a failed RecyclerView cast, is printed and
                // leaves the list without an adapter.
                itemsAdapter!!.notifyDataSetChanged()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
