package lifecycle;

import android.os.Bundle;

/** The same state as LifecycleStateBundle, for the support-library host (DispatchTask type 2). */
public class LifecycleStateBundleCompat {
    public int level;
    public Bundle bundle;
}
