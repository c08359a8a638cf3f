/*
 * Stand-in for androidx.lifecycle's DispatchQueue (lifecycle-runtime-ktx, an internal class, not
 * in this build): the queue a dispatched runnable is added to (DispatchRunnable kind 6).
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
