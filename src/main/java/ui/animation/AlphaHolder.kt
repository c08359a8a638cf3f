package ui.animation

import android.graphics.drawable.Drawable

/** A drawable whose alpha an animator drives, with the animated fraction last applied. */
class AlphaHolder(@JvmField val drawable: Drawable) {
    @JvmField var alphaFraction: Float = 0f
}
