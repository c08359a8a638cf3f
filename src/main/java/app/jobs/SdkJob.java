package app.jobs;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import app.options.JobOptions;
import app.timing.Timing;

/**
 * A tracker SDK job: its state, its scheduled tasks and its result (DispatchRunnable kind 21
 * starts it).
 */
public class SdkJob {
    public static final Object LOCK = new Object();
    /** When the SDK started, for the log. */
    public static long sdkStartedAt = System.currentTimeMillis();

    public final String name;
    public final long createdAt = System.currentTimeMillis();
    public final Logger logger;
    private static final Timer timer = new Timer(true);
    public JobState state = JobState.Pending;
    public long startedAt;
    public TimerTask startTask;
    public TimerTask pendingTask;
    public Object result;
    public JobOptions options;

    /** The job's log. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }

    public SdkJob(String name) {
        this.name = name;
        this.logger = new Logger(name);
    }

    public double secondsSinceSdkStart() {
        return Timing.secondsSince(sdkStartedAt);
    }

    public void applyOptions(JobOptions options) {
        this.options = options;
    }

    /** Schedules the given phase of the job; the job's own work runs in {@link #run}. */
    public TimerTask schedule(JobRequest request, JobPhase phase) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                SdkJob.this.run(request, phase);
            }
        };
        timer.schedule(task, options != null ? options.delayMillis : 0L);
        return task;
    }

    /** Runs a phase of the job; the start phase completes it. */
    public void run(JobRequest request, JobPhase phase) {
        synchronized (LOCK) {
            state = JobState.Complete;
        }
    }
}
