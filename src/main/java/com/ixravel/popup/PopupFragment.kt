/*
 * Shows the session's current pop-up as a dialog with an optional image, label and action button.
 * onCreateView themes and inflates the layout and binds its views by hand, and onViewCreated fills
 * them from the pop-up captured when the fragment was constructed. A button tap sends the action
 * type and value as a result bundle and dismisses the dialog. onDismiss clears the stored pop-up
 * and pops the navigation back stack, and onDestroy drops the binding that the image listener
 * checks before touching views.
 */
package com.ixravel.popup

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import binding.DialogButtonListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.jasmisbahrain.android.R
import logging.ErrorLogger
import org.json.JSONException
import app.cart.AppSessionStore
import ui.DialogHostFragment

class PopupFragment : DialogHostFragment() {

    private var _binding: DialogButtonListener? = null
    private val binding get() = _binding ?: throw Error("binding should not be null")

    /**
     * Read once when the fragment is constructed, so a later change in the session store does not
     * reach this dialog.
     */
    private val popup: Popup = AppSessionStore.getInstance().popup

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The theme is found by name from the main colour without its hash, so "#1A2B3C" gives the
        // style "T_1A2B3C" in the app package.
        val color = AppSessionStore.getInstance().colorMain.replace("#", "")
        val view =
            inflater.cloneInContext(
                ContextThemeWrapper(
                    activity,
                    requireContext().resources.getIdentifier(
                        "T_$color", "style", requireContext().packageName
                    )
                )
            ).inflate(R.layout.fragment_dialog_popup, container, false)

        // id always holds the last view looked up, so when a lookup fails, the exception below
        // names that view. The content view is only checked for presence and is not kept in the
        // binding. The root cast needs the layout's root to be a ConstraintLayout.
        var id = R.id.btn_action
        val btnAction = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (btnAction != null) {
            id = R.id.card
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                val root = view as ConstraintLayout
                id = R.id.content
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    id = R.id.image
                    val image = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                    if (image != null) {
                        id = R.id.shimmer
                        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                        if (shimmer != null) {
                            id = R.id.tv_label
                            val tvLabel = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvLabel != null) {
                                _binding = DialogButtonListener(root, btnAction, image, shimmer, tvLabel)

                                // Transparent popup and status bar
                                dialog?.window?.apply {
                                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    decorView.systemUiVisibility =
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    statusBarColor = Color.TRANSPARENT
                                }

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * Runs when the dialog goes away by any route. A JSONException from clearing the stored pop-up
     * is only printed, so the back stack is popped either way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            AppSessionStore.getInstance().setPopup(null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        findNavController().popBackStack()
    }

    /**
     * Runs on every start: the window spans the full width, wraps its content in height, stays
     * transparent, and pans rather than resizes when the keyboard opens.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button shows only when the label, action type and action value are all non-null and
        // not blank, so a pop-up with a label but no action value hides it.
        binding.btnAction.run {
            val hasLabel = !popup.buttonLabel.isNullOrBlank()
            val hasAction = !popup.actionType.isNullOrBlank()
            val hasValue = !popup.actionValue.isNullOrBlank()

            visibility =
                if (hasLabel && hasAction && hasValue) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // The label uses a weaker test than the button: whitespace-only text still counts as
        // present and is shown.
        binding.tvLabel.visibility = if (popup.label?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.tvLabel.text = popup.label
        binding.btnAction.text = popup.buttonLabel

        // No image is loaded when the fragment has no context or the pop-up has no image URI.
        // Loaded images are kept in both the memory and disk caches.
        context?.let {
            popup.imageUri?.run {
                Glide.with(it)
                    .load(this)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        // Both callbacks hide the shimmer (while the pop-up's views are there).
                        // Returning false leaves Glide to set the image or run its own failure
                        // handling.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // An answer after the pop-up's views are gone changes nothing
                            _binding?.shimmer?.isVisible = false
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            _binding?.shimmer?.isVisible = false
                            return false
                        }
                    })
                    .into(binding.image)
            }
        }

        // The result bundle carries the action type and value under the keys below.
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved.
        binding.btnAction.setOnClickListener {
            ErrorLogger.sendFragmentResult(
                bundleOf(
                    ARGS_KEY_ACTION_TYPE to popup.actionType,
                    ARGS_KEY_ACTION_VALUE to popup.actionValue
                ),
                this
            )
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARGS_KEY_FRAGMENT_RESULT = "fragmentResult"
        /**
         * Keys of the bundle sent when the action button is tapped.
         */
        const val ARGS_KEY_ACTION_TYPE = "action_type"
        const val ARGS_KEY_ACTION_VALUE = "action_value"
    }
}
