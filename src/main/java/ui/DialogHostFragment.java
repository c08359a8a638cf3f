/*
 * DialogFragment base that applies the app language on creation, and starts network observation
 * when it is hosted by MainActivity. It fades its transitions and passes created views to
 * ErrorLogger.setupView. It keeps three dialogs in fields: a cancelable alert with one OK button,
 * a non-cancelable loading overlay, and a non-cancelable prompt with optional buttons.
 * showAlertDialog first closes the alert and loading dialogs, and showPromptAlertDialog first
 * closes the previous prompt; each new dialog replaces its field. Styling runs in show listeners,
 * BottomSheetSizeListener for the alert and DialogStyler for the prompt, once their views exist.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import common.Fonts;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jasmisbahrain.android.R;
import com.ixravel.main.MainActivity;

import java.util.Locale;

import app.account.ui2.DialogDismissListener;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import logging.ErrorLogger;

public class DialogHostFragment extends DialogFragment {

  public static final int INIT_MARKER = 0;

  /**
   * Latest dialog from showAlertDialog; styled by applyAlertDialogStyle and closed by
   * dismissDialogs.
   */
  private AlertDialog alertDialog;

  /**
   * Latest overlay from loadDialog; only dismissDialogs closes it, because it cannot be cancelled.
   */
  private AlertDialog loadingDialog;

  /**
   * Latest dialog from showPromptAlertDialog; null until the first prompt is built.
   */
  private AlertDialog promoDialog;

    /**
     * Runs from BottomSheetSizeListener type 0 when the alert dialog shows, so alertDialog is
     * already set. The positive button gets bold, upper-case text and the same white colour
     * rule as the other dialogs.
     */
    public static void applyAlertDialogStyle(DialogHostFragment dialogHostFragment, Activity activity) {
        Typeface boldTypeface = Fonts.getBoldTypeface();
        TextView textView = (TextView) dialogHostFragment.alertDialog.findViewById(android.R.id.title);
        if (textView != null) {
            textView.setTypeface(boldTypeface);
        }
        TextView textView2 = (TextView) dialogHostFragment.alertDialog.findViewById(android.R.id.message);
        if (textView2 != null) {
            textView2.setTypeface(boldTypeface);
        }
        dialogHostFragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(true);
        dialogHostFragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(boldTypeface);
        // Any case of "#FFFFFF" selects primary_text. Any other main colour is applied through
        // ErrorLogger.getMainColor.
        if (AppSessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
            dialogHostFragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
        } else {
            dialogHostFragment.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ErrorLogger.getMainColor(activity));
        }
    }

    /**
     * Static accessor that lets other classes reach the private prompt field; it returns null
     * before any prompt exists.
     */
    public static AlertDialog getPromoDialog(DialogHostFragment dialogHostFragment) {
        return dialogHostFragment.promoDialog;
    }

    public void closeKeyboard(View view) {
        // Does nothing when the fragment is detached. Any exception, such as a failed cast, is
        // printed and swallowed.
        try {
            Activity activity = getActivity();
            if (activity != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialogs() {
        try {
            AlertDialog dialog = this.alertDialog;
            // Each dialog is closed only if it exists and is still showing. A dialog that was
            // never created is skipped.
            if (dialog != null && dialog.isShowing()) {
                this.alertDialog.dismiss();
            }
            AlertDialog appDialog = this.loadingDialog;
            if (appDialog != null && appDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPromptDialog() {
        try {
            AlertDialog appDialog = this.promoDialog;
            // Touches only the prompt; the alert and loading dialogs are left as they are.
            if (appDialog != null && appDialog.isShowing()) {
                this.promoDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds and shows a new overlay and replaces the field, so dismissDialogs can reach
     * only the latest one.
     */
    public void loadDialog() {
        AlertDialog.Builder defaultAppDialogBuilder = new AlertDialog.Builder(getActivity());
        defaultAppDialogBuilder.setCancelable(false);
        View viewInflate = getLayoutInflater().inflate(R.layout.loading, null);
        defaultAppDialogBuilder.setView(viewInflate);
        this.loadingDialog = defaultAppDialogBuilder.create();
        // Must come before show, since window features have to be requested before the content is
        // set up.
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the inflated loading layout is visible.
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppHelper.getInstance().applyLanguage(getActivity());
        Locale locale = AppHelper.getInstance().getLanguageLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getResources().updateConfiguration(configuration, null);
        // Network observation starts only when the host is MainActivity; other hosts skip it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeNetworkConnection();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        AnimationSet animationSet = new AnimationSet(true);
        // nextAnim is ignored, so every enter fades in and every exit fades out.
        animationSet.addAnimation(AnimationUtils.loadAnimation(getActivity(), enter ? android.R.anim.fade_in : android.R.anim.fade_out));
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ErrorLogger.setupView(view);
    }

    public void showAlertDialog(String title, String message) {
        Activity activity = getActivity();
        // Stops early when there is no live host, because adding a window for a finishing or
        // destroyed activity fails.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Closes any open alert and the loading overlay, so showing an alert also hides the
        // overlay.
        dismissDialogs();
        AlertDialog.Builder defaultAppDialogBuilder = new AlertDialog.Builder(activity);
        defaultAppDialogBuilder.setCancelable(true);
        defaultAppDialogBuilder.setTitle(title);
        defaultAppDialogBuilder.setMessage(message);
        AlertDialog dialogBuildDialog = defaultAppDialogBuilder.create();
        this.alertDialog = dialogBuildDialog;
        // The positive label is the translation of the key "ok", and DialogDismissListener(1)
        // handles the click.
        dialogBuildDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppSessionStore.getInstance().translate("ok"), new DialogDismissListener(1));
        // Type 0 makes the listener call applyAlertDialogStyle with this fragment and the activity
        // when the dialog shows.
        this.alertDialog.setOnShowListener(new BottomSheetSizeListener(this, activity, 0));
        this.alertDialog.show();
    }

    /**
     * positiveText labels the positive button and negativeText the negative. Both must be non-null,
     * since equals is called on them. Any earlier prompt is dismissed and replaced.
     */
    public void showPromptAlertDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dismissPromptDialog();
        AlertDialog.Builder defaultAppDialogBuilder = new AlertDialog.Builder(activity);
        defaultAppDialogBuilder.setCancelable(false);
        defaultAppDialogBuilder.setTitle(title);
        defaultAppDialogBuilder.setMessage(message);
        // Not cancelable, so the dialog closes only through its buttons or dismissPromptDialog.
        this.promoDialog = defaultAppDialogBuilder.create();
        // Empty button texts leave that button out
        if (!positiveText.equals("")) {
            this.promoDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (!negativeText.equals("")) {
            this.promoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        // Both button texts go to DialogStyler with type 4, which can then style only the buttons
        // that were added.
        this.promoDialog.setOnShowListener(new DialogStyler(positiveText, negativeText, 4, this));
        this.promoDialog.show();
    }
}
