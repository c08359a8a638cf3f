package scheduling;

/**
 * What one run of a tracker job gives: complete with its data, or retry after delayMillis (the
 * job stays queued).
 */
public class JobResult {
    public final boolean complete;
    public final Object data;
    public final long delayMillis;

    public JobResult(boolean complete, Object data, long delayMillis) {
        this.complete = complete;
        this.data = data;
        this.delayMillis = delayMillis;
    }

    public static JobResult complete(Object data) {
        return new JobResult(true, data, 0L);
    }

    public static JobResult retry(long delayMillis) {
        return new JobResult(false, null, delayMillis);
    }
}
