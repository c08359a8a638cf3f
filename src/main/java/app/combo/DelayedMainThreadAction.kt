package app.combo

import android.os.Handler
import android.os.Looper

import app.binding.FragmentComboMealCategoryDetailBinding

class DelayedMainThreadAction(private val binding: FragmentComboMealCategoryDetailBinding) :
    Function0<Unit> {

    override fun invoke() {
        // This posts CancelCallback variant 1 to the main looper after 500 ms, so it runs on the
        // main thread whichever thread calls invoke.
        Handler(Looper.getMainLooper()).postDelayed(CancelCallback(binding, 1), 500)
    }
}
