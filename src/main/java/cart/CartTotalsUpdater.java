/*
 * Writes a set of cart totals into the fragment's footer views and must run on the main thread
 * since it touches views. The constructor captures subtotal, gross and net totals, the discount
 * and the service-charge list. run formats each with PriceFormatter and shows or hides the
 * discount, difference, charge and total rows, then posts the hiding of the totals spinner. It
 * records the net total on the fragment and, when the shown total is positive and no reload is
 * pending, sets pendingReload and triggers CartActionHandler type 2, so later runs skip it while
 * the flag stays set.
 */
package cart;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import java.util.ArrayList;

import app.adapters.ServiceChargeAdapter;
import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;
import databinding.FragmentCartBinding;
import kotlin.jvm.internal.Intrinsics;
import cartviews.CartFooterBinding;
import formatting.PriceFormatter;
import app.cart.Constants;

public final class CartTotalsUpdater implements Runnable {
    public final double grossTotal;
    public final double netTotal;
    public final CartFragment fragment;
    public final double subtotal;
    public final boolean hasDiscount;
    public final double discountAmount;
    public final ArrayList charges;

    public CartTotalsUpdater(double grossTotal, double netTotal, CartFragment fragment, double subtotal, boolean hasDiscount, double discountAmount, ArrayList charges) {
        this.grossTotal = grossTotal;
        this.netTotal = netTotal;
        this.fragment = fragment;
        this.subtotal = subtotal;
        this.hasDiscount = hasDiscount;
        this.discountAmount = discountAmount;
        this.charges = charges;
    }

    /**
     * Looks up the footer binding on each call, so a missing binding throws
     * UninitializedPropertyAccessException at the first view touched.
     */
    private CartFooterBinding screen() {
        FragmentCartBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return (CartFooterBinding) binding.container;
    }

    @Override // java.lang.Runnable
    public void run() {
        double subtotal = this.subtotal;
        boolean hasDiscount = this.hasDiscount;
        CartFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList charges = this.charges;
        Intrinsics.checkNotNullParameter(charges, "$charges");
        double netTotal = this.netTotal;
        // pendingTotal keeps the raw net value, stored before the clamp to zero below, so it can
        // be negative.
        fragment.pendingTotal = netTotal;
        TextView subtotalText = screen().subtotalText;
        PriceFormatter formatter = Constants.defaultPolicy;
        subtotalText.setText(PriceFormatter.formatPrice(formatter, subtotal, true, hasDiscount, 8));
        double discountAmount = this.discountAmount;
        // A discount of zero or less hides the discount row.
        if (discountAmount > 0.0d) {
            String amount = PriceFormatter.formatPrice(discountAmount).toString();
            Intrinsics.checkNotNullExpressionValue(amount, "getFormattedPrice(alrajhiAmount).toString()");
            // Adds a leading minus unless the text is exactly "0" or already signed, so the row
            // reads as a deduction.
            if (!Intrinsics.areEqual("0", amount) && !amount.startsWith("-")) {
                amount = "-".concat(amount);
            }
            screen().discountText.setText(amount);
            screen().discountRow.setVisibility(View.VISIBLE);
        } else {
            screen().discountRow.setVisibility(View.GONE);
        }
        // Difference is gross minus discount: gross 12.0 with discount 2.0 gives 10.0 and shows
        // the row; gross 2.0 with discount 2.0 gives exactly 0.0 and hides it.
        double reducable = grossTotal - discountAmount;
        // The extra-charge row is hidden on every run.
        screen().extraChargeRow.setVisibility(View.GONE);
        if (reducable == 0.0d) {
            screen().differenceRow.setVisibility(View.GONE);
        } else {
            screen().differenceRow.setVisibility(View.VISIBLE);
            screen().differenceText.setText(PriceFormatter.formatSignedPrice(reducable, true, hasDiscount, reducable > 0.0d));
            screen().differenceText.setVisibility(View.VISIBLE);
        }
        if (charges.size() > 0) {
            // With charges but no activity, the list keeps whatever it showed before.
            if (fragment.getActivity() != null) {
                CartFragment$setTotalPrice$1$1$linearLayoutManager$1 layoutManager = new CartFragment$setTotalPrice$1$1$linearLayoutManager$1(1);
                screen().chargesList.setVisibility(View.VISIBLE);
                screen().chargesList.setLayoutManager(layoutManager);
                // A new adapter is built on each run from the captured charge list.
                ServiceChargeAdapter chargesAdapter = new ServiceChargeAdapter(charges);
                screen().chargesList.setAdapter(chargesAdapter);
            }
        } else {
            screen().chargesList.setAdapter(null);
            screen().chargesList.setVisibility(View.GONE);
        }
        // A negative net total is shown as zero: -3.0 becomes 0.0.
        if (netTotal < 0.0d) {
            netTotal = 0.0d;
        }
        CheckoutBaseView checkoutBaseView = fragment.cartPresenter;
        if (checkoutBaseView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
            throw null;
        }
        // An empty cart shows a zero total and hides the difference row whatever the inputs were.
        if (((CartPresenter) checkoutBaseView).cartItems.size() == 0) {
            screen().differenceRow.setVisibility(View.GONE);
            screen().totalText.setText(PriceFormatter.formatPrice(0.0d));
        } else {
            screen().totalText.setText(PriceFormatter.formatPrice(formatter, netTotal, true, hasDiscount, 8));
        }
        // Posted to the main looper, so CartDeferredAction type 4 hides totalProgress only after
        // this run returns.
        new Handler(Looper.getMainLooper()).post(new CartDeferredAction(fragment, 4));
        screen().totalText.setVisibility(View.VISIBLE);
        // Uses the clamped total, so a negative or zero total never triggers the reload.
        if (!fragment.pendingReload && netTotal > 0.0d) {
            fragment.pendingReload = true;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                CartActionHandler action = new CartActionHandler(fragment, 2);
                if (baseActivity != null) {
                    action.invoke(baseActivity);
                }
            }
        }
    }
}
