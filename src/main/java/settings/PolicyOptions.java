package settings;

/**
 * Feature switches of the settings: crash collection and ANR collection.
 */
public class PolicyOptions {
    public final boolean collectReports;
    public final boolean collectAnrs;

    public PolicyOptions(boolean collectReports, boolean collectAnrs) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
