package crashsend;

import java.util.concurrent.atomic.AtomicInteger;

import crashreport.CrashReport;
import tasks.TaskCompletionSource;

/**
 * Sends crash reports at a limited rate (reportsPerMinute), backing off by backoffBase to the
 * power of the current attempt. No crash-report transport is configured in this build, so a sent
 * report completes its source at once.
 */
public class CrashReportSender {
    public final Counter reportCounter = new Counter();
    public double reportsPerMinute = 10.0;
    public double backoffBase = 1.2;
    public int attempt;

    /** Reports recorded since the last send. */
    public static final class Counter {
        public final AtomicInteger count = new AtomicInteger();
    }

    public int currentAttempt() {
        return attempt;
    }

    public void sendReport(CrashReport report, TaskCompletionSource completionSource) {
        completionSource.trySetResult(report);
    }
}
