package app.platform;

import java.util.HashSet;
import java.util.Set;

/**
 * The library versions registered at run time, added to the user agent by {@link LibraryVersionSet}.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final int kind;
    public final Set<LibraryVersion> registeredVersions = new HashSet<>();

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
