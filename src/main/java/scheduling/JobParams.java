package scheduling;

/**
 * One run of a tracker job: attempt counts the runs since the job last completed (1 for the first).
 */
public final class JobParams {
    public final int attempt;

    public JobParams(int attempt) {
        this.attempt = attempt;
    }
}
