/*
 * Shows a full-width dialog that asks for the CVV of a saved card before paying with it. The
 * creator sets card and callback before showing it. onCreateView fills in the card's last four
 * digits and the translated labels, and passes the CVV field to the confirm listener. onStart
 * sizes and styles the window. Cancelling goes back through the callback's activity to dismiss the
 * dialog that the activity holds.
 */
package app.cards;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.cart.AppSessionStore;
import app.common.AddressClickListener;
import app.payment.CardPaymentRequest;
import app.ui.ButtonRunnable;
import views.ViewInflater;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

public class CvvDialogFragment extends DialogFragment {
   /**
    * onCancel reads this as a CardPaymentRequest, so it must be that type and must be set before
    * the dialog can be cancelled.
    */
   public CardPaymentCallback callback;
   public CustomerCard card;

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      // Dismisses through the activity's stored reference. Allowing state loss avoids an exception
      // if the activity's state has already been saved.
      DialogFragment cvvDialog = ((CardPaymentRequest) this.callback).activity.paymentHelper;
      if (cvvDialog != null) {
         cvvDialog.dismissAllowingStateLoss();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (this.getDialog() != null) {
         // The no-title feature has to be requested before the dialog's content is set, so it
         // happens before the view is returned.
         this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
      }

      View view = inflater.inflate(R.layout.dialog_enter_cvv, container, false);
      TextView title = (TextView) view.findViewById(butterknife.R.id.title);
      EditText cvvText = (EditText) view.findViewById(R.id.cvv_text);
      TextView number = (TextView) view.findViewById(R.id.tv_number);
      TextView confirm = (TextView) view.findViewById(R.id.apply_changes);
      AppCompatImageView close = (AppCompatImageView) view.findViewById(company.tap.gosellapi.R.id.closeButton);
      // If there is no card, or the card has no attributes, the number label is left unchanged.
      if (this.card != null) {
         CustomerCard.CustomerCardAttributes attributes = this.card.attributes;
         if (attributes != null) {
            number.setText(attributes.last4Digits);
         }
      }

      title.setText(AppSessionStore.getInstance().translateWithDefault("enter_cvv", "Enter CVV"));
      confirm.setText(AppSessionStore.getInstance().translateWithDefault("confirm_caps", "CONFIRM"));
      close.setOnClickListener(new ButtonRunnable(this, 11));
      // The confirm listener gets the CVV input field as well as this fragment.
      confirm.setOnClickListener(new AddressClickListener(10, this, cvvText));
      return view;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Full-width dialog with a transparent background that pans for the keyboard.
         ViewInflater.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
         TypedValue value = new TypedValue();
         // Adding the system-bar-backgrounds flag is what lets the window's status bar color take
         // effect.
         ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(value.data);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }
}
