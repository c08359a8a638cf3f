/*
 * Inflates an icon, title and description into this layout and lets callers replace the texts and
 * the icon, tinting the icon with the main color stored in AppSessionStore when there is one.
 */
package com.ixravel.util.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jasmisbahrain.android.R
import com.jasmisbahrain.android.R.styleable

import app.cart.AppSessionStore

class EmptyStateView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * These are nullable because findViewById gives null when the inflated layout lacks the id,
     * and the setters then do nothing.
     */
    private val iconView: ImageView?
    private val titleView: TextView?
    private val descriptionView: TextView?

    fun setTitle(title: String) {
        titleView?.text = title
    }

    fun setDescription(description: String) {
        descriptionView?.text = description
    }

    init {
        inflate(context, R.layout.layout_empty_state, this)

        iconView = findViewById(R.id.iv_empty_state)
        titleView = findViewById(R.id.tv_empty_state_title)
        descriptionView = findViewById(R.id.tv_empty_state_description)
        val ta = context.obtainStyledAttributes(attrs, styleable.EmptyStateView)
        try {
            val imageResId =
                ta.getResourceId(1, R.drawable.ic_empty_elvetro) // Default image if not set
            setEmptyStateIcon(imageResId)

        } finally {
            // The TypedArray is recycled in finally, so it is released even if setting the icon
            // throws, for example on a bad color string.
            ta.recycle()
        }
    }

    /**
     * Reads colorMain on every call: a value such as "#FF0000" tints the icon red, null or empty
     * skips the tint, and a format Color.parseColor rejects throws.
     */
    fun setEmptyStateIcon(resId: Int) {
        val sessionStore = AppSessionStore.getInstance()
        val hexColor = sessionStore.colorMain
        iconView?.run {
            setImageResource(resId)
            hexColor?.let { if (it.isNotEmpty()) setColorFilter(Color.parseColor(hexColor)) }
        }
        iconView?.setImageResource(resId)
    }
}
