/* Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event (package-private in com.google.firebase:firebase-crashlytics' report model, which no registry here serves): the fields MenuItemDao.buildEvent fills. */
package nb;

/**
 * The crash-report event that MenuItemDao.buildEvent builds.
 */
public final class j0_2 {
    public final Long timestamp;
    public final String type;
    public final n1_2 app;
    public final o1_2 device;
    public final p1_2 log;

    public j0_2(Long timestamp, String type, n1_2 app, o1_2 device, p1_2 log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
