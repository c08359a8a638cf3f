/*
 * Acts as a Firebase ComponentFactory in one of two modes, chosen by kind. Kind 0 reads one fact
 * about the running app or device from the container's Context. Which fact it reads depends on the
 * VersionProvider's own kind, and it returns the fact as a LibraryVersion under the given name.
 * Any other kind delegates creation to a wrapped Component's factory, inside an Android trace
 * section named after name.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class PlatformInfoComponent implements ComponentFactory {
  public final int kind;
  public final String name;
  public final Object target;

  public PlatformInfoComponent(String name, int kind, Object target) {
    this.kind = kind;
    this.name = name;
    this.target = target;
  }

  @Override
  public final Object create(ComponentContainer component) {
    switch (kind) {
      case 0: {
        VersionProvider provider = (VersionProvider) target;
        Context context = (Context) component.get(Context.class);
        // Stays empty when the fact cannot be read, so the resulting LibraryVersion never gets a
        // null version.
        String value = "";
        // 19: target SDK, 20: min SDK, 21: device type, otherwise the installer package
        switch (provider.kind) {
          case 19: {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              value = String.valueOf(applicationInfo.targetSdkVersion);
            }
            break;
          }
          case 20: {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              value = String.valueOf(applicationInfo.minSdkVersion);
            }
            break;
          }
          // Features are tested in a fixed order and the first match wins; a device with none of
          // them gets an empty value.
          case 21:
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              value = "tv";
              break;
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              value = "watch";
              break;
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
              value = "auto";
              break;
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
              value = "embedded";
            }
            break;
          default: {
            // When the package manager reports no installer for this package, the value stays
            // empty.
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName != null) {
              value = VersionProvider.safeValue(installerPackageName);
            }
            break;
          }
        }
        return new LibraryVersion(name, value);
      }
      default: {
        Component wrapped = (Component) target;
        try {
            // Calling endSection in the finally block keeps the begin and end calls paired even
            // when the wrapped factory throws.
            Trace.beginSection(name);
            return wrapped.getFactory().create(component);
        } finally {
            Trace.endSection();
        }
      }
    }
  }
}
