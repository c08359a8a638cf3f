/*
 * Lets the user pick a supported country, hosted either by CountriesActivity or by MainActivity's
 * navigation. The presenter is created in onCreate and started in onViewCreated, after
 * onCreateView has built the binding that setupViews and setupTranslations rely on. A pick goes
 * through confirmSelection, which shows a confirmation dialog only when the cart is not empty, and
 * then onYes, which stores the country and its keys and asks the presenter for the application.
 * Leaving takes one of two routes: close cancels, while saveCountry (also run on Back and from
 * proceedRestart) reports success and asks for a reload.
 */
package com.ixravel.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountriesBinding
import app.cart.AppHelper
import app.cart.AppSessionStore
import config.HeaderConfig
import imaging.ImageCallback
import logging.ErrorLogger
import app.prefs.AppStateHolder
import anim.AnimationResources
import app.typeref.ViewFinder as ViewLookup
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import ui.BaseAppFragment

class CountriesFragment : BaseAppFragment(), CountriesContract.View, ConfirmConceptSelectionDialog.OnDialogAction {
    private lateinit var countriesPresenter: CountriesContract.Presenter
    private lateinit var binding: CountriesBinding
    private var countriesAdapter: CountriesAdapterNew? = null
    /**
     * Pick waiting for confirmation; onYes dereferences it with !!, so it must be set before onYes
     * runs.
     */
    private var country: SupportedCountry? = null
    /**
     * Kept so a dialog already showing can be dismissed before a new one is shown, and on onBack.
     */
    private var confirmConceptSelectionDialog: ConfirmConceptSelectionDialog? = null;

    companion object {
        const val ARGS_KEY_FRAGMENT_RESULT = "fragmentResult"
        /**
         * Key of the boolean handed to the parent fragment: false when closing, true after a save,
         * so the parent knows whether to reload.
         */
        const val ARGS_KEY_FRAGMENT_RELOAD = "reload"

    }

    /**
     * Cancel route; the CountriesActivity branch either opens the main screen or finishes with
     * RESULT_CANCELED, and the MainActivity branch pops this destination and reports reload=false.
     */
    fun close() {
        activity?.let {
            AnimationResources.ifPresent<CountriesActivity>(activity as? CountriesActivity) {
                with(it) {
                    if (!fromMenu) showMain(this)
                    else {
                        setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }

                }
            }
        }
        activity?.let {
            AnimationResources.ifPresent<MainActivity>(activity as? MainActivity) {
                    it.runOnUiThread {
                        ViewLookup.findNavController(this).navigateUp()
                        val result = bundleOf(ARGS_KEY_FRAGMENT_RELOAD to false)
                        parentFragment?.let { parent ->
                            ErrorLogger.sendFragmentResult(result, parent)
                        }
                    }

            }
        }
    }

    override fun setPresenter(presenter: CountriesContract.Presenter) {

    }

    /**
     * Posts to the UI thread because proceedRestart may be reached from presenter callbacks.
     */
    private fun saveCountry() {
        activity?.runOnUiThread { saveCountryOnUi() }
    }

    /**
     * Same routing as close, but reports success: RESULT_OK for CountriesActivity opened from the
     * menu, reload=true for MainActivity.
     */
    private fun saveCountryOnUi() {
        activity?.let {
            AnimationResources.ifPresent<CountriesActivity>(activity as? CountriesActivity) {
                if (!it.fromMenu) showMain(it)
                else {
                    it.setResult(Activity.RESULT_OK, Intent())
                    it.finish()
                }
            }
        }
        activity?.let {
            AnimationResources.ifPresent<MainActivity>(activity as? MainActivity) {
                    ViewLookup.findNavController(this).navigateUp()
                    val result = bundleOf(ARGS_KEY_FRAGMENT_RELOAD to true)
                    parentFragment?.let { parent ->
                        ErrorLogger.sendFragmentResult(result, parent)
                    }

            }
        }
    }

    /**
     * Assumes the adapter was built by setupViews; the click listener is set there only after it
     * exists.
     */
    private fun confirmSelection(view: View) {
        // The pick is stored in the session only by onYes, once confirmed; the country it replaces
        // is handed to the presenter now, while the session still holds it.
        country = countriesAdapter!!.getSelectedCountry()
        countriesPresenter.setOldCountry(AppSessionStore.getInstance().getCountry())

        // A non-empty cart is cleared by onYes, so the user is asked first; with an empty cart
        // there is nothing to lose and onYes runs at once.
        if (AppSessionStore.getInstance().getCartQuantity() != 0) {
            if (confirmConceptSelectionDialog != null) confirmConceptSelectionDialog?.dismiss()
            confirmConceptSelectionDialog = ConfirmConceptSelectionDialog.newInstance()
            confirmConceptSelectionDialog?.show(childFragmentManager, "ConfirmConceptSelectionDialog")
        } else {
            onYes();
        }

    }

    override fun logEvent(eventName: String, eventAttributes: HashMap<String, String>, screenClass: String?, screenName: Double) {
    }
    /**
     * Opens MainActivity on its home view and finishes the host; forceLocation is copied from the
     * host's own intent and is null when that intent has no extras.
     */
    private fun showMain(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("home", true)
        intent.putExtra("forceLocation",
            activity.intent.extras?.getBoolean("forceLocation", false)
        )
        intent.putExtra("reload", true)
        startActivity(intent)
        activity.finish()
    }

