/*
 * Listens to the cart's sliding-up panel without acting on it: both callbacks only reject null
 * arguments, and the stored fragment is never read.
 */
package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

import kotlin.jvm.internal.Intrinsics;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class CartPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final CartFragment fragment;

    public CartPanelListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        Intrinsics.checkNotNullParameter(panel, "panel");
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        Intrinsics.checkNotNullParameter(newState, "newState");
    }
}
