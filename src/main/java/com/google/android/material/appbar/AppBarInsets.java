package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/**
 * Opens the package-private insets handling of AppBarLayout and CollapsingToolbarLayout (what
 * their own insets listeners call).
 */
public final class AppBarInsets {
    private AppBarInsets() {
    }

    public static WindowInsetsCompat onWindowInsetChanged(AppBarLayout layout, WindowInsetsCompat insets) {
        return layout.onWindowInsetChanged(insets);
    }

    public static WindowInsetsCompat lastInsets(CollapsingToolbarLayout layout) {
        return layout.lastInsets;
    }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) {
        layout.lastInsets = insets;
    }
}
