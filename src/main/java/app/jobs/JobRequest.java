package app.jobs;

/**
 * A request to run a tracker SDK job, with the options it is run with.
 */
public class JobRequest {
    public Object options;

    public JobRequest(Object options) {
        this.options = options;
    }
}
