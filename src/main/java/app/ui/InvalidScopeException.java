package app.ui;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window decor's status bar guard: given new insets, it returns the top inset the content
 * keeps. No guard view is drawn here, so the top inset stays as it is.
 */
public class InvalidScopeException {
    public int updateTopInset(WindowInsetsCompat insets, Rect rect) {
        return insets.getSystemWindowInsetTop();
    }
}
