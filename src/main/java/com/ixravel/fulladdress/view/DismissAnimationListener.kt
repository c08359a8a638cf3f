/*
 * Lets the exit animation finish before the dialog closes, then dismisses it and runs the
 * fragment's base dismiss handling.
 */
package com.ixravel.fulladdress.view

import android.content.DialogInterface
import android.view.animation.Animation

class DismissAnimationListener(private val dialog: DialogInterface, private val fragment: FullAddressFragment) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // This runs only at animation end, so the dialog stays visible while the animation plays.
        dialog.dismiss()
        // Runs the base class's onDismiss, not the fragment's animated override
        fragment.superOnDismiss(dialog)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
