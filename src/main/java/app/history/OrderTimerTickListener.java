/*
 * Copies a Chronometer's current text into the order screen's secondValue field on each tick. Both
 * kinds run the same code, so the kind value does not change the output.
 */
package app.history;

import android.widget.Chronometer;

import com.ixravel.history.views.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTimerTickListener implements Chronometer.OnChronometerTickListener {
    public final OrderFragment fragment;
    public final int kind;

    public OrderTimerTickListener(final OrderFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChronometerTick(final Chronometer chronometer) {
        final int kind = this.kind;
        // When the chronometer is null, s stays null and String.valueOf turns it into the text
        // "null".
        String s = null;
        final OrderFragment orderFragment = this.fragment;
        switch (kind) {
            case 0: {
                final int mode_DEFAULT = OrderFragment.MODE_DEFAULT;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                orderFragment.binding.secondValue.setText(String.valueOf(chronometer != null ? chronometer.getText() : s));
                break;
            }
            default: {
                final int kind_ORDER = OrderCountdownTimer.KIND_ORDER;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                orderFragment.binding.secondValue.setText(String.valueOf(chronometer != null ? chronometer.getText() : s));
                break;
            }
        }
    }
}
