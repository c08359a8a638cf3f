/*
 * Stand-in for RecyclerViewEnhanced's RecyclerTouchListener (com.nikhilpanju.recyclerviewenhanced),
 * which no registry here serves: only the members the app calls. A tap on a row reports the row,
 * or the independent view it landed in. Swiping a row towards its start slides its foreground
 * aside over the background's option views; a tap on an option of the row swiped open reports that
 * option, any other tap closes the open row (and a swipe the other way closes it).
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }

    public final Activity activity;
    private final RecyclerView recyclerView;
    private final List<Integer> independentViews = new ArrayList<>();
    private final List<Integer> optionViews = new ArrayList<>();
    private OnRowClickListener rowClickListener;
    private OnSwipeOptionsClickListener swipeOptionsClickListener;
    private int foregroundId;
    private int backgroundId;
    private int openPosition = RecyclerView.NO_POSITION;
    private float downX;
    private float downY;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        this.rowClickListener = listener;
        return this;
    }

    public RecyclerTouchListener setIndependentViews(Integer... viewIds) {
        independentViews.clear();
        for (Integer id : viewIds) independentViews.add(id);
        return this;
    }

    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        optionViews.clear();
        for (Integer id : viewIds) optionViews.add(id);
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundId, int backgroundId, OnSwipeOptionsClickListener listener) {
        this.foregroundId = foregroundId;
        this.backgroundId = backgroundId;
        this.swipeOptionsClickListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            return false;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_UP) return false;
        View row = rv.findChildViewUnder(downX, downY);
        float dx = e.getX() - downX;
        if (Math.abs(dx) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(e.getY() - downY)) {
            // a swipe: towards the start opens the row, back closes it
            close(rv);
            if (row != null && dx < 0 && swipeOptionsClickListener != null) open(row, rv.getChildAdapterPosition(row));
            return true;
        }
        if (row == null) return false;
        int position = rv.getChildAdapterPosition(row);
        int x = (int) e.getX();
        int y = (int) e.getY();
        if (openPosition != RecyclerView.NO_POSITION) {
            boolean onOpenRow = position == openPosition;
            close(rv);
            for (Integer id : optionViews) {
                View option = row.findViewById(id);
                if (onOpenRow && option != null && option.isShown() && hit(rv, option, x, y)) {
                    swipeOptionsClickListener.onSwipeOptionClicked(id, position);
                    return true;
                }
            }
            return true;
        }
        if (rowClickListener == null) return false;
        for (Integer id : independentViews) {
            View independent = row.findViewById(id);
            if (independent != null && hit(rv, independent, x, y)) {
                rowClickListener.onIndependentViewClicked(id, position);
                return true;
            }
        }
        rowClickListener.onRowClicked(position);
        return true;
    }

    /** Slides the row's foreground aside by the width of its option views. */
    private void open(View row, int position) {
        View foreground = row.findViewById(foregroundId);
        if (foreground == null) return;
        int width = 0;
        for (Integer id : optionViews) {
            View option = row.findViewById(id);
            if (option != null) width += option.getWidth();
        }
        foreground.setTranslationX(-width);
        openPosition = position;
    }

    private void close(RecyclerView rv) {
        RecyclerView.ViewHolder holder = openPosition == RecyclerView.NO_POSITION ? null : rv.findViewHolderForAdapterPosition(openPosition);
        View foreground = holder == null ? null : holder.itemView.findViewById(foregroundId);
        if (foreground != null) foreground.setTranslationX(0);
        openPosition = RecyclerView.NO_POSITION;
    }

    /** Whether the list's point (x, y) lies on the row's view. */
    private static boolean hit(RecyclerView rv, View view, int x, int y) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        rv.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains(x, y);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
