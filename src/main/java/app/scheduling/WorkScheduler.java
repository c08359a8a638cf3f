package app.scheduling;

/** Schedules the sending of stored events: datatransport's WorkScheduler, under the name the transport code imports. */
public interface WorkScheduler extends com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler {
}
