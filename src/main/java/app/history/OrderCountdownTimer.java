/*
 * A CountDownTimer that serves two screens, chosen by kind. For kind 0 it shows the remaining
 * mm:ss on an OrderFragment each second and runs an extra fragment action once three minutes or
 * less remain. When kind 0 finishes, it switches the fragment's Chronometer to counting up from
 * zero with a minus sign. For any other kind it writes the remaining time to a LoyaltyQrActivity
 * label, and on finish it dims the QR area, swaps its views and clears the activity's timer
 * reference.
 */
package app.history;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.cart.AppHelper;

import app.binding.DetailsBinding;
import app.binding.RedeemLoyaltyBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.loyalty.LoyaltyQrActivity;

import company.tap.gosellapi.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import formatting.PriceFormatter;

import ui.MvpView;

public final class OrderCountdownTimer extends CountDownTimer {
    /**
     * 0 (KIND_ORDER) targets an OrderFragment, and any other value targets a LoyaltyQrActivity.
     */
    public final int kind;
    public static final int KIND_ORDER = 0;
    /**
     * Cast to OrderFragment or LoyaltyQrActivity according to kind, so a mismatch throws
     * ClassCastException on the first tick.
     */
    public final Object target;

    public OrderCountdownTimer(final MvpView target, final long millisInFuture, final int kind) {
        // The interval is fixed at 1000 ms, so onTick fires about once per second until
        // millisInFuture has passed.
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final OrderFragment orderFragment = (OrderFragment) target;
                final FragmentActivity activity = orderFragment.getActivity();
                if (activity != null) {
                    final BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    final OrderFragmentAction orderFragmentAction = new OrderFragmentAction(orderFragment, 2);
                    if (baseActivity != null) {
                        orderFragmentAction.invoke(baseActivity);
                    }
                }
                // Once the countdown ends, the display counts up from now. The minus sign goes
                // before the time in English or French and after it otherwise, giving for example
                // "-00:05".
                orderFragment.binding.timer.setFormat(((!AppHelper.getInstance().isEnglish() && !AppHelper.getInstance().isFrench()) ? "%s-" : "-%s"));
                orderFragment.binding.timer.setBase(SystemClock.elapsedRealtime());
                orderFragment.binding.timer.start();
                // Each chronometer tick copies its text into secondValue through
                // OrderTimerTickListener kind 1.
                orderFragment.binding.timer.setOnChronometerTickListener(new OrderTimerTickListener(orderFragment, 1));
                break;
            }
            default: {
                final LoyaltyQrActivity loyaltyQrActivity = (LoyaltyQrActivity) target;
                final RedeemLoyaltyBinding binding = loyaltyQrActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On expiry the overlay and title are dimmed, and hideView is replaced by
                // showView.
                binding.overlay.setAlpha(0.3f);
                final TextView title = binding.title;
                title.setAlpha(0.6f);
                title.setTextColor(ContextCompat.getColor(loyaltyQrActivity, R.color.gray));
                binding.hideView.setVisibility(View.GONE);
                binding.showView.setVisibility(View.VISIBLE);
                // Drops the activity's reference to this finished timer.
                loyaltyQrActivity.timer = null;
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final OrderFragment orderFragment = (OrderFragment) target;
                final DetailsBinding binding = orderFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String s;
                // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, padded to "02:05"
                // before digit localisation.
                if (millisUntilFinished > 0L) {
                    final Locale minutesLocale = Locale.getDefault();
                    final Object[] array = { 0 };
                    array[0] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    final String minutes = String.format(minutesLocale, "%d", array);
                    final Locale secondsLocale = Locale.getDefault();
                    final Object[] array2 = { 0 };
                    // Seconds are the remainder after whole minutes, so they stay within 0 to 59.
                    array2[0] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    String paddedSeconds;
                    String seconds = paddedSeconds = String.format(secondsLocale, "%d", array2);
                    // Only single-digit values get a leading zero, so minutes of 100 or more print
                    // in full.
                    if (seconds.length() == 1) {
                        paddedSeconds = "0".concat(seconds);
                    }
                    String paddedMinutes = minutes;
                    if (minutes.length() == 1) {
                        paddedMinutes = "0".concat(minutes);
                    }
                    final StringBuilder sb = new StringBuilder();
                    sb.append(PriceFormatter.localizeDigits(paddedMinutes));
                    sb.append(":");
                    sb.append(PriceFormatter.localizeDigits(paddedSeconds));
                    s = sb.toString();
                }
                else {
                    // Zero or negative remaining time shows 00:00.
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(PriceFormatter.localizeDigits("00"));
                    sb2.append(":");
                    sb2.append(PriceFormatter.localizeDigits("00"));
                    s = sb2.toString();
                }
                binding.secondValue.setText(s);
                // At 180000 ms, three minutes, or less, OrderFragmentAction kind 3 runs on every
                // tick while the host is a BaseActivity, not only once.
                if (millisUntilFinished <= 180000L) {
                    final FragmentActivity activity = orderFragment.getActivity();
                    if (activity != null) {
                        final BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        final OrderFragmentAction orderFragmentAction = new OrderFragmentAction(orderFragment, 3);
                        if (baseActivity != null) {
                            orderFragmentAction.invoke(baseActivity);
                        }
                        break;
                    }
                    break;
                }
                else {
                    break;
                }
            }
            default: {
                final LoyaltyQrActivity loyaltyQrActivity = (LoyaltyQrActivity) target;
                final Object[] array3 = new Object[2];
                final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                final long minutes = milliseconds.toMinutes(millisUntilFinished);
                final long millis = TimeUnit.MINUTES.toMillis(minutes);
                array3[0] = minutes;
                // Example: 65000 ms gives 1 minute, and toSeconds(65000 - 60000) = 5, formatted by
                // %02d as "01:05".
                array3[1] = milliseconds.toSeconds(millisUntilFinished - millis);
                String text;
                // A null result from formatDigits becomes an empty label.
                if ((text = PriceFormatter.formatDigits(String.format("%02d:%02d", Arrays.copyOf(array3, 2)))) == null) {
                    text = "";
                }
                final RedeemLoyaltyBinding binding2 = loyaltyQrActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding2.label).setText(text);
                break;
            }
        }
    }
}
