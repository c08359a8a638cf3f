/*
 * Shows a single digital coupon campaign received as a navigation argument and lets the user apply
 * it. The fragment is the CampaignView of a CouponCartPresenter: onCreate builds the presenter,
 * onCreateView binds the layout by hand, and onViewCreated has the presenter drive setup, takes
 * the coupon, and fills the card from the campaign. Tapping the button either asks before
 * replacing a stored promo code or submits the order. The presenter answers through
 * onPromotionApplied, which opens the cart, or through showError. The presenter and binding are
 * lateinit, so this lifecycle order must hold.
 */
package com.ixravel.digitalcoupons.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import analytics.AnalyticsHolder as Analytics
import ui.BaseAppFragment
import ui.binding.MultiRootBinding
import app.coupons.nav.BackPressListener
import app.coupons.nav.DigitalCouponFragmentArgs
import coupons.DigitalCouponFragmentDirections
import app.typeref.ViewFinder as ViewHelper
import imagecache.ImageCacheConfig
import app.elvetro.GlideImageListener
import app.typeref.ViewFinder as NavHelper
import app.cart.coupon.CampaignView
import app.cart.coupon.CouponCartPresenter
import app.cart.coupon.LoginView
import app.cart.SessionStore
import app.cart.AppSessionStore
import app.coupons.nav.ConfirmClickListener
import app.account.ui2.DialogDismissListener
import android.transition.TransitionInflater
import translation.Translations
import java.util.Locale

