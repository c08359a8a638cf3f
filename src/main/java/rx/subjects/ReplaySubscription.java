package rx.subjects;

import f.k_2;

import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

/**
 * State of one subscriber of a {@link ReplaySubject}: replays the latest
 * event on subscription, then forwards later events in order.
 */
public final class ReplaySubscription implements Disposable, AppendOnlyLinkedArrayList.NonThrowingPredicate {

    /** The downstream observer. */
    public final Observer downstream;

    /** The owning subject. */
    public final ReplaySubject subject;

    /** Set once the subscription has been disposed. */
    public volatile boolean disposed;

    /** Subject index of the event taken for the initial replay. */
    public long lastIndex;

    /** Events that arrived while the initial replay was still running. */
    public k_2 queue;

    /** Set once events may be delivered directly without locking. */
    public boolean busy;

    /** True while the initial replay is running; new events are queued meanwhile. */
    public boolean hasValue;

    /** Set once the initial replay has been started. */
    public boolean emitting;

    public ReplaySubscription(Observer downstream, ReplaySubject subject) {
        this.downstream = downstream;
        this.subject = subject;
    }

    /**
     * Delivers an event published under {@code index}, queueing it while the
     * initial replay is still running.
     */
    public void emit(long index, Object value) {
        // Unlocked early exit. The flag is checked again under the lock below.
        if (disposed) {
            return;
        }
        // Once busy is set, later events skip the lock and go straight to test.
        if (!busy) {
            synchronized (this) {
                if (disposed) {
                    return;
                }
                // Already delivered by the initial replay.
                if (lastIndex == index) {
                    return;
                }
                if (hasValue) {
                    k_2 q = queue;
                    if (q == null) {
                        q = new k_2();
                        queue = q;
                    }
                    q.a(value);
                    return;
                }
                // Marks emitting so that a replay which has not started yet is skipped and this
                // live event stays first.
                emitting = true;
            }
            busy = true;
        }
        test(value);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // disposed is set before removal, so an emit already in flight returns early.
            subject.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean test(Object value) {
        // A disposed subscription reports true without touching the downstream.
        return disposed || NotificationLite.accept(value, downstream);
    }
}
