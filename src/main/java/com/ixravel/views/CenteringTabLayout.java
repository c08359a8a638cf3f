package com.ixravel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * A scrollable tab row that centers its tabs when they all fit, and scrolls them otherwise (the
 * menu's category tabs).
 */
public class CenteringTabLayout extends TabLayout {
    public CenteringTabLayout(Context context) {
        super(context);
    }

    public CenteringTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View strip = getChildCount() > 0 ? getChildAt(0) : null;
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        int tabsWidth = 0;
        ViewGroup tabs = (ViewGroup) strip;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabsWidth += tabs.getChildAt(i).getWidth();
        }
        int free = getWidth() - tabsWidth;
        int padding = free > 0 ? free / 2 : 0;
        if (strip.getPaddingLeft() != padding) {
            strip.setPadding(padding, 0, padding, 0);
        }
    }
}
