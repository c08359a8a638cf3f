/*
 * Stand-in for RecyclerViewEnhanced's RecyclerTouchListener (com.nikhilpanju.recyclerviewenhanced),
 * which no registry here serves: only the members the app calls. A tap on a row reports the row,
 * or the independent view it landed in; swiping a row open to its option views is not drawn, a
 * tap on a visible option view reports that option.
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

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
        if (e.getActionMasked() != MotionEvent.ACTION_UP) return false;
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) return false;
        int position = rv.getChildAdapterPosition(row);
        int x = (int) e.getRawX();
        int y = (int) e.getRawY();
        for (Integer id : optionViews) {
            View option = row.findViewById(id);
            if (swipeOptionsClickListener != null && option != null && option.isShown() && hit(option, x, y)) {
                swipeOptionsClickListener.onSwipeOptionClicked(id, position);
                return true;
            }
        }
        if (rowClickListener == null) return false;
        for (Integer id : independentViews) {
            View independent = row.findViewById(id);
            if (independent != null && hit(independent, x, y)) {
                rowClickListener.onIndependentViewClicked(id, position);
                return true;
            }
        }
        rowClickListener.onRowClicked(position);
        return true;
    }

    private static boolean hit(View view, int x, int y) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.contains(x, y);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
