/*
 * Abstract tracker state with a current index, pending count and active flag; subclasses supply
 * the event log.
 */
package app.tracker;

import ui.animate.ShimmerBase;

import events.EventLog;

public abstract class TrackerState extends ShimmerBase {

    public int currentIndex;

    public int pendingCount;

    public boolean active;

    protected TrackerState() {
        super(0);
    }

    public abstract EventLog getEventLog();

}