    override fun setCartExpiry() {
    }

    override fun onBack() {
        if (confirmConceptSelectionDialog != null) confirmConceptSelectionDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countriesPresenter = CountriesPresenter(this)
        // Enabled from the start, so Back always takes the save route instead of the default pop
        // or finish.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                saveCountry()
            }
        }
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_countries, container, false)
        val layout = view as ConstraintLayout
        // Every child view is required; the id of the first missing one is reported.
        var missingId = R.id.confirm
        val confirm = ViewLookup.findChildView(R.id.confirm, view) as MaterialButton?
        if (confirm != null) {
            missingId = R.id.confirm_container
            if (ViewLookup.findChildView(R.id.confirm_container, view) as RelativeLayout? != null) {
                missingId = R.id.countries
                val countries = ViewLookup.findChildView(R.id.countries, view) as RecyclerView?
                if (countries != null) {
                    binding = CountriesBinding(layout, confirm, countries)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter starts before setupViews, which needs the binding built in onCreateView.
        countriesPresenter.start()
        setupViews()
        setupTranslations()
    }

    /**
     * Runs straight from confirmSelection or as the dialog's positive action; it relies on country
     * having been set there.
     */
    override fun onYes() {
            (activity as? BaseActivity)?.showLoadingDialog()

            AppSessionStore.getInstance().clearCart()
            AppSessionStore.getInstance().setCountry(country)
            val keyStore = AppSessionStore.getInstance()
            val applicationKey = country!!.applicationKey
            val keyEditor = keyStore.preferences.edit()
            // apply updates the in-memory preferences at once, so the read below already sees the
            // new key while the disk write finishes later.
            keyEditor.putString("Application_Key", applicationKey)
            keyEditor.apply()
            val conceptStore = AppSessionStore.getInstance()
            val applicationConcept = country!!.applicationConcept
            val conceptEditor = conceptStore.preferences.edit()
            conceptEditor.putString("Concept_Key", applicationConcept)
            conceptEditor.apply()
            val currentActivity = requireActivity()
            val savedApplicationKey = AppSessionStore.getInstance().preferences.getString("Application_Key", "YOUR_APPLICATION_KEY")
            AppSessionStore.getInstance().getConceptKey()
            // The request header key is taken from the value just stored, not directly from
            // country.
            HeaderConfig.setAppKey(
                currentActivity,
                savedApplicationKey)
            AppStateHolder.getInstance().setLanguage(AppHelper.getInstance().getLocaleTagWithRegion())
            // The language is set before the application is requested from the presenter.
            countriesPresenter.getApplication()

    }

    override fun preloadImage(imageUrl: String, requestOptions: RequestOptions) {
    }

    /**
     * Applies the language to the host before leaving through the save route.
     */
    override fun proceedRestart() {
        activity?.let { AppHelper.getInstance().applyLanguage(it) }
        saveCountry()
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        // Falls back to the literal text when no translation exists for the key.
        binding.confirm.text = AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM")
    }

    override fun setupViews() {
        // A close button is added in CountriesActivity only when it was opened from the menu, but
        // always in MainActivity.
        if (activity is CountriesActivity) {
            (activity as CountriesActivity?)?.let {
                if (it.fromMenu) {
                    it.setCloseButton { close() }
                }
            }
        }
        if (activity is MainActivity) {
            (activity as MainActivity?)?.let {
                it.setCloseButton { close() }
            }
        }
        var items: List<SupportedCountry> = ArrayList()
        activity?.let { items = AppSessionStore.getSupportedCountries(it) as List<SupportedCountry> }
        country = AppSessionStore.getInstance().getCountry()
        // With no session country, the list entry whose applicationKey matches the current
        // application's key, ignoring case, is chosen; the loop does not stop, so the last match
        // wins and each match is written to the session.
        if (country == null) {
            for (i in items.indices) {
                if (AppSessionStore.getInstance().getApplication().attributes.key.equals(items[i].applicationKey, ignoreCase = true)) {
                    country = items[i]
                    AppSessionStore.getInstance().setCountry(country)
                }
            }
        }

        // The adapter is built only once for each fragment instance; a re-created view gets it too.
        if (countriesAdapter == null) {
            // items and country reach the adapter only here, so on a re-created view the existing
            // adapter keeps its earlier list and selection.
            val act = activity
            var colWidth = 0
            val screenDimen = DisplayMetrics()
            if (act != null) {
                try {
                    act.windowManager.defaultDisplay.getMetrics(screenDimen)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stays 0 if there is no activity or getMetrics throws, giving a column width of 0.
            val screenWidth = screenDimen.widthPixels

            // Two columns per screen: a 1080 px wide screen gives 540 px per column.
            colWidth = screenWidth / 2
            countriesAdapter = CountriesAdapterNew(colWidth, items, country)
        }
        binding.countries.adapter = countriesAdapter
        // Set on every view creation because the button belongs to the new view while the adapter
        // is reused.
        binding.confirm.setOnClickListener { confirmSelection(it) }
    }

}
