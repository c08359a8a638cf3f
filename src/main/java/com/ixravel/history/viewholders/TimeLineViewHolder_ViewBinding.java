/*
 * Binds the timeline row's seven view fields by id. For each field, ViewBindingUtils looks the id
 * up in the source view and casts the result to the field's class, receiving a field description
 * string along with it.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.github.vipulasri.timelineview.TimelineView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    /**
     * Assigns the holder's package-private fields directly, which works only because both classes
     * share this package.
     */
    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
        target.timelineView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.timeline, source, "field 'timelineView'"), R.id.timeline, "field 'timelineView'", TimelineView.class);
        target.dummyTimeline = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.timelineDummy, source, "field 'dummyTimeline'"), R.id.timelineDummy, "field 'dummyTimeline'", TimelineView.class);
        target.chatDriverLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.chatDriverLabel, source, "field 'chatDriverLabel'"), R.id.chatDriverLabel, "field 'chatDriverLabel'", TextView.class);
        target.driverChatButton = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.driverChatButton, source, "field 'driverChatButton'"), R.id.driverChatButton, "field 'driverChatButton'", ConstraintLayout.class);
        target.driverChat = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.driverChat, source, "field 'driverChat'"), R.id.driverChat, "field 'driverChat'", ConstraintLayout.class);
        // The time view is looked up with butterknife.R.id.time rather than the app's R, so the
        // row layout's time view has to carry that id.
        target.time = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.time, source, "field 'time'"), butterknife.R.id.time, "field 'time'", TextView.class);
        target.description = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.description, source, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    }

    /**
     * Does nothing, so the bound fields keep their view references after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
