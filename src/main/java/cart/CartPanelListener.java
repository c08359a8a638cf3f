package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

import kotlin.jvm.internal.Intrinsics;
import app.bottomsheet.SheetCallback;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Both callbacks only check their arguments for null. Changes in panel state have no effect on the
 * cart.
 */
public final class CartPanelListener implements SheetCallback {
    public final CartFragment fragment;

    public CartPanelListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSheetHidden(View panel) {
        Intrinsics.checkNotNullParameter(panel, "panel");
    }

    @Override
    public final void onSheetStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        Intrinsics.checkNotNullParameter(newState, "newState");
    }
}
