package app.platform;

/**
 * Which platform value a {@link PlatformInfoComponent} (kind 0) reports: 19 target SDK, 20 minimum
 * SDK, 21 device form factor, anything else the installer package.
 */
public final class VersionProvider {
    public final int kind;

    public VersionProvider(int kind) {
        this.kind = kind;
    }

    /** A value safe for a user agent: spaces and slashes become underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
