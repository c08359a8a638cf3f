package app.tasks2;

/** What a measurement consent covers. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
