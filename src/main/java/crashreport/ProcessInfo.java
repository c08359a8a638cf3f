/* Stand-in for Crashlytics' AutoValue_CrashlyticsReport_ApplicationExitInfo (package-private in com.google.firebase:firebase-crashlytics' report model, which no registry here serves): the fields MenuItemDao2.buildProcessInfo fills. */
package crashreport;

/**
 * The process details that MenuItemDao2.buildProcessInfo builds.
 */
public final class ProcessInfo {
    public final Integer pid;
    public final String processName;
    public final Integer reasonCode;
    public final Integer importance;
    public final Long pss;
    public final Long rss;
    public final Long timestamp;
    public final String traceFile;

    public ProcessInfo(Integer pid, String processName, Integer reasonCode, Integer importance, Long pss, Long rss, Long timestamp, String traceFile) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
    }
}
