/*
 * No-argument Kotlin callback that closes the address screen once an order type is chosen. It
 * dismisses any open dialogs, sets RESULT_OK, applies a transition animation and finishes, always
 * returning null.
 */
package app.order;

import android.app.Activity;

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
        androidx.fragment.app.DialogFragment dialog = activity.addAddressDialog;
        // Only a visible, attached dialog is dismissed. Allowing state loss lets the dismissal go
        // through even after the activity's state has been saved.
        if (dialog != null && dialog.isVisible() && activity.addAddressDialog.isAdded()) {
            activity.addAddressDialog.dismissAllowingStateLoss();
        }
        activity.dismissDialogs();
        // Only when neither fromSubs nor fromAccount is set does it log the OrderTypeSelection
        // event with the delivery value and use the primary animations. Otherwise the secondary
        // animations are used, and no event is logged.
        if (!activity.fromSubs && !activity.fromAccount) {
            HashMap hashMap = new HashMap();
            hashMap.put("Delivery", delivery);
            activity.logEventAttributesMetric("OrderTypeSelection", hashMap, null, 0.0);
            if (activity.cartOpened)
                AppConstants.enabled = true;
            // Both paths return RESULT_OK and differ only in the transition animation.
            activity.setResult(Activity.RESULT_OK);

            activity.overridePendingTransition(AnimationResources.primaryEnterAnim(), AnimationResources.primaryExitAnim());
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.overridePendingTransition(AnimationResources.secondaryEnterAnim(), AnimationResources.secondaryExitAnim());
        }
        activity.finish();

        return null;
    }
}
