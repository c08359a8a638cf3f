package e9;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog with its behavior and the callback that keeps the sheet clear of the
 * status bar.
 */
public class ThemedBottomSheetDialog extends BottomSheetDialog {
    public final Context context;
    public BottomSheetBehavior behavior;
    public InsetsCallback callback;

    public ThemedBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
}
