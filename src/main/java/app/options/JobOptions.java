package app.options;

/**
 * Options a tracker SDK job is started with.
 */
public class JobOptions {
    public long delayMillis;
}
