/*
 * Stand-in for androidx.lifecycle's DispatchQueue: the queue a dispatched runnable is added to
 * (DispatchRunnable kind 6). lifecycle-runtime-ktx 2.5.1 in this build has the class, but its
 * enqueue is private (the app's a() is the minified lambda that calls it), so this one takes its
 * place on the class path; nothing in the app uses the library's pausing dispatcher that needs it.
 */
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public final class DispatchQueue {
    public final Queue<Runnable> queue = new ArrayDeque<>();

    /** Adds the runnable to the queue. */
    public static void a(DispatchQueue dispatchQueue, Runnable runnable) {
        dispatchQueue.queue.offer(runnable);
    }
}
