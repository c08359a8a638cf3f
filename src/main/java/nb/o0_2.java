/* Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Exception (package-private in com.google.firebase:firebase-crashlytics' report model, which no registry here serves): the fields MenuItemDao.buildException fills. */
package nb;

/**
 * The crash-report exception that MenuItemDao.buildException builds.
 */
public final class o0_2 {
    public final String type;
    public final String reason;
    public final v1_2 frames;
    public final i1_2 causedBy;
    public final Integer overflowCount;

    public o0_2(String type, String reason, v1_2 frames, i1_2 causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
