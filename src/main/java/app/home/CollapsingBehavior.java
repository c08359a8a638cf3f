/*
 * Lets an AppBarLayout be dragged only when built with true; the flag cannot change afterwards.
 */
package app.home;

public final class CollapsingBehavior extends com.google.android.material.appbar.AppBarLayout.Behavior.DragCallback {
    public final boolean expanded;

    public CollapsingBehavior(boolean isExpanded) {
        expanded = isExpanded;
    }

    @Override
    public boolean canDrag(com.google.android.material.appbar.AppBarLayout appBarLayout) {
        return expanded;
    }
}
