/*
 * Runs action on the next global layout pass and then unregisters itself from recyclerView's tree
 * observer, so it must be added to that same view's observer. Because the action runs before the
 * removal, an action that throws leaves the listener registered.
 */
package ui.layout;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class OnLayoutOnce implements ViewTreeObserver.OnGlobalLayoutListener {

    // both variants run the action once and then detach the listener
    public final int variant;
    public final RecyclerView recyclerView;
    public final Function0 action;

    public OnLayoutOnce(Function0 action, RecyclerView recyclerV, int variant) {
        this.variant = variant;
        this.action = action;
        recyclerView = recyclerV;
    }

    @Override
    public void onGlobalLayout() {
        action.invoke();
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
