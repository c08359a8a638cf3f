package app.facebook;

/**
 * Session limits of the settings: how many logged exceptions and events a session keeps.
 */
public class BackoffSettings {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public BackoffSettings(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
