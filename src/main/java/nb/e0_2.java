/* Stand-in for Crashlytics' AutoValue_CrashlyticsReport_Session_Application (package-private in com.google.firebase:firebase-crashlytics' report model, which no registry here serves): the fields MenuCategoryDao.buildIdentifier fills. */
package nb;

/**
 * The application identifier that MenuCategoryDao.buildIdentifier builds.
 */
public final class e0_2 {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationId;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public e0_2(String identifier, String version, String displayVersion, String installationId, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationId = installationId;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }
}
