// Stand-in for com.prolificinteractive:material-calendarview (not served by the registry): a plain
// layout that the app's bindings can hold; add the members callers use here (one copy only).
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaterialCalendarView extends LinearLayout {
    public MaterialCalendarView(Context context) {
        super(context);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
