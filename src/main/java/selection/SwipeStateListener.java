package selection;

import com.apachat.swipereveallayout.core.SwipeLayout;

import java.util.Map;

/**
 * Keeps a swipe row's state in the shared SelectionState under its id; while the state's enabled
 * flag is set (one open row at a time), opening a row closes the others.
 */
public final class SwipeStateListener implements SwipeLayout.DragStateChangeListener {
    public final SelectionState selection;
    public final String id;
    public final SwipeLayout layout;

    public SwipeStateListener(SelectionState selection, String id, SwipeLayout layout) {
        this.selection = selection;
        this.id = id;
        this.layout = layout;
    }

    @Override
    public void onDragStateChanged(int state) {
        selection.states.put(id, state);
        if (selection.enabled && (state == SwipeLayout.STATE_OPEN || state == SwipeLayout.STATE_DRAGGING)) {
            synchronized (selection.views) {
                for (Map.Entry<String, Object> entry : selection.views.entrySet()) {
                    if (!entry.getKey().equals(id) && entry.getValue() instanceof SwipeLayout) {
                        ((SwipeLayout) entry.getValue()).close(true);
                    }
                }
            }
        }
    }
}
