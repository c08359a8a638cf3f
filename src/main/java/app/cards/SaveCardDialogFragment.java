/*
 * Shows the full-width dialog that asks whether to save the card used for the order. The caller
 * sets presenter first. The close, save and no-thanks buttons each get a SaveCardClickListener
 * with types 0, 1 and 2. Cancelling the dialog calls the presenter's cancel, just as close and no
 * thanks do.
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
import app.format.SaveCardController;
import views.ViewInflater;

import com.jasmisbahrain.android.R;

public class SaveCardDialogFragment extends DialogFragment {
   /**
    * Read by onCancel and by every button listener, so it must be set before the dialog is shown.
    */
   public SaveCardController presenter;

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      // Cancelling the dialog ends the same way as the close and no-thanks buttons.
      this.presenter.cancel();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // getDialog() is used without a null check, so this fragment has to be shown as a dialog.
      // The no-title request must come before the content is set.
      this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
      View view = inflater.inflate(R.layout.dialog_saved_card_alert, container, false);
      TextView title = (TextView) view.findViewById(butterknife.R.id.title);
      TextView description = (TextView) view.findViewById(R.id.label_desc);
      TextView noThanks = (TextView) view.findViewById(R.id.no_thanks);
      TextView save = (TextView) view.findViewById(R.id.save);
      ((AppCompatImageView) view.findViewById(company.tap.gosellapi.R.id.closeButton)).setOnClickListener(new SaveCardClickListener(this, 0));
      save.setOnClickListener(new SaveCardClickListener(this, 1));
      noThanks.setOnClickListener(new SaveCardClickListener(this, 2));
      title.setText(AppSessionStore.getInstance().translateWithDefault("save_this_card", "Save this card?"));
      // Labels are upper-cased after translation, using the default locale.
      save.setText(AppSessionStore.getInstance().translateWithDefault("save", "SAVE").toUpperCase());
      noThanks.setText(AppSessionStore.getInstance().translateWithDefault("no_thanks_caps", "NO THANKS").toUpperCase());
      description.setText(AppSessionStore.getInstance().translateWithDefault("save_card_desc", "Would you like us to save the card you used for future orders?"));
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
         // Adding this flag lets the status bar color set on the window take effect.
         ViewInflater.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(value.data);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }
}
