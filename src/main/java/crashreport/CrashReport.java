package crashreport;

/**
 * A crash report queued for sending, known by its id; MenuItemDao2.buildReport builds one from its
 * required properties and optional payloads.
 */
public class CrashReport {
    public final String reportId;
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final NdkPayload ndkPayload;
    public final ReportFiles reportFiles;

    public CrashReport(String reportId) {
        this(reportId, null, null, null, null, null, null, null, null);
    }

    public CrashReport(String sdkVersion, String gmpAppId, Integer platform, String installationUuid, String buildVersion, String displayVersion, NdkPayload ndkPayload, ReportFiles reportFiles) {
        this(null, sdkVersion, gmpAppId, platform, installationUuid, buildVersion, displayVersion, ndkPayload, reportFiles);
    }

    private CrashReport(String reportId, String sdkVersion, String gmpAppId, Integer platform, String installationUuid, String buildVersion, String displayVersion, NdkPayload ndkPayload, ReportFiles reportFiles) {
        this.reportId = reportId;
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.ndkPayload = ndkPayload;
        this.reportFiles = reportFiles;
    }
}
