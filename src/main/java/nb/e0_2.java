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
