/*
 * Value object that pairs a library name with a version string. It rejects null for either field
 * and compares, hashes and prints using both.
 */
package app.platform;

import app.format.ObjectPrinter;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // The name is checked before the version, so a call with both null reports the missing name.
    if (libraryName != null) {
      this.libraryName = libraryName;
      if (version != null) {
        this.version = version;
        return;
      }
      throw new NullPointerException("Null version");
    }
    throw new NullPointerException("Null libraryName");
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LibraryVersion)) {
      return false;
    }
    LibraryVersion libraryVersion = (LibraryVersion) obj;
    return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
  }

  @Override
  public final int hashCode() {
    // Mixes both fields with the multiplier 1000003, so equal pairs always get equal hashes,
    // consistent with equals.
    return this.version.hashCode() ^ ((this.libraryName.hashCode() ^ 1000003) * 1000003);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
    builder.append(this.libraryName);
    builder.append(", version=");
    return ObjectPrinter.appendAll(builder, this.version, "}");
  }
}
