package app.tracking;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listeners sit in a weak set, so one dropped elsewhere can vanish without removal. Every callback
 * goes to each listener still present.
 */
public final class LifecycleListeners implements b4.e_2 {
    public final Set<e4.g_2> listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void d() {
        Iterator<e4.g_2> it = h4.l_2.d(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().d();
        }
    }

    @Override
    public final void onStart() {
        Iterator<e4.g_2> it = h4.l_2.d(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator<e4.g_2> it = h4.l_2.d(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }
}
