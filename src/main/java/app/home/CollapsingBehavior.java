package app.home;

public final class CollapsingBehavior extends com.google.android.material.appbar.h_2 {
    /**
     * This is set once at construction from isExpanded.
     */
    public final boolean expanded;

    public CollapsingBehavior(boolean isExpanded) {
        expanded = isExpanded;
    }
}
