package lifecycle;

import android.os.Bundle;

/**
 * The lifecycle stage a host fragment has reached (1 created, 2 started, 3 resumed, 4 stopped,
 * 5 destroyed) and its saved state, replayed to a late callback by DispatchTask type 1.
 */
public class LifecycleStateBundle {
    public int level;
    public Bundle bundle;
}
