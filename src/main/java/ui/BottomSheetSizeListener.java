/*
 * Show listener that serves two dialogs, chosen by type. Type 0 hands a DialogHostFragment and the
 * target Activity to applyAlertDialogStyle. Any other type treats the fragment as a
 * ComboMealCategoryDialog and the target as its Dialog, and fixes that dialog's bottom sheet
 * height.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jasmisbahrain.android.R;

import app.combo.ComboMealCategoryDialog;
import kotlin.math.MathKt;

public final class BottomSheetSizeListener implements DialogInterface.OnShowListener {
  public final Object target;

  public final DialogHostFragment fragment;

  public final int type;

    public BottomSheetSizeListener(DialogHostFragment dialogHostFragment, Object target, int type) {
        this.type = type;
        this.fragment = dialogHostFragment;
        this.target = target;
    }

    @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (this.type) {
      case 0:
        // Here target must be an Activity.
        DialogHostFragment.applyAlertDialogStyle(this.fragment, (Activity) this.target);
        return;
      default:
        // Requires the fragment to be a ComboMealCategoryDialog and the target a Dialog; otherwise
        // a ClassCastException is thrown.
        ComboMealCategoryDialog comboMealCategoryDialog = (ComboMealCategoryDialog) this.fragment;
        Dialog dialog = (Dialog) this.target;
        ConstraintLayout constraintLayout = (ConstraintLayout) dialog.findViewById(R.id.cl_content);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(constraintLayout);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Object context = comboMealCategoryDialog.getContext();
        // A non-Activity context throws here; a null context leaves the metrics at zero, which
        // gives a peek height of 0.
        Activity activity = (Activity) context;
        WindowManager windowManager = activity == null ? null : activity.getWindowManager();
        Display defaultDisplay = windowManager == null ? null : windowManager.getDefaultDisplay();
        if (defaultDisplay != null) {
          defaultDisplay.getMetrics(displayMetrics);
        }
        // Size the bottom sheet relative to the screen height
        int heightPixels = displayMetrics.heightPixels;
        behavior.setHideable(false);
        // Peek height is the screen height divided by 1.2 and rounded: 1920 px gives 1600.
        // setHideable(false) stops the sheet from being swiped away.
        behavior.setPeekHeight(MathKt.roundToInt(heightPixels / 1.2d));
        return;

    }
  }
}
