package app.prefs;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** (Not in package "fonts": a "fonts" folder on the class path hides Robolectric's own system fonts.) Reads a font provider package's signing signatures. */
public interface FontHelper {
    Signature[] signaturesOf(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException;
}
