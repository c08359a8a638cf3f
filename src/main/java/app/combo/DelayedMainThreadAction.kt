package app.combo

import android.os.Handler
import android.os.Looper
import android.view.View

import app.binding.FragmentComboMealCategoryDetailBinding

class DelayedMainThreadAction(private val binding: FragmentComboMealCategoryDetailBinding) :
    Function0<Unit> {

    override fun invoke() {
        // This posts the end of the loading shimmer to the main looper after 500 ms, so it runs on
        // the main thread whichever thread calls invoke.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.hasData.visibility = View.VISIBLE
        }, 500)
    }
}
