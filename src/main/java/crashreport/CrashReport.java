package crashreport;

/** A crash report queued for sending, known by its id. */
public class CrashReport {
    public final String reportId;

    public CrashReport(String reportId) {
        this.reportId = reportId;
    }
}
