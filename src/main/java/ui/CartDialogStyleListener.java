/*
 * Show listener that styles an AlertDialog after it appears, because getButton returns null until
 * the dialog is shown. Type 0 sets the bold typeface on the title, message and positive button,
 * upper-cases that button, and colours it with the main colour, or with primary_text when the main
 * colour is white. Type 1 turns off caps on the CartFragment's orderTypeDialog positive button and
 * colours it primary_text.
 */
package ui;

import common.Fonts;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import app.cart.AppSessionStore;
import androidx.appcompat.app.AlertDialog;
import logging.ErrorLogger;

/**
 * The constructor used fixes the type. The AlertDialog constructor gives 0, which styles that
 * dialog. The CartFragment constructor gives 1, which recolours the positive button of the
 * fragment's orderTypeDialog.
 */
public final class CartDialogStyleListener implements DialogInterface.OnShowListener {
  public final int type;

  public final BaseActivity activity;

  public final Object target;

    public CartDialogStyleListener(BaseActivity baseActivity, AlertDialog appDialog) {
        this.type = 0;
        this.activity = baseActivity;
        this.target = appDialog;
    }

    @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (this.type) {
      case 0:
        Typeface boldTypeface = Fonts.getBoldTypeface();
        BaseActivity baseActivity = this.activity;
        // The title and message may be missing, so each is null-checked. The positive button is
        // assumed to exist.
        TextView textView = (TextView) ((AlertDialog) this.target).findViewById(android.R.id.title);
        if (textView != null) {
          textView.setTypeface(boldTypeface);
        }
        TextView textView2 = (TextView) ((AlertDialog) this.target).findViewById(android.R.id.message);
        if (textView2 != null) {
          textView2.setTypeface(boldTypeface);
        }
        AlertDialog dialog = (AlertDialog) this.target;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
        ((AlertDialog) this.target).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(boldTypeface);
        // Any case of "#FFFFFF" counts as white and selects primary_text. Any other value, for
        // example "#ff0000", uses ErrorLogger.getMainColor. getColorMain must not return null.
        if (!AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ErrorLogger.getMainColor(baseActivity));
          return;
        } else {
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(baseActivity, R.color.primary_text));
          return;
        }
      default:
        // orderTypeDialog is read when onShow runs, so it must already be the dialog this listener
        // is attached to.
        AlertDialog appDialog = ((CartFragment) this.target).orderTypeDialog;
        appDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        appDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.activity, R.color.primary_text));
        return;

    }
  }

    /**
     * For type 1 the activity supplies only the context for the colour lookup.
     */
    public CartDialogStyleListener(CartFragment cartFragment, BaseActivity baseActivity) {
        this.type = 1;
        this.target = cartFragment;
        this.activity = baseActivity;
    }
}
