/*
 * Hosts a navigation graph under a shared top bar, hides the bar's back and cart controls, and
 * keeps the title in step with the current destination.
 */
package com.ixravel.country

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.binding.SummaryBinding
import app.binding.TopBarBinding
import app.cart.AppSessionStore
import config.AppConfig
import app.typeref.ViewFinder
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity

class CountriesActivity : BaseActivity() {

    private lateinit var binding: SummaryBinding
    var fromMenu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_countries, null, false)
        ViewFinder.findChildViewById(R.id.fragment_container_view, view) as FragmentContainerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.fragment_container_view)
            )
        val toolbarView = ViewFinder.findChildViewById(R.id.main_toolbar, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.main_toolbar)
            )
        binding = SummaryBinding(view as ConstraintLayout, TopBarBinding.bind(toolbarView))
        setContentView(binding.rootLayout)
        // A missing intent or missing extras both fall back to false.
        fromMenu = intent?.extras?.getBoolean("fromMenu", false) ?: false
        binding.innerBinding.backButton.visibility = View.GONE
        binding.innerBinding.cartLayout.visibility = View.GONE
        // The container must hold a NavHostFragment, or the cast throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The destination's label is the translation key of the title.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            val title = AppSessionStore.getInstance().translate(destination.label.toString())
            binding.innerBinding.titleView.text = title
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes up navigation through the back dispatcher, then still returns the superclass
        // result.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun setCloseButton(listener: View.OnClickListener?) {
        // Only valid after onCreate has set binding; the text is translated, a null listener
        // clears click handling, and AppConfig styles the button.
        binding.innerBinding.closeButton.apply {
            text = AppSessionStore.getInstance().translate("close")
            setOnClickListener(listener)
            AppConfig.styleButton(this)
        }
    }

}
