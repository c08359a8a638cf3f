package results;

/**
 * A tracker job's answer to whether it may run now: empty means it has nothing to wait for.
 */
public final class ApiResult {
    private static final ApiResult EMPTY = new ApiResult(0L);

    /** How long the job waits before it runs, in milliseconds. */
    public final long waitMillis;

    public ApiResult(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ApiResult empty() {
        return EMPTY;
    }
}
