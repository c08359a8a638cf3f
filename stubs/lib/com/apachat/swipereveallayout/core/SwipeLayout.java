/*
 * Stand-in for com.apachat:swipereveallayout-android's SwipeLayout (not served by the registry
 * here): a row whose main view (the last child) slides aside to reveal the view behind it (the
 * first child), with only the members the app calls.
 */
package com.apachat.swipereveallayout.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private DragStateChangeListener dragStateChangeListener;
    private boolean lockDrag;
    private int layoutCount;
    private int state = STATE_CLOSE;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutCount++;
    }

    /** True until the row has been laid out twice (a recycled row is laid out again). */
    public boolean shouldRequestLayout() {
        return layoutCount < 2;
    }

    /** Stops a slide in progress. */
    public void abort() {
        View main = mainView();
        if (main != null) {
            main.animate().cancel();
        }
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        this.dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public void open(boolean animation) {
        View main = mainView();
        View secondary = getChildCount() > 1 ? getChildAt(0) : null;
        if (main != null) {
            float offset = -(secondary != null ? secondary.getWidth() : 0);
            if (animation) {
                main.animate().translationX(offset);
            } else {
                main.setTranslationX(offset);
            }
        }
        setState(STATE_OPEN);
    }

    public void close(boolean animation) {
        View main = mainView();
        if (main != null) {
            if (animation) {
                main.animate().translationX(0);
            } else {
                main.setTranslationX(0);
            }
        }
        setState(STATE_CLOSE);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void setState(int newState) {
        state = newState;
        if (dragStateChangeListener != null) {
            dragStateChangeListener.onDragStateChanged(newState);
        }
    }
}
