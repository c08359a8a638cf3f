/*
 * Relays host lifecycle events to every registered Glide Target, so each one can start, stop or
 * release its work along with the host. Targets are held under weak keys, so they can be collected
 * without being removed first.
 */
package app.tracking;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListeners implements LifecycleListener {
    public final Set<Target> listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        // Iterates a snapshot copy, so a target added or removed during its own callback does not
        // disturb the loop.
        Iterator<Target> it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator<Target> it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator<Target> it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }
}
