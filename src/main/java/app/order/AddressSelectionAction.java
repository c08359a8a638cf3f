package app.order;

import com.ixravel.order.views.AddressActivity;

import java.util.HashMap;

import anim.AnimationResources;

import config.AppConstants;

import kotlin.jvm.functions.Function0;

public final class AddressSelectionAction implements Function0 {
    public final AddressActivity activity;
    public final String delivery;

    public AddressSelectionAction(AddressActivity addressActivity, String s) {
        this.activity = addressActivity;
        this.delivery = s;
    }

    @Override
    public Object invoke() {
        AddressActivity activity1 = activity;
        String delivery2 = delivery;
        androidx.fragment.app.DialogFragment dialog = activity1.addAddressDialog;
        // Dismisses only when shown and attached; state-loss dismissal avoids an
        // IllegalStateException if state was already saved.
        if (dialog != null && dialog.isVisible() && (activity1).addAddressDialog.isAdded()) {
            (activity1).addAddressDialog.dismissAllowingStateLoss();
        }
        activity1.dismissDialogs();
        // Analytics and the cart flag apply only when neither fromSubs nor fromAccount is set.
        if (!activity1.fromSubs && !activity1.fromAccount) {
            HashMap hashMap = new HashMap();
            hashMap.put("Delivery", delivery2);
            (activity1).logEventAttributesMetric("OrderTypeSelection", hashMap, null, 0.0);
            if (activity1.cartOpened)
                AppConstants.enabled = true;
            // -1 is RESULT_OK; both paths return it and differ only in the transition animation.
            activity1.setResult(-1);

            activity1.overridePendingTransition(AnimationResources.primaryEnterAnim(), AnimationResources.primaryExitAnim());
        } else {
            activity1.setResult(-1);
            activity1.overridePendingTransition(AnimationResources.secondaryEnterAnim(), AnimationResources.secondaryExitAnim());
        }
        activity1.finish();

        return null;
    }
}
