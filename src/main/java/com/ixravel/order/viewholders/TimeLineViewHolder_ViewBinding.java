/*
 * Fills TimeLineViewHolder's three bound views from the row view. Each view is looked up by id as
 * a required view, cast to its field's type, and labelled with the field name.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.github.vipulasri.timelineview.TimelineView;
import com.jasmisbahrain.android.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {

        target.timelineView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.timeline,
                source,
                "field 'timelineView'"),
                R.id.timeline, "field 'timelineView'", TimelineView.class);

        // The time id comes from butterknife's R class, matching the @BindView on the holder
        // field.
        target.time = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.time,
                source,
                "field 'time'"),
                butterknife.R.id.time, "field 'time'", TextView.class);

        target.description = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.description,
                source,
                "field 'description'"),
                R.id.description, "field 'description'", TextView.class);
    }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