@StabilityInferred(parameters = 0)
class DigitalCouponFragment: BaseAppFragment(), CampaignView {
    /**
     * Navigation arguments are read lazily from the fragment's arguments; digitalCoupon is handed
     * to the presenter in onViewCreated.
     */
    private val viewModel: DigitalCouponFragmentArgs by navArgs()
    lateinit var digitalCouponsPresenter: LoginView
    lateinit var binding: MultiRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the transition cannot be inflated, the error is only logged and the screen opens
        // without the shared-element animation.
        try {
            activity?.let {
                // The move transition matches views by transitionName, which onViewCreated sets on
                // the card to the campaign id.
                sharedElementEnterTransition =
                    TransitionInflater.from(it)
                        .inflateTransition(android.R.transition.move)
            }
        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }
        // The presenter is created here so it exists before onViewCreated casts and uses it; this
        // fragment is passed in as the presenter's view.
        this.digitalCouponsPresenter = CouponCartPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val v =  inflater.inflate(R.layout.fragment_digital_coupon, container, false)
        // Binds the layout by hand, reporting the first required view that is missing
        var missingId = R.id.avail
        val avail = ViewHelper.findChildViewById(R.id.avail, v) as MaterialButton?
        if (avail != null) {
            missingId = R.id.card
            val card = ViewHelper.findChildViewById(R.id.card, v) as MaterialCardView?
            if (card != null) {
                missingId = R.id.description
                val description = ViewHelper.findChildViewById(R.id.description, v) as TextView?
                if (description != null) {
                    missingId = R.id.description_card
                    val descriptionCard = ViewHelper.findChildViewById(R.id.description_card, v) as MaterialCardView?
                    if (descriptionCard != null) {
                        missingId = R.id.image
                        val image = ViewHelper.findChildViewById(R.id.image, v) as ImageView?
                        if (image != null) {
                            missingId = R.id.name
                            val name = ViewHelper.findChildViewById(R.id.name, v) as TextView?
                            if (name != null) {
                                binding = MultiRootBinding(v as ConstraintLayout, avail, card, description,
                                    descriptionCard, image, name, 4)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first view that came back
        // null; with no card view, for example, the message ends in the resource name of
        // R.id.card.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (digitalCouponsPresenter as CouponCartPresenter).apply {
            this.view.setupViews()
            this.view.setupFonts()
            this.view.setupTranslations()
            this.applyCoupon(viewModel.digitalCoupon)
            val promo: Campaign = this.campaign
            val card = binding.linearRoot as MaterialCardView
            card.transitionName = promo.id
            try {
                // Without an activity nothing below is filled. Any exception here is only logged,
                // and the remaining views keep their layout state.
                activity?.let { ac ->
                    val imageUri = promo.attributes.imageUri
                    // The image loads only for a non-empty URI that is not the text "null" in any
                    // case and does not contain "default-image.png" regardless of case;
                    // ".../Default-Image.PNG" is skipped, for example.
                    if(imageUri != null &&
                        !imageUri.equals("null", true) &&
                        imageUri.isNotEmpty()){
                        if(!imageUri.lowercase(Locale.ROOT).contains("default-image.png")){
                            Glide.with(ac)
                                .load(imageUri)
                                .skipMemoryCache(false)
                                .apply(ImageCacheConfig.optionsDigitalCoupons)
                                .listener(GlideImageListener(1) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                                .into(binding.icon as ImageView)
                        }
                    }
                    (binding.badge as TextView).text = promo.attributes.name

                    // The description card is shown only when the text passes the same null,
                    // "null" and empty checks, so a description of "NULL" hides the card rather
                    // than showing it empty.
                    val description = promo.attributes.description
                    if(description != null
                        && !description.equals("null", true)
                        && description.isNotEmpty()){
                        (binding.footer as TextView).text = description
                        (binding.title as MaterialCardView).visibility = View.VISIBLE
                    } else
                        (binding.title as MaterialCardView).visibility = View.GONE
                }
            } catch (ex: java.lang.Exception){
                ex.printStackTrace()
            }

        }
    }

    override fun setupViews() {
        (binding.subtitle as MaterialButton).apply {
            this.setOnClickListener {
                // The fragment must be attached to a BaseActivity when the button is tapped;
                // otherwise this cast throws.
                val ac = activity as BaseActivity
                // A stored promo code is replaced only once the user confirms.
                if (AppSessionStore.getInstance().couponCode != null) {
                    // OK goes to ConfirmClickListener with this fragment and Cancel to
                    // DialogDismissListener. The labels are uppercased with Locale.ROOT so the
                    // device language's casing rules do not apply.
                    ac.showPromptAlertDialog("",
                        AppSessionStore.getInstance().translateWithDefault("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"),
                        AppSessionStore.getInstance().getTranslations("ok").uppercase(Locale.ROOT), ConfirmClickListener(0, ac, this@DigitalCouponFragment),
                        AppSessionStore.getInstance().getTranslations("cancel").uppercase(Locale.ROOT), DialogDismissListener(4))
                } else {
                    // The loading dialog is shown before the order is submitted and is not
                    // dismissed anywhere in this class.
                    ac.showLoadingDialog()
                    (digitalCouponsPresenter as CouponCartPresenter).submitOrder()
                }
            }
        }
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        Translations.setText(
            "avail_now_caps", "AVAIL NOW",
            binding.subtitle as MaterialButton)
    }

    /**
     * Campaign lists are ignored here; this screen shows only the coupon from its arguments.
     */
    override fun showCampaigns(digitalCoupons: ArrayList<Campaign>) {

    }

    /**
     * The dialog has an empty title. When shouldGoBack is set, pressing OK goes back as the back
     * key does (BackPressListener). Without an activity nothing is shown.
     */
    override fun showError(error: String, shouldGoBack: Boolean) {
        try {
            // A host that is not a BaseActivity throws here; the catch only logs it, so no dialog
            // appears.
            val activity = activity as BaseActivity?
            if(activity != null){
                activity
                    .showAlertDialog(
                        "",
                        error,
                        SessionStore.getInstance().translate("ok"), BackPressListener(shouldGoBack, activity, 1))
            }

        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Logs a "view_cart" event, then opens the cart through action_digital_coupon_to_cart.
     */
    override fun onPromotionApplied() {
        Analytics.trackEvent("view_cart")
        val navController: NavController? = NavHelper.findNavController(this)
        val directions = DigitalCouponFragmentDirections.actionDigitalCouponToCart()
        // Navigate only when the cart destination is reachable from the current destination
        navController?.let { nav ->
            nav.currentDestination?.let { current ->
                current.getAction(R.id.action_digital_coupon_to_cart)?.let { action ->
                    val destinationId = action.destinationId
                    // The target id is searched in the current destination when it is itself a
                    // graph, and otherwise in its parent graph; for a plain fragment destination,
                    // the parent must contain the cart node.
                    val graph: NavGraph? = if (current is NavGraph) current else current.parent
                    // NavController.navigate throws for an unknown destination, so navigation is
                    // skipped whenever the id is 0 or the node is not in the graph.
                    if (destinationId != 0 && graph?.findNode(destinationId) != null) {
                        // The arguments come from the generated directions, and no NavOptions are
                        // given.
                        nav.navigate(R.id.action_digital_coupon_to_cart, directions.arguments, null)
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: Any?) {
        // Replaces the presenter made in onCreate; the later casts fail unless it is a
        // CouponCartPresenter.
        this.digitalCouponsPresenter = presenter as LoginView
    }

    override fun setCartExpiry() {}

    override fun logEvent(eventName: String?, params: java.util.HashMap<*, *>?, label: String?, value: Double) {}
}
