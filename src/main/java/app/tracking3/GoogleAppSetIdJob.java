/*
 * A job that reads the device's app set id from Google Play services. createTask waits for the id
 * and its scope and returns them as a pair, or null when the lookup throws. onTaskResult then
 * writes them onto the JobTask. The static block sets the job name and the log channel used for
 * this job.
 */
package app.tracking3;

import androidx.compose.ui.platform.h_2;
import android.util.Pair;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import app.api.TaskStatus;
import app.diagnostics.DiagnosticLog;
import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;

import java.util.List;

import job.AbstractJob;
import job.JobDefaults;
import job.JobTask;

import listener.JobListener;

import requests.WriteRequest;

import task.TaskConfig;
import task.TaskParams;
import task.TaskResult;

import types.JobType;

public final class GoogleAppSetIdJob extends AbstractJob {

    public static final String jobName;
    public static final LogChannel tracker;

    static {
        List defaults = JobDefaults.all;
        // The job's name, shared by all instances.
        jobName = "JobGoogleAppSetId";
        KochavaLogger logger = DiagnosticLog.getLogger();
        tracker = h_2.p(logger, logger, "Tracker", "JobGoogleAppSetId");
    }

    public GoogleAppSetIdJob(String taskTag, List jobTypes, TaskParams taskParams, JobListener listener, LogChannel log) {
        super(taskTag, jobTypes, taskParams, listener, log);
    }

    /**
     * @noinspection ExtractMethodRecommender
     */
    @Override
    public final TaskResult createTask(WriteRequest object, TaskConfig action) {
        ((JobTask) object).getClass();
        JobType type = JobType.Install;
        try {
            // Tasks.await blocks the calling thread and throws IllegalStateException on the main
            // thread. It also throws ExecutionException when the lookup fails, and both are caught
            // below.
            AppSetIdInfo info = Tasks.await(AppSet.getClient(((JobTask) object).getContext()).getAppSetIdInfo());
            // first holds the id and second holds the scope, an int constant from AppSetIdInfo.
            return new TaskResult(Pair.create(info.getId(), info.getScope()));
        } catch (Exception e) {
            // No app set id on this device: the job completes without one.
            return new TaskResult(null);
        }
    }

    @Override
    public final void onTaskStart(WriteRequest task) {
        JobTask jobTask = (JobTask) task;
    }

    @Override
    public final TaskStatus onTaskResultCode(WriteRequest task) {
        JobTask jobTask = (JobTask) task;

        return TaskStatus.create();
    }

    @Override
    public final void onTaskResult(WriteRequest object, Object result, boolean withoutError) {
        JobTask task = (JobTask) object;

        Pair payload = (Pair) result;

        // A task that ended with an error keeps the app set id it had before.
        if (!withoutError) {
            return;
        }

        long fetchTime = System.currentTimeMillis();

        if (payload != null) {
            task.getClass();
            // A scope that is not an Integer is recorded as 0.
            task.setAppSetId((String) payload.first, payload.second instanceof Integer ? (Integer) payload.second : 0);
            return;
        }

        task.getClass();
        // A null payload from a failed lookup is recorded as no id with scope 0.
        task.setAppSetId(null, 0);
    }

}
