/*
 * Shows the full-width confirmation dialog for deleting a saved card. The caller sets presenter
 * before showing it. Each button goes to a DeleteCardClickListener that carries this fragment and
 * a type. Cancelling the dialog dismisses through the presenter, the same way the close and cancel
 * buttons do, and onStart sizes and styles the window once it exists.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.cart.AppSessionStore;
import app.listeners.DialogListener;
import views.ViewInflater;

import com.jasmisbahrain.android.R;

public class DeleteCardDialogFragment extends DialogFragment {
   /**
    * Must be set before the dialog is shown or cancelled, because onCancel and all three button
    * listeners read it.
    */
   public DialogListener presenter;

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      ((DialogListener) this.presenter).dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // getDialog() is used here without a null check, so this fragment has to be shown as a
      // dialog. The no-title request must also come before the content is set.
      this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
      View view = inflater.inflate(R.layout.dialog_delete_card_alert, container, false);
      TextView title = (TextView) view.findViewById(butterknife.R.id.title);
      TextView description = (TextView) view.findViewById(R.id.label_desc);
      TextView delete = (TextView) view.findViewById(R.id.delete);
      TextView cancel = (TextView) view.findViewById(R.id.cancel);
      ((AppCompatImageView) view.findViewById(company.tap.gosellapi.R.id.closeButton)).setOnClickListener(new DeleteCardClickListener(this, 0));
      delete.setOnClickListener(new DeleteCardClickListener(this, 1));
      cancel.setOnClickListener(new DeleteCardClickListener(this, 2));
      title.setText(AppSessionStore.getInstance().translateWithDefault("delete_this_card", "Delete this card?"));
      // Button labels are upper-cased after translation, using the default locale, so they show as
      // capitals whatever case the translation has.
      delete.setText(AppSessionStore.getInstance().translateWithDefault("delete", "DELETE").toUpperCase());
      cancel.setText(AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL").toUpperCase());
      description.setText(AppSessionStore.getInstance().translateWithDefault("delete_card_desc", "Are you sure you want to delete this card? This cannot be undone."));
      return view;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
   }

   @Override
   public void onStart() {
      // Window settings are applied here because the dialog's window exists by onStart.
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Full-width dialog with a transparent background that pans for the keyboard.
         ViewInflater.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
         TypedValue value = new TypedValue();
         // This flag lets the status bar color set on the window take effect.
         ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(value.data);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }
}
