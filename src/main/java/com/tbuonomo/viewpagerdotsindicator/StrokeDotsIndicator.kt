/*
 * Shows a pager indicator that adds one clickable dot per page to a horizontal LinearLayout. The
 * init block reads styled attributes and draws five preview dots in the layout editor. createDot
 * inflates each dot, gives it a DotDrawable, and adds its ImageView to dots and its root to
 * linearLayout. updateDot recolours dots by the pager's current position, and removeLastDot trims
 * both. dots and linearLayout's children must stay in step, one entry per dot.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.pager.DotDrawable
import app.ui.pager.DotPageChangeListener
import app.ui.pager.IndicatorBase as DotsIndicatorBase
import app.ui.pager.IndicatorType as MenuView
import app.ui.pager.PagerInfo
import app.ui.pager.setCurrentItem
import runtime.DeprecatedApi

class StrokeDotsIndicator(context: Context, attrs: AttributeSet?) : DotsIndicatorBase(context, attrs, 0) {
    var dotsFillColor = 0
    var dotsStrokeColor = 0
    var dotsStrokeWidth = 0
    var progressMode = false
    var dotsWidthFactor = 2.5f
    var dotsElevation = 0f
    val argbEvaluator = ArgbEvaluator()

    /**
     * Every assignment, including through setSelectedPointColor, repaints existing dots via
     * refreshDotsColors.
     */
    var selectedDotColor = 0
        set(value) {
            field = value
            refreshDotsColors()
        }

    override fun createAnimator(): DotPageChangeListener {
        return DotPageChangeListener(this, 1)
    }

    override fun createDot(index: Int) {
        val newDot = LayoutInflater.from(context).inflate(R.layout.dot_stroke_layout, this, false)
        val imageView = newDot.findViewById<ImageView>(R.id.dot)!!
        val lp = imageView.layoutParams as FrameLayout.LayoutParams
        newDot.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val size = dotsSize.toInt()
        lp.width = size
        lp.height = size
        val margin = dotsSpacing.toInt()
        lp.setMargins(margin, 0, margin, 0)
        val background = DotDrawable()
        background.setCornerRadius(dotsCornerRadius)
        if (isInEditMode) {
            background.setColor(if (index == 0) selectedDotColor else dotsColor)
        } else {
            // Outside edit mode the pager must already be set, since its current position picks
            // the initial colour.
            background.setColor(if ((pager!! as PagerInfo).currentPosition == index) selectedDotColor else dotsColor)
        }
        imageView.setBackgroundDrawable(background)
        newDot.setOnClickListener(View.OnClickListener {
            pager?.setCurrentItem(index, true)
        })

        // Padding scales with elevation: with dotsElevation 10, left and right padding become 8
        // and top and bottom become 20. The second call keeps the sides set here.
        newDot.setPadding((dotsElevation * 0.8f).toInt(), newDot.paddingTop, (dotsElevation * 0.8f).toInt(), newDot.paddingBottom)

        // Set Dots elevation
        newDot.setPadding(newDot.paddingLeft, (dotsElevation * 2).toInt(), newDot.paddingRight, (dotsElevation * 2).toInt())
        imageView.elevation = dotsElevation
        dots.add(imageView)
        linearLayout.addView(newDot)
    }

    /**
     * Must stay declared before init, because initializers and init blocks run in declaration
     * order. init and its edit-mode createDot calls use this layout.
     */
    val linearLayout = LinearLayout(context)
    init {
        linearLayout.orientation = LinearLayout.HORIZONTAL
        addView(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeDotsIndicator)
            selectedDotColor = ta.getColor(R.styleable.StrokeDotsIndicator_selectedDotColor, Color.CYAN)
            dotsFillColor = ta.getColor(R.styleable.StrokeDotsIndicator_dotsColor, dotsFillColor)
            // Without its own attribute, the stroke colour falls back to the fill colour just
            // read.
            dotsStrokeColor = ta.getColor(R.styleable.StrokeDotsIndicator_dotsStrokeColor, dotsFillColor)
            dotsStrokeWidth = ta.getDimension(R.styleable.StrokeDotsIndicator_dotsStrokeWidth, dotsStrokeWidth.toFloat()).toInt()
            dotsWidthFactor = ta.getFloat(R.styleable.StrokeDotsIndicator_dotsWidthFactor, 2.5f)
            // Factors below 1, such as 0.5, are replaced by the 2.5 default.
            if (dotsWidthFactor < 1) {
                dotsWidthFactor = 2.5f
            }
            progressMode = ta.getBoolean(R.styleable.StrokeDotsIndicator_progressMode, false)
            dotsElevation = ta.getDimension(R.styleable.StrokeDotsIndicator_dotsElevation, 0.toFloat())
            ta.recycle()
        }
        if (isInEditMode) {
            // No pager exists in the editor, so createDot marks index 0 as selected among these
            // five dots.
            for (i in 0..4) {
                createDot(i)
            }
            refreshDots()
        }
    }

    override fun updateDot(index: Int) {
        val dot = dots[index]
        val imgDrawable = (dot.background as? DotDrawable)
        imgDrawable?.apply {
            if (dotsStrokeWidth != 0) setStroke(dotsStrokeWidth, dotsStrokeColor)
            if (index == (pager!! as PagerInfo).currentPosition) {
                setColor(selectedDotColor)
            } else {
                // In progressMode every dot up to the current one is selected. At position 2, dots
                // 0, 1 and 2 take selectedDotColor; otherwise only dot 2 does.
                if (progressMode && index < (pager!! as PagerInfo).currentPosition) {
                    setColor(selectedDotColor)
                } else {
                    setColor(dotsColor)
                }
            }
        }
        dot.invalidate()
    }

    /**
     * Removes the last dot from both linearLayout and dots to keep them in step, and requires at
     * least one dot.
     */
    override fun removeLastDot() {
        with(linearLayout) {
            removeViewAt(childCount - 1)
        }
        with(dots) {
            removeAt(size - 1)
        }
    }

    @DeprecatedApi
    fun setSelectedPointColor(color: Int) {
        selectedDotColor = color
    }

    override val type: MenuView
        get() = MenuView.DEFAULT
}
