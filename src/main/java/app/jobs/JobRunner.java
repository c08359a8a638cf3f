package app.jobs;

import android.util.Pair;

import app.work.ActiveTask;

import payments.PaymentSessionData;

/** Runs one job at a time; a job that comes while one runs waits as the pending one. */
public abstract class JobRunner {
    public static final Object LOCK = new Object();

    public interface Log {
        void log(String message);
    }

    public ActiveTask activeTask;
    public Pair<JobRequest, JobState> pendingJob;
    public JobState currentState;
    public Log logger;

    public abstract void runJob(PaymentSessionData data, JobRequest request, boolean fromState);
}
