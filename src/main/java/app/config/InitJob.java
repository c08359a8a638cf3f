/*
 * Defines a job aimed at the Init endpoint that plugs into the Job base class through its
 * lifecycle overrides: onStart, doAction, onActionComplete and getSchedule. A static LOGGER, built
 * once when the class loads, is shared by every instance for log output, and the instance field
 * state is set by onStart.
 */
package app.config;

import app.action.ActionContext;
import app.action.ActionResult;
import app.cart.Dependencies;
import app.diagnostics.DiagnosticLog;
import app.endpoint.Endpoint;
import app.jobs.Job;
import app.jobs.JobRegistry;
import app.jobs.JobRequest;
import app.json.JsonString;
import app.kochava.log.LogChannel;
import app.kochava.log.KochavaLogger;
import requests.WriteRequest;
import app.response.InitResponse;
import app.schedule.JobSchedule;
import app.settings.JobSettings;

import java.util.List;

public final class InitJob extends Job {
    public static final String TAG;
    public static final LogChannel LOGGER;
    public int state;

    static {
        List registeredJobs = JobRegistry.jobs;
        TAG = "JobInit";
        KochavaLogger logger = DiagnosticLog.getLogger();
        // The logger comes from a helper given the diagnostic logger twice plus the strings
        // "Tracker" and "JobInit".
        LOGGER = androidx.compose.ui.platform.h_2.p(logger, logger, "Tracker", "JobInit");
    }

    public InitJob(String jobId, List capabilities, Dependencies dependencies, JobSettings authConfig, LogChannel logger) {
        super(jobId, capabilities, dependencies, authConfig, logger);
    }

    @Override
    public final ActionResult doAction(WriteRequest jobRequest, ActionContext api) {
        JobRequest initJobRequest = (JobRequest) jobRequest;
        String urlString = Endpoint.Init.getUrl().toString();
        // The request body starts as a JSON object whose "url" key holds the Init endpoint's
        // address in string form.
        JsonString request = JsonString.create();
        request.setString("url", urlString);
        initJobRequest.getClass();
        throw null;
    }


    @Override
    public final void onActionComplete(WriteRequest jobRequest, Object response, boolean forceNow) {
        JobRequest initJobRequest = (JobRequest) jobRequest;
        InitResponse initResponse = (InitResponse) response;
        if (initResponse != null) {
            initJobRequest.getClass();
            throw null;
        }
        // Reached only when the response is null, and the job then just logs at verbose level.
        LOGGER.verbose("Completed without response data");
    }

    @Override
    public final void onStart(WriteRequest jobRequest) {
        JobRequest initJobRequest = (JobRequest) jobRequest;
        // state becomes 1 before anything else in onStart runs.
        state = 1;
        Endpoint endpoint = Endpoint.Init;
        initJobRequest.getClass();
        throw null;
    }


    @Override
    public final JobSchedule getSchedule(WriteRequest initJobRequest) {
        JobRequest initJobRequest1 = (JobRequest) initJobRequest;
        // The request is cast but not otherwise read, and every Init job gets a freshly created
        // default schedule.
        return JobSchedule.create();
    }
}
