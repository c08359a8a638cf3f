package measurement;

/**
 * Measurement features switched by flags; none is on unless configured.
 */
public enum MeasurementFlags {
    RESET_ON_TIMEOUT(false),
    ADD_AIB_FLAG(false),
    LOG_SSR_EVENT(false);

    public final boolean defaultValue;

    MeasurementFlags(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
