/*
 * Runnable that replaces an item's shimmer placeholder with its detail group. It changes view
 * visibility, so it has to run on the main thread.
 */
package app.combo;

import android.view.View;

import app.binding.ItemImageBinding;

public final class ViewSwapTask implements Runnable {
    public final int mode;
    public final ItemImageBinding binding;

    public ViewSwapTask(ItemImageBinding imageBinding, int mode) {
        this.mode = mode;
        this.binding = imageBinding;
    }

    @Override
    public final void run() {
        // both modes hide the shimmer and show the details
        switch (mode) {
            case 0:
                // GONE rather than INVISIBLE releases the shimmer's layout space for the details.
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.detailGroup.setVisibility(View.VISIBLE);
                return;
            default:
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.detailGroup.setVisibility(View.VISIBLE);
                return;
        }
    }
}
