package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A binding's weak listener on one observable field: it holds the binding weakly (enqueued on
 * the queue once the binding is collected), the field id and the observable it listens to.
 */
public class y_2 extends WeakReference<x_2> {
    public final int localFieldId;
    public final l_2 observable;
    public Object target;

    public y_2(x_2 binding, int localFieldId, l_2 observable, ReferenceQueue<x_2> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }

    /** Listens to a new target, after dropping the previous one. */
    public void setTarget(Object object) {
        unregister();
        target = object;
        if (object != null) {
            observable.d(object);
        }
    }

    public boolean unregister() {
        boolean registered = false;
        if (target != null) {
            observable.e(target);
            registered = true;
        }
        target = null;
        return registered;
    }
}
