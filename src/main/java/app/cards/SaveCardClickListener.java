/*
 * Handles the save-card dialog's buttons. Type 1 (save) pays using the token from the controller's
 * token details. Every other type, close (0) or no thanks (2), cancels through the presenter.
 */
package app.cards;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.format.SaveCardController;
import payments.PaymentSessionData;

import com.checkout.tokenization.model.TokenDetails;
import com.ixravel.payment.views.PaymentActivity;

public final class SaveCardClickListener implements View.OnClickListener {
   public final int type;
   public final SaveCardDialogFragment owner;

   public SaveCardClickListener(SaveCardDialogFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      SaveCardDialogFragment fragment = this.owner;
      int type = this.type;
      if (type != 0) {
         if (type != 1) {
            fragment.presenter.cancel();
         } else {
            SaveCardController controller = fragment.presenter;
            PaymentSessionData session = (PaymentSessionData) controller.paymentSession;
            Fragment pending = ((PaymentActivity) session.activity).pendingDialog;
            // Dismisses the pending dialog only if it is still added, so a detached fragment is
            // not dismissed.
            if (pending != null && pending.isAdded()) {
               ((PaymentActivity) session.activity).pendingDialog.dismissAllowingStateLoss();
            }

            PaymentActivity activity = (PaymentActivity) session.activity;
            TokenDetails tokenDetails = (TokenDetails) controller.tokenDetails;
            // Without token details a null token is passed. The order id comes from the payment
            // session.
            PaymentActivity.payWithSavedCard(activity, tokenDetails != null ? tokenDetails.getToken() : null, null, true, (String) session.orderId);
         }
      } else {
         fragment.presenter.cancel();
      }

   }
}
