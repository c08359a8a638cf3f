/*
 * Forwards collection to an upstream callback, using index to decide whether the downstream
 * ByteBlobs is wrapped in a MenuView of mode 0 or 1 or passed through unchanged.
 */
package app.flow;

import results.UnitResult;

import flow.core.ByteBlobs;
import flow.core.CancelCallback;
import storage.CartNoopListener;

import intrinsics.CoroutineSuspendedMarker;

import kotlin.coroutines.Continuation;

public final class SwitchingFlow implements CancelCallback {
    public final int index;
    public final CancelCallback upstream;

    public SwitchingFlow(CartNoopListener fillArray, int index) {
        this.index = index;
        this.upstream = fillArray;
    }

    @Override
    public final Object collect(ByteBlobs byteBlobs, Continuation continuation) {
        int mode = this.index;
        UnitResult unitResult = UnitResult.INSTANCE;
        CancelCallback cancelCallback = this.upstream;
        switch (mode) {
            case 0:
                Object collect = cancelCallback.collect(new MenuView(byteBlobs, 0), continuation);
                // A wrapped collect either yields the suspension marker, which is returned as-is
                // so the caller suspends, or finishes, and its value is then replaced by
                // UnitResult.
                return collect == CoroutineSuspendedMarker.COROUTINE_SUSPENDED ? collect : unitResult;
            case 1:
                Object collect2 = cancelCallback.collect(new MenuView(byteBlobs, 1), continuation);
                return collect2 == CoroutineSuspendedMarker.COROUTINE_SUSPENDED ? collect2 : unitResult;
            default:
                // Any other index, such as 2, returns the upstream result without mapping it to
                // UnitResult.
                return cancelCallback.collect(byteBlobs, continuation);
        }
    }
}
