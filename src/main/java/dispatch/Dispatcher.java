/* Stand-in for a library-internal dispatcher merged into ModifierGroupDao's fetchResult role (the sources name neither it nor its library): only the members fetchResult uses. */
package dispatch;

import requests.WriteRequest;

/**
 * The dispatcher that ModifierGroupDao.fetchResult runs: pending while it holds a task, which is
 * cleared under the class-wide lock before the request is dispatched.
 */
public abstract class Dispatcher {
    public static final Object lock = new Object();

    public Object pendingTask;

    public boolean isPending() {
        return pendingTask != null;
    }

    public abstract Response dispatch(WriteRequest request, Listener listener);
}
