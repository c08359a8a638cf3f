/*
 * Show listener that styles either a BaseActivity's alert dialog or a SavedCardsDialog's alert
 * dialog after it appears. Types 0 and 1 run identical steps with the target cast to BaseActivity:
 * the title, message and positive button get the bold typeface, the button is upper-cased, and it
 * takes the main colour, or primary_text when the main colour is white. Any other type casts the
 * target to SavedCardsDialog, turns caps off and applies the same colour rule without changing
 * typefaces.
 */
package ui;

import common.Fonts;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;

import app.cards.SavedCardsDialog;
import app.cart.AppSessionStore;
import logging.ErrorLogger;

public final class DialogStyleListener implements DialogInterface.OnShowListener {
  public final Object target;

  public final int type;

    /**
     * The target must match the type: a BaseActivity for 0 or 1, and a SavedCardsDialog for any
     * other value. Otherwise onShow throws ClassCastException.
     */
    public DialogStyleListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
  public final void onShow(DialogInterface dialogInterface) {
    // Types 0 and 1 style the activity's alert dialog, any other the saved cards dialog
    switch (this.type) {
      case 0:
        Typeface boldTypeface = Fonts.getBoldTypeface();
        BaseActivity baseActivity = (BaseActivity) this.target;
        // Each step fetches the dialog again through BaseActivity.getAlertDialog, so it is
        // whatever dialog the activity holds at show time, and it must be non-null.
        TextView textView = (TextView) BaseActivity.getAlertDialog(baseActivity).findViewById(android.R.id.title);
        // The title and message views may be absent, so each is null-checked. The positive button
        // is used without a check.
        if (textView != null) {
          textView.setTypeface(boldTypeface);
        }
        TextView textView2 = (TextView) BaseActivity.getAlertDialog(baseActivity).findViewById(android.R.id.message);
        if (textView2 != null) {
          textView2.setTypeface(boldTypeface);
        }
        BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
        BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(boldTypeface);
        // Any case of "#FFFFFF" selects primary_text. Any other value, for example "#ff0000", uses
        // ErrorLogger.getMainColor.
        if (AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
          BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(baseActivity, R.color.primary_text));
          return;
        } else {
          BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ErrorLogger.getMainColor(baseActivity));
          return;
        }
      // Same steps as type 0, line for line.
      case 1:
        Typeface boldTypeface2 = Fonts.getBoldTypeface();
        BaseActivity baseActivity2 = (BaseActivity) this.target;
        TextView textView3 = (TextView) BaseActivity.getAlertDialog(baseActivity2).findViewById(android.R.id.title);
        if (textView3 != null) {
          textView3.setTypeface(boldTypeface2);
        }
        TextView textView4 = (TextView) BaseActivity.getAlertDialog(baseActivity2).findViewById(android.R.id.message);
        if (textView4 != null) {
          textView4.setTypeface(boldTypeface2);
        }
        BaseActivity.getAlertDialog(baseActivity2).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
        BaseActivity.getAlertDialog(baseActivity2).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(boldTypeface2);
        if (AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
          BaseActivity.getAlertDialog(baseActivity2).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(baseActivity2, R.color.primary_text));
          return;
        } else {
          BaseActivity.getAlertDialog(baseActivity2).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ErrorLogger.getMainColor(baseActivity2));
          return;
        }
      default:
        SavedCardsDialog savedCardsDialog = (SavedCardsDialog) this.target;
        // Caps off leaves the button text as written; its typeface is not changed.
        savedCardsDialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        if (AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
          // requireActivity throws IllegalStateException if the dialog fragment is detached when
          // the dialog shows.
          Activity activity = savedCardsDialog.requireActivity();
          savedCardsDialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
          return;
        } else {
          savedCardsDialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ErrorLogger.getMainColor(savedCardsDialog.requireActivity()));
          return;
        }

    }
  }
}
