package app.ui.pager

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ui.indicator.PageChangeHelper
import com.tbuonomo.viewpagerdotsindicator.R

/**
 * Base of the dots indicators: one dot per page of the attached ViewPager or ViewPager2, kept in
 * step with the pager's adapter; the current page's dot is drawn as selected. Subclasses make,
 * color and remove the dots. Sizes and colors come from the DotsIndicator attributes.
 */
abstract class IndicatorBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val dots = ArrayList<ImageView>()

    var dotsColor: Int = Color.CYAN
        set(value) {
            field = value
            refreshDotsColors()
        }
    var dotsSize: Float = dpToPx(16f)
    var dotsCornerRadius: Float = dotsSize / 2
    var dotsSpacing: Float = dpToPx(4f)
    var dotsClickable: Boolean = true

    var pager: PagerInfo? = null
    private var helper: PageChangeHelper? = null

    abstract val type: IndicatorType

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
            dotsColor = a.getColor(R.styleable.DotsIndicator_dotsColor, Color.CYAN)
            dotsSize = a.getDimension(R.styleable.DotsIndicator_dotsSize, dotsSize)
            dotsCornerRadius = a.getDimension(R.styleable.DotsIndicator_dotsCornerRadius, dotsSize / 2)
            dotsSpacing = a.getDimension(R.styleable.DotsIndicator_dotsSpacing, dotsSpacing)
            dotsClickable = a.getBoolean(R.styleable.DotsIndicator_dotsClickable, true)
            a.recycle()
        }
    }

    abstract fun createAnimator(): PageChangeHelper

    abstract fun createDot(index: Int)

    abstract fun updateDot(index: Int)

    abstract fun removeLastDot()

    fun setViewPager(viewPager: ViewPager) {
        pager = PagerInfo(this, viewPager, 0)
        helper = createAnimator()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                helper?.onPageScrolled(position, positionOffset, pager?.count ?: 0)
            }

            override fun onPageSelected(position: Int) {
                refreshDotsColors()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewPager.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                refreshDots()
            }
        })
        refreshDots()
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        pager = PagerInfo(this, viewPager2, 1)
        helper = createAnimator()
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                helper?.onPageScrolled(position, positionOffset, pager?.count ?: 0)
            }

            override fun onPageSelected(position: Int) {
                refreshDotsColors()
            }
        })
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshDots()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                refreshDots()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                refreshDots()
            }
        })
        refreshDots()
    }

    /** Adds or removes dots until there is one per page, then recolors them. */
    fun refreshDots() {
        val pagerInfo = pager ?: return
        post {
            val count = pagerInfo.count
            while (dots.size < count) {
                createDot(dots.size)
            }
            while (dots.size > count) {
                removeLastDot()
            }
            refreshDotsColors()
        }
    }

    fun refreshDotsColors() {
        for (i in dots.indices) {
            updateDot(i)
        }
    }

    private fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density
}

/** Moves the pager to a page (a dot was tapped). */
fun PagerInfo.setCurrentItem(item: Int, smoothScroll: Boolean) {
    if (kind == 0) {
        (pager as ViewPager).setCurrentItem(item, smoothScroll)
    } else {
        (pager as ViewPager2).setCurrentItem(item, smoothScroll)
    }
}
