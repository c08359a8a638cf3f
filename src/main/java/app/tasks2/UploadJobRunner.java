package app.tasks2;

import android.app.job.JobParameters;

/** Runs the measurement upload job; told when the last upload request was processed. */
public interface UploadJobRunner {
    void onUploadFinished(JobParameters params);
}
