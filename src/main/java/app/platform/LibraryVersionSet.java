/*
 * Builds a description from two parts: a fixed list of library versions formatted once at
 * construction, followed by whatever versions the VersionRegistry holds when getDescription is
 * called.
 */
package app.platform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
  public final VersionRegistry registry;
  public final String versions;

  public LibraryVersionSet(Set<LibraryVersion> libraryVersions, VersionRegistry registry) {
    this.versions = formatVersions(libraryVersions);
    this.registry = registry;
  }

  /**
   * Joins each entry as name/version, with single spaces between entries, in the set's iteration
   * order. For entries a 1 and b 2 this gives "a/1 b/2"; an empty set gives an empty string.
   */
  public static String formatVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.libraryName);
      sb.append('/');
      sb.append(libraryVersion.version);
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public final String getDescription() {
    Set<LibraryVersion> registered;
    // The registry's set is copied while holding that set's own monitor, so the later formatting
    // works on a snapshot that concurrent changes cannot affect.
    synchronized (registry.registeredVersions) {
      registered = Collections.unmodifiableSet(new HashSet<>(registry.registeredVersions));
    }
    // When nothing is registered, the fixed text is returned without a trailing space.
    if (registered.isEmpty()) {
      return this.versions;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(this.versions);
    sb.append(' ');
    Set<LibraryVersion> current;
    synchronized (registry.registeredVersions) {
      current = Collections.unmodifiableSet(new HashSet<>(registry.registeredVersions));
    }
    sb.append(formatVersions(current));
    return sb.toString();
  }
}
