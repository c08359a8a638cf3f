package app.payment;

import android.app.Dialog;

/**
 * Receives the amount confirmed in an amount dialog.
 */
public interface AmountDialogListener {

  /**
   * Invoked when the user confirms the dialog with an amount.
   *
   * @param dialog the amount dialog
   * @param amount the entered amount
   */
  void onAmountChanged(Dialog dialog, double amount);
}
