/*
 * Shows one promotion campaign, passed in as a JSON navigation argument, and lets the user add or
 * remove it. The campaign is parsed in onCreate. onCreateView inflates the layout and wraps its
 * required children in a MultiRootBinding. onViewCreated then fills that binding with the
 * campaign's rules and texts, and with a square image loaded through Glide. Whether the button
 * removes or adds depends on whether the campaign's id matches the promo held by AppSessionStore,
 * and pressing it logs the chosen action and pops the back stack.
 */
package com.ixravel.promotions.views

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapters3.PromotionRulesHolder as PromotionRulesAdapter

import app.binding.MultiRootBinding
import app.cart.AppSessionStore
import app.combo.ImageLoadVisibilityListener
import app.dialog.PromotionArgs
import app.dialog.PromotionActionHandler

import imagecache.ImageCacheConfig

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.PromotionRules

import translations.setTranslatedText as setTranslatedButtonText
import translations.setTranslatedText

import logging.logParams

import ui.BaseAppFragment

import json.GsonHolder

import java.util.Locale

class PromotionFragment : BaseAppFragment() {

    /**
     * Assigned only in onCreateView, once every required child is found; onViewCreated reads it,
     * so any use before the view exists throws.
     */
    lateinit var binding: MultiRootBinding
    private var campaign: Campaign? = null

    /**
     * navArgs reads the fragment arguments, and the campaign arrives there as a JSON string.
     */
    private val args: PromotionArgs by navArgs()
    /**
     * Starts empty and may become null from the campaign data; onViewCreated resets it to an empty
     * list so later steps see a non-null list.
     */
    private var promotionRules: MutableList<PromotionRules>? = mutableListOf()
    /**
     * Lazy, so one adapter is built on first use and reused for the rest of this fragment's life,
     * including when the view is recreated.
     */
    private val adapter = lazy { PromotionRulesAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gSon = GsonHolder.getGson()
        // Parsed once per fragment instance; the result may be null, so every later read goes
        // through safe calls.
        campaign = gSon.fromJson(args.campaign, Campaign::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_promotion, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.appbar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar)
        if (appBar != null) {
            missingId = R.id.avail
            val availButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.avail)
            if (availButton != null) {
                missingId = R.id.content_main
                val contentMain = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.content_main)
                if (contentMain != null) {
                    missingId = R.id.coordinator_layout
                    val coordinatorLayout =
                        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinator_layout)
                    if (coordinatorLayout != null) {
                        missingId = R.id.digital_desc
                        val digitalDesc = ViewBindings.findChildViewById<TextView>(view, R.id.digital_desc)
                        if (digitalDesc != null) {
                            missingId = R.id.digital_name
                            val digitalName = ViewBindings.findChildViewById<TextView>(view, R.id.digital_name)
                            if (digitalName != null) {
                                missingId = R.id.image
                                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                                if (image != null) {
                                    missingId = R.id.image_shimmer
                                    val imageShimmer =
                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.image_shimmer)
                                    if (imageShimmer != null) {
                                        missingId = R.id.recycler_view
                                        val recyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                                        if (recyclerView != null) {
                                            missingId = R.id.requirements_label
                                            val requirementsLabel =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.requirements_label)
                                            if (requirementsLabel != null) {
                                                // The layout's root is cast to ConstraintLayout, so
                                                // a different root type throws ClassCastException
                                                // here.
                                                val root = view as ConstraintLayout
                                                binding = MultiRootBinding(
                                                    root, appBar, availButton, contentMain,
                                                    coordinatorLayout, digitalDesc, digitalName, image,
                                                    imageShimmer, recyclerView, requirementsLabel
                                                )
                                                return root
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
        // Turns the recorded id into its full resource name, in the form
        // "package:id/recycler_view", so the message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception while walking the campaign's nested fields is printed, and promotionRules
        // keeps its previous value.
        try {
            promotionRules = campaign?.promotion?.attributes?.rules
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (promotionRules == null) {
            promotionRules = mutableListOf()
        }

        // Always runs, since promotionRules was just made non-null; the adapter gets an array copy
        // of the rules and is told everything changed before being attached.
        promotionRules?.let {
            val rulesAdapter = adapter.value
            rulesAdapter.rules = it.toTypedArray()
            rulesAdapter.notifyDataSetChanged()
            (binding.listView as RecyclerView).adapter = adapter.value
        }

        (binding.extraView as TextView).setTranslatedText("requirements", " Requirements")
        (binding.actionButton as MaterialButton).setTranslatedButtonText("redeem_this_promo_caps", "REDEEM THIS PROMO")

        binding.subtitleView.text = campaign?.attributes?.name
        binding.titleView.text = campaign?.attributes?.description
        var imageUrl = campaign?.attributes?.imageUri
        // A blank image URI, or the literal text "null" in any case such as "NULL", falls back to
        // the fixed default image address.
        if (imageUrl.isNullOrEmpty() || imageUrl.equals("null", ignoreCase = true)) {
            imageUrl = "https://cdn.promo-assets.example/system/default-image.png"
        } else {
            // Lowercasing lets any casing of the default image's file name, such as
            // "Default-Image.PNG", map to the same fixed default address.
            val url = imageUrl.lowercase(Locale.getDefault())
            if (url.contains("default-image.png")) {
                imageUrl = "https://cdn.promo-assets.example/system/default-image.png"
            }
        }

        // DisplayMetrics starts at zero, so if reading the display fails the width stays 0 and the
        // image is sized 0 by 0.
        val metrics = DisplayMetrics()
        val display: Activity? = requireActivity()
        if (display != null) {
            try {
                display.windowManager.defaultDisplay.getMetrics(metrics)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The image is made square at full screen width, so a 1080-pixel-wide screen gives a 1080
        // by 1080 view.
        var screen_size = metrics.widthPixels
        (binding.iconView as ImageView).layoutParams.width = screen_size
        (binding.iconView as ImageView).layoutParams.height = screen_size

        val options = Glide.with(this)
            .load(imageUrl)
            .skipMemoryCache(false)
            .diskCacheStrategy(ImageCacheConfig.DEFAULT)
        options.listener(ImageLoadVisibilityListener(this, 9))
        options.into(binding.iconView as ImageView)

        promotionRules?.let { rules ->
            var removePromotion = false
            // Matching the campaign id against the session's stored promo decides the action: a
            // match switches the button to remove, and otherwise it adds.
            if (AppSessionStore.getInstance().campaignPromo != null && (campaign?.id ==
                    AppSessionStore.getInstance().campaignPromo.id
                )
            ) {
                removePromotion = true
                (binding.actionButton as MaterialButton).setTranslatedButtonText("remove_promo_caps", "REMOVE PROMO")
            }

            // With no rules the button is left with no click listener, and it is greyed out only
            // when the host is a BaseActivity.
            if (rules.isNotEmpty()) {
                (binding.actionButton as MaterialButton).setOnClickListener {
                    // removePromotion is captured when the view is set up, so the action reflects
                    // the session state at that moment, not at the time of the click.
                    navigateWithAction(if (removePromotion) "remove" else "add")
                }
            } else {
                (activity as? BaseActivity)?.let(PromotionActionHandler(this, 0))
                (binding.actionButton as MaterialButton).setOnClickListener(null)
            }
        }
    }

    /**
     * The bundle holding the action is handed only to logParams, and the fragment then pops itself
     * off the navigation back stack.
     */
    fun navigateWithAction(action: String) {
        val bundle = bundleOf(
            "action" to action)

        logParams(bundle)
        findNavController().popBackStack()
    }
}
