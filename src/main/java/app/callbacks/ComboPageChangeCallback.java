package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ComboMealActivityBinding;
import app.cart.AppSessionStore;

import com.ixravel.combo.ComboMealActivity;

/**
 * Follows the combo meal pager: the primary button reads "ADD TO CART" on the last (review) page
 * and "NEXT" on the others, and the price is computed again when the review page shows.
 */
public final class ComboPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ComboMealActivityBinding binding;
    public final ComboMealActivity activity;

    public ComboPageChangeCallback(ComboMealActivityBinding binding, ComboMealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        boolean lastPage = position >= activity.pages.size() - 1;
        if (lastPage) {
            binding.continueButton.setText(AppSessionStore.getInstance().translateWithDefault("add_to_cart", "ADD TO CART"));
            activity.refreshViews();
        } else {
            binding.continueButton.setText(AppSessionStore.getInstance().translateWithDefault("next", "NEXT"));
        }
    }
}
