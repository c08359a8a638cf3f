package e9;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet clear of the status bar: while the sheet's top is under the status bar
 * inset, the sheet gets that inset as top padding.
 */
public class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Context context;
    public final WindowInsetsCompat insets;
    private Window window;

    public InsetsCallback(Context context, WindowInsetsCompat insets) {
        this.context = context;
        this.insets = insets;
    }

    public void applyTo(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int top = insets.getSystemWindowInsetTop();
        int padding = bottomSheet.getTop() < top ? top - bottomSheet.getTop() : 0;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), padding, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }
}
