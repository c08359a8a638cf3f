/*
 * Stand-in for com.addisonelliott:SegmentedButton's SegmentedButtonGroup (the library is not
 * served by the registry): a row of SegmentedButtons of which one is chosen; a click on a button
 * chooses it and tells the listener its position (only when it changes).
 */
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private final ArrayList<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener listener;
    private int position;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            final int at = buttons.size();
            buttons.add((SegmentedButton) child);
            child.setOnClickListener(v -> setPosition(at, true));
        }
    }

    public ArrayList<SegmentedButton> getButtons() {
        return buttons;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position, boolean animate) {
        // as the library: choosing the button already chosen changes nothing and tells no one
        if (position == this.position) return;
        this.position = position;
        if (listener != null) listener.onPositionChanged(position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }
}
