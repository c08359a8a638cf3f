package ui.animation

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import fade.FadeHolder
import com.google.android.material.animation.AnimationUtils as Interpolation
import scrim.ScrimDefaults

/**
 * AnimationUpdateListener
 *
 * Applies the animated value of a [ValueAnimator] to [target], depending on [mode]:
 *  - 0: Updates the alpha of an [AlphaHolder]'s drawable and stores the animated fraction.
 *  - 1: Updates the scrim color of a [DrawerLayout], fading its alpha out with the animated fraction.
 *  - 2: Updates the alpha of a [FadeHolder]'s view.
 *  - 3: Updates the width of the search card of a [NewMenuFragment] and re-layouts it.
 *  - default: Updates the width of the second card of a [NewMenuHomePageFragment] and re-layouts it.
 */
class AnimationUpdateListener(val target: Any, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.mode) {
            0 -> {
                val holder = target as AlphaHolder
                val alpha = animation.animatedValue as Float
                // Scales the 0..1 animated value to the 0..255 drawable alpha range, e.g. 0.5
                // gives 127.
                holder.drawable.setAlpha((255f * alpha).toInt())
                holder.alphaFraction = alpha
            }
            1 -> {
                val layout = target as DrawerLayout
                // 0x99000000
                val colorEnd: Int = -1728053248
                // Uses animatedFraction rather than animatedValue, so the fade follows the
                // animator's progress whatever values it was built with.
                val alpha = Interpolation.lerp(ScrimDefaults.alpha, 0, animation.animatedFraction)
                // Only the alpha byte of colorEnd is replaced; its colour bits stay unchanged.
                layout.setScrimColor(ColorUtils.setAlphaComponent(colorEnd, alpha))
            }
            2 -> {
                (target as FadeHolder).view.alpha = animation.animatedValue as Float
            }
            3 -> {
                val fragment = target as NewMenuFragment
                // The animator must produce Int values here; a Float value fails the cast.
                fragment.binding.cardSearchContainer.layoutParams.width = animation.animatedValue as Int
                // Changing layoutParams has no visible effect until requestLayout schedules a new
                // layout pass.
                fragment.binding.cardSearchContainer.requestLayout()
            }
            else -> {
                val fragment = target as NewMenuHomePageFragment
                fragment.binding.cardSearchContainer.layoutParams.width = animation.animatedValue as Int
                fragment.binding.cardSearchContainer.requestLayout()
            }
        }
    }
}
