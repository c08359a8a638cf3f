package tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.diagnostics.DiagnosticLog;
import app.kochava.log.LogChannel;
import app.thread.ThreadHandlers;
import app.analytics.HuaweiAdvertisingIdJob;
import app.tracker.jobs.InstallJob;
import app.tracker.jobs.PayloadQueueIdentityLinksJob;
import app.tracker.jobs.PayloadQueueUpdatesJob;
import app.tracker.jobs.UpdateInstallJob;
import app.tracking3.GoogleAdvertisingIdJob;
import app.tracking3.GoogleAppSetIdJob;
import execution.ExecutionScope;
import jobs.PayloadQueueSessionsJob;
import scheduling.JobPolicy;
import scheduling.JobResult;

/**
 * The install and event tracker that the application starts: it registers its jobs, runs them on
 * its worker thread (ThreadHandlers' "KochavaPrimaryThread"), sends the install once, and sends
 * identity links, updates and sessions through their queues, retrying while the endpoint fails.
 */
public final class Tracker {
    private static Tracker instance;

    public final JobContext state;
    public final List<BaseJob> jobs = new ArrayList<>();
    private final ThreadHandlers threads = new ThreadHandlers();
    private final Map<BaseJob, Runnable> pending = new IdentityHashMap<>();
    private int startedActivities;

    private Tracker(Context context) {
        state = new JobContext(context);
    }

    /** Starts the tracker for this application once; a later start with the same one returns it. */
    public static synchronized Tracker start(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.state.context == app) {
            return instance;
        }
        if (instance != null) {
            instance.stop();
        }
        instance = new Tracker(app);
        instance.startJobs();
        return instance;
    }

    public static synchronized Tracker getInstance() {
        return instance;
    }

    private void startJobs() {
        LogChannel log = new LogChannel(DiagnosticLog.getLogger(), "Tracker", "Tracker");
        // the ids first: the install payload carries them
        BaseJob advertisingId = register(new GoogleAdvertisingIdJob(GoogleAdvertisingIdJob.jobName,
                TrackerConstants.DEFAULT_TAGS, null, null, GoogleAdvertisingIdJob.tracker));
        BaseJob appSetId = register(new GoogleAppSetIdJob(GoogleAppSetIdJob.jobName,
                TrackerConstants.DEFAULT_TAGS, null, null, GoogleAppSetIdJob.tracker));
        BaseJob huaweiAdvertisingId = register(new HuaweiAdvertisingIdJob(HuaweiAdvertisingIdJob.TAG,
                TrackerConstants.DEFAULT_TAGS, null, null, HuaweiAdvertisingIdJob.tracker));
        BaseJob install = register(new InstallJob(InstallJob.installJobName, TrackerConstants.DEFAULT_TAGS,
                JobPolicy.OneShot, ExecutionScope.Worker, InstallJob.installJobTracker));
        BaseJob update = register(new UpdateInstallJob(UpdateInstallJob.jobUpdateInstallName, TrackerConstants.DEFAULT_TAGS,
                JobPolicy.OneShot, ExecutionScope.Worker, UpdateInstallJob.jobUpdateInstallTracker));
        PayloadQueueIdentityLinksJob identityLinks = new PayloadQueueIdentityLinksJob(
                PayloadQueueIdentityLinksJob.payloadQueueIdentityLinksName, TrackerConstants.DEFAULT_TAGS,
                JobPolicy.Persistent, ExecutionScope.Worker, PayloadQueueIdentityLinksJob.payloadQueueIdentityLinksTracker);
        register(identityLinks);
        state.queue(JobContext.IDENTITY_LINK).listeners.add(identityLinks);
        PayloadQueueUpdatesJob updates = new PayloadQueueUpdatesJob(PayloadQueueUpdatesJob.payloadQueueUpdatesName,
                TrackerConstants.DEFAULT_TAGS, JobPolicy.Persistent, ExecutionScope.Worker,
                PayloadQueueUpdatesJob.payloadQueueUpdatesTracker);
        register(updates);
        state.queue(JobContext.UPDATE).listeners.add(updates);
        PayloadQueueSessionsJob sessions = new PayloadQueueSessionsJob(PayloadQueueSessionsJob.QUEUE_NAME,
                TrackerConstants.DEFAULT_TAGS, null, null, PayloadQueueSessionsJob.LOGGER);
        register(sessions);
        state.queue(JobContext.SESSION).listeners.add(action -> sessions.onAction(action));
        log.verbose("started");
        advertisingId.enqueue();
        appSetId.enqueue();
        huaweiAdvertisingId.enqueue();
        install.enqueue();
        update.enqueue();
        if (state.context instanceof Application) {
            ((Application) state.context).registerActivityLifecycleCallbacks(new SessionCallbacks());
        }
    }

    private BaseJob register(BaseJob job) {
        job.owner = this;
        jobs.add(job);
        return job;
    }

    /** Runs the job on the worker thread after delayMillis; a run already waiting is replaced. */
    public void schedule(BaseJob job, long delayMillis) {
        Runnable run = () -> {
            synchronized (pending) {
                pending.remove(job);
            }
            JobResult result;
            try {
                result = job.run(state);
            } catch (RuntimeException e) {
                // A job that fails is logged and dropped; the tracker's thread goes on with the others.
                job.tracker.error(e);
                return;
            }
            if (!result.complete) {
                schedule(job, result.delayMillis);
            }
        };
        synchronized (pending) {
            Runnable old = pending.put(job, run);
            if (old != null) {
                threads.workerHandler.removeCallbacks(old);
            }
        }
        threads.workerHandler.postDelayed(run, delayMillis);
    }

    /** Whether a job still waits to run (a send being retried, or one just enqueued). */
    public boolean isBusy() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    public void stop() {
        threads.workerHandler.removeCallbacksAndMessages(null);
        synchronized (pending) {
            pending.clear();
        }
    }

    /** Links the device to one of the app's identities (e.g. the signed-in customer's id). */
    public void registerIdentityLink(String name, String identity) {
        JsonObject data = new JsonObject();
        data.addProperty(name, identity);
        state.queue(JobContext.IDENTITY_LINK).offer(state.payload(JobContext.IDENTITY_LINK, data));
    }

    /** Sends one change of the device's data (name: value) as an update. */
    public void sendUpdate(String name, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(name, value);
        state.queue(JobContext.UPDATE).offer(state.payload(JobContext.UPDATE, data));
    }

    /** Queues a session state: "resume" when the app comes to the front, "pause" when it leaves. */
    public void sendSession(String sessionState) {
        JsonObject data = new JsonObject();
        data.addProperty("state", sessionState);
        state.queue(JobContext.SESSION).offer(state.payload(JobContext.SESSION, data));
    }

    private final class SessionCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                sendSession("resume");
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                sendSession("pause");
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
