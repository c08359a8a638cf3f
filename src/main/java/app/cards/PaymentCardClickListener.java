/*
 * Handles the saved-cards dialog's buttons by type. Type 0 pays with the selected card, type 1
 * dismisses the helper's dialogs, and any other value dismisses them and loads the order. Paying
 * opens a CvvDialogFragment wired to a CardPaymentRequest built from the card and the helper's
 * order id.
 */
package app.cards;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.payment.CardPaymentRequest;
import app.payment.PaymentDialogHelper;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

public final class PaymentCardClickListener implements View.OnClickListener {
   public final int type;
   public final SavedCardsDialog owner;

   public PaymentCardClickListener(SavedCardsDialog owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      SavedCardsDialog dialog = this.owner;
      int type = this.type;
      // Each branch does nothing if the dialog has no cardSelectionListener.
      if (type != 0) {
         if (type != 1) {
            PaymentDialogHelper helper = dialog.cardSelectionListener;
            if (helper != null) {
               helper.dismissAndLoadOrder();
            }
         } else {
            PaymentDialogHelper helper = dialog.cardSelectionListener;
            if (helper != null) {
               helper.dismissDialogs();
            }
         }
      } else if (!dialog.inEditMode) {
         CustomerCard card = dialog.selectedCard;
         if (card != null) {
            PaymentDialogHelper helper = dialog.cardSelectionListener;
            if (helper != null) {
               String orderId = helper.orderId;
               PaymentActivity activity = helper.activity;
               activity.getClass();
               // Ask for the CVV of the chosen saved card before paying with it.
               try {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  // The CVV dialog is only shown when the activity reports that it can still run a
                  // fragment transaction.
                  if (activity.isCanProceedFragmentTransaction(fragmentManager)) {
                     CardPaymentRequest request = new CardPaymentRequest(activity, card, orderId);
                     CvvDialogFragment cvvDialog = new CvvDialogFragment();
                     cvvDialog.callback = request;
                     cvvDialog.card = card;
                     // Stored on the activity so that CvvDialogFragment.onCancel can find and
                     // dismiss this same dialog.
                     activity.paymentHelper = cvvDialog;
                     cvvDialog.setCancelable(false);
                     activity.paymentHelper.show(fragmentManager, CvvDialogFragment.class.toString());
                  }
               } catch (Exception e) {
                  // Any failure while opening the CVV dialog is only printed, and no payment
                  // starts.
                  e.printStackTrace();
               }
            }
         }
      } else {
         dialog.resetToChooseMode();
      }
   }
}
