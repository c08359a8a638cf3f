package fade

import android.view.View

/** A view whose alpha an animator fades. */
class FadeHolder(@JvmField val view: View)
