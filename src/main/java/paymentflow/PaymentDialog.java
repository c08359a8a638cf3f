package paymentflow;

import androidx.fragment.app.DialogFragment;

import com.ixravel.payment.views.PaymentActivity;

import org.json.JSONObject;

import app.cart.AppSessionStore;
import app.checkout2.CheckoutPresenter;
import app.payment.PaymentCallbacks;
import com.checkout.base.model.Environment;
import com.checkout.frames.api.PaymentFormMediator;
import com.checkout.frames.screen.paymentform.model.PaymentFormConfig;
import payments.PaymentSessionData;

/** The card payment in progress on the payment screen; an approved charge completes the order. */
public final class PaymentDialog extends DialogFragment {
    public PaymentActivity activity;
    public PaymentSessionData listener;
    /** Only mada cards are taken (their first digits in madaBins). */
    public boolean requiresMada;
    public static String[] madaBins = {};

    public PaymentDialog() {
        this(null);
    }

    public PaymentDialog(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof PaymentActivity) {
            activity = (PaymentActivity) context;
        }
    }

    /** A dialog the framework restores has no payment session: it closes, and the payment starts again from the payment screen. */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    public PaymentSessionData getSession() {
        return listener;
    }

    public android.content.Context getHostContext() {
        return activity;
    }

    /** The provider's card form (Frames) for the merchant's public key; its outcome goes to PaymentCallbacks. */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        com.ixravel.solosdk.api.models.objects.Integration integration = AppSessionStore.getInstance().getIntegration();
        PaymentFormConfig config = new PaymentFormConfig(integration != null ? integration.optionValue : "", activity, Environment.PRODUCTION, new PaymentCallbacks(this));
        return new PaymentFormMediator(config).provideFragmentContent(this);
    }

    /** An approved charge posted to the dialog once it is shown. */
    public void postResult(JSONObject response) {
        onPaymentApproved(response);
    }

    public void onPaymentApproved(JSONObject response) {
        dismissAllowingStateLoss();
        ((CheckoutPresenter) activity.presenter).submitOrderRatings();
    }
}
