/*
 * Stand-in for com.github.vipulasri:timelineview's TimelineView (not served by the registry here):
 * a vertical timeline row, a marker between a start line and an end line, with only the members
 * the app calls.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    /** Line types: NORMAL between rows, START first row, END last row, ONLY_ONE a single row. */
    public static final int NORMAL = 0, START = 1, END = 2, ONLY_ONE = 3;

    private Drawable marker;
    private final Paint startLine = new Paint();
    private final Paint endLine = new Paint();
    private int lineType = NORMAL;

    public TimelineView(Context context) {
        super(context);
        startLine.setColor(Color.GRAY);
        endLine.setColor(Color.GRAY);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startLine.setColor(Color.GRAY);
        endLine.setColor(Color.GRAY);
    }

    public void initLine(int viewType) {
        this.lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public Drawable getMarker() {
        return marker;
    }

    public void setStartLineColor(int color, int viewType) {
        startLine.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endLine.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int size = Math.min(getWidth(), getHeight()) / 2;
        int top = getHeight() / 2 - size / 2;
        if (lineType != START && lineType != ONLY_ONE) {
            canvas.drawRect(cx - 1, 0, cx + 1, top, startLine);
        }
        if (lineType != END && lineType != ONLY_ONE) {
            canvas.drawRect(cx - 1, top + size, cx + 1, getHeight(), endLine);
        }
        if (marker != null) {
            marker.setBounds(cx - size / 2, top, cx + size / 2, top + size);
            marker.draw(canvas);
        }
    }
}
