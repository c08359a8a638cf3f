/*
 * Request helpers: a shared no-op listener, a check of whether a request's precision accepts its
 * resolved size, and drawable resolution with fallbacks.
 */
package app.coil

import android.graphics.drawable.Drawable
import androidx.fragment.app.c0_2
import k2.c_2
import k2.k_2
import l2.h_2
import m2.a_2
import m2.b_2

object RequestUtils {
    val NO_OP_LISTENER = c_2()

    fun isSizeSatisfied(request: k_2): Boolean {
        // the precision enum is matched by constant name
        return when (request.i.name) {
            "EXACT" -> false
            "INEXACT" -> true
            "AUTOMATIC" -> {
                val resolvedScale = request.L.b
                val resolvedSize = request.B
                if (resolvedScale == null && resolvedSize is l2.c_2) {
                    true
                } else {
                    val target = request.c
                    if (target is a_2 && resolvedSize is h_2) {
                        val targetView = (target as b_2).b
                        targetView != null && targetView === resolvedSize.a
                    } else {
                        false
                    }
                }
            }

            else -> throw c0_2()
        }
    }

    fun resolveDrawable(
        request: k_2,
        drawable: Drawable?,
        drawableResId: Int?,
        default: Drawable?
    ): Drawable? {
        // An explicit drawable wins. A non-null resource ID shadows the default even when it is 0,
        // which yields null. A lookup that finds nothing throws.
        return drawable ?: run {
            when {
                drawableResId != null -> {
                    if (drawableResId == 0) {
                        null
                    } else {
                        kotlin.jvm.internal.o_2.o(request.a, drawableResId)
                            ?: error("Invalid resource ID: $drawableResId")
                    }
                }

                else -> default
            }
        }
    }
}
