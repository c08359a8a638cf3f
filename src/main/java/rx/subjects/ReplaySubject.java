/*
 * Multicasts events to its observers and gives each new observer the latest event, or the terminal
 * event, before later ones. Subscribers live in a copy-on-write array swapped by compare-and-set,
 * and the TERMINATED array marks that no more can join. Each publish bumps index and stores the
 * latest notification under the write lock, then calls emit on every current subscriber, while a
 * joining subscriber reads both under the read lock. That shared index lets ReplaySubscription
 * skip an event it already got in its initial replay and queue events arriving while that replay
 * runs.
 */
package rx.subjects;

import f.k_2;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Observer;

/**
 * Subject that replays the latest event to each new subscriber and then
 * forwards later events.
 */
public final class ReplaySubject extends ReplaySubjectBase {

    public static final Object[] NONE_VALUES = null;

    /** Subscriber array while nobody is subscribed. */
    public static final ReplaySubscription[] EMPTY_SUBSCRIBERS = new ReplaySubscription[0];

    /** Subscriber array after a terminal event. */
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];

    /** Number of events published so far. */
    public long index;

    /**
     * Read and write locks of one ReentrantReadWriteLock; they keep index and latest changing
     * together.
     */
    public final Lock readLock;

    public final Lock writeLock;

    /** Current subscribers. */
    public final AtomicReference subscribers;

    /** Latest published event as a notification marker. */
    public final AtomicReference latest;

    /** Terminal error, or the completion marker. */
    public final AtomicReference terminal;

    public ReplaySubject() {
        final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = ((ReadWriteLock) lock).readLock();
        this.writeLock = ((ReadWriteLock) lock).writeLock();
        this.subscribers = new AtomicReference<ReplaySubscription[]>(EMPTY_SUBSCRIBERS);
        this.latest = new AtomicReference();
        this.terminal = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // After a terminal event the upstream is disposed at once; otherwise it is ignored.
        if (terminal.get() != null) {
            disposable.dispose();
        }
    }

    @Override
    public final void subscribeActual(Observer downstream) {
        ReplaySubscription observer = new ReplaySubscription(downstream, this);
        downstream.onSubscribe(observer);
        while (true) {
            AtomicReference atomic = subscribers;
            ReplaySubscription[] current = (ReplaySubscription[]) atomic.get();
            // Joining after termination skips straight to delivering the terminal event below.
            if (current == TERMINATED) {
                break;
            }
            int oldLen = current.length;
            ReplaySubscription[] newArr = new ReplaySubscription[oldLen + 1];
            System.arraycopy(current, 0, newArr, 0, oldLen);
            newArr[oldLen] = observer;
            do {
                // On a failed swap the inner loop retries only while the array is unchanged; a
                // changed array sends control back to rebuild the copy.
                if (atomic.compareAndSet(current, newArr)) {
                    // A dispose that ran before the swap could not find this observer in the
                    // array, so it is removed here.
                    if (observer.disposed) {
                        remove(observer);
                        return;
                    }
                    // Initial replay of the latest event.
                    if (observer.disposed) {
                        return;
                    }
                    Object value;
                    synchronized (observer) {
                        if (observer.disposed) {
                            return;
                        }
                        if (observer.emitting) {
                            return;
                        }
                        ReplaySubject subject = observer.subject;
                        Lock lock = subject.readLock;
                        // The read lock pairs index with latest: if onNext published index 5 and
                        // this snapshot reads 5, its later emit(5, ...) is dropped because
                        // lastIndex equals 5.
                        lock.lock();
                        observer.lastIndex = subject.index;
                        value = subject.latest.get();
                        lock.unlock();
                        // With a latest event, later emits are queued until the drain clears
                        // hasValue; with none, they are delivered directly.
                        observer.hasValue = value != null;
                        observer.emitting = true;
                    }
                    // test returns true when the observer is disposed or the replayed value was
                    // terminal; only a delivered ordinary event goes on to drain the queue.
                    if (value != null && !observer.test(value)) {
                        // Deliver the events queued while the replay was running.
                        drain: while (!observer.disposed) {
                            k_2 queue;
                            synchronized (observer) {
                                // Taking and clearing the queue under the monitor lets emit start
                                // a new queue for events arriving during this batch; a null queue
                                // ends replay mode.
                                queue = observer.queue;
                                if (queue == null) {
                                    observer.hasValue = false;
                                    return;
                                }
                                observer.queue = null;
                            }
                            Object[] block = (Object[]) queue.c;
                            int capacity = queue.a;
                            // Walks the linked blocks: each block's first capacity slots hold
                            // events, the slot after them links the next block, and a null slot
                            // ends the data.
                            for (; block != null; block = (Object[]) block[capacity]) {
                                for (int i = 0; i < capacity; i++) {
                                    Object queued = block[i];
                                    if (queued == null) {
                                        break;
                                    }
                                    if (observer.test(queued)) {
                                        // A true result means disposed or terminal, so this batch
                                        // stops and the outer loop re-checks disposal.
                                        continue drain;
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
            } while (atomic.get() == current);
        }
        // ExceptionHelper.TERMINATED in terminal means completion; any other value is the error.
        Throwable err = (Throwable) terminal.get();
        if (err == ExceptionHelper.TERMINATED) {
            downstream.onComplete();
        } else {
            downstream.onError(err);
        }
    }

    /** Removes {@code observer} from the current subscribers. */
    public final void remove(ReplaySubscription observer) {
        // Copy-on-write removal: searches by identity, and returns when the array is empty (which
        // includes TERMINATED) or lacks the observer.
        while (true) {
            AtomicReference atomic = subscribers;
            ReplaySubscription[] current = (ReplaySubscription[]) atomic.get();
            int length = current.length;
            if (length == 0) {
                return;
            }
            int position = 0;
            while (true) {
                if (position >= length) {
                    position = -1;
                    break;
                }
                if (current[position] == observer) {
                    break;
                }
                position++;
            }
            if (position < 0) {
                return;
            }
            ReplaySubscription[] next;
            if (length == 1) {
                next = EMPTY_SUBSCRIBERS;
            } else {
                // Skips the removed slot: from length 3 with position 1, element 0 is copied, then
                // element 2 into slot 1.
                next = new ReplaySubscription[length - 1];
                System.arraycopy(current, 0, next, 0, position);
                System.arraycopy(current, position + 1, next, position, length - position - 1);
            }
            do {
                if (atomic.compareAndSet(current, next)) {
                    return;
                }
            } while (atomic.get() == current);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference terminalRef = terminal;
        Throwable done = ExceptionHelper.TERMINATED;
        do {
            // Only the first terminal call wins this swap; a later onComplete finds terminal set
            // and returns silently.
            if (terminalRef.compareAndSet(null, done)) {
                Object marker = NotificationLite.complete();
                // Swapping in TERMINATED both stops new joins and takes the final subscriber list.
                ReplaySubscription[] observers = (ReplaySubscription[]) subscribers.getAndSet(TERMINATED);
                if (observers != TERMINATED) {
                    Lock wl = writeLock;
                    wl.lock();
                    index += 1L;
                    latest.lazySet(marker);
                    wl.unlock();
                }
                // Each subscriber gets the marker through emit, which queues it if that subscriber
                // is still replaying.
                for (ReplaySubscription observer : observers) {
                    observer.emit(index, marker);
                }
                return;
            }
        } while (terminalRef.get() == null);
    }

    @Override
    public final void onError(Throwable t) {
        if (t == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        AtomicReference terminalRef = terminal;
        do {
            // Same single-winner rule as onComplete, but a losing error goes to
            // RxJavaPlugins.onError.
            if (terminalRef.compareAndSet(null, t)) {
                Object marker = NotificationLite.error(t);
                ReplaySubscription[] observers = (ReplaySubscription[]) subscribers.getAndSet(TERMINATED);
                if (observers != TERMINATED) {
                    Lock wl = writeLock;
                    wl.lock();
                    index += 1L;
                    latest.lazySet(marker);
                    wl.unlock();
                }
                for (ReplaySubscription observer : observers) {
                    observer.emit(index, marker);
                }
                return;
            }
        } while (terminalRef.get() == null);
        // Already terminated: hand the error to the global handler.
        RxJavaPlugins.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        if (t == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (terminal.get() != null) {
            return;
        }
        Object message = NotificationLite.next(t);
        Lock wl = this.writeLock;
        // index and latest change together under the write lock, so a joining subscriber never
        // reads one without the other.
        wl.lock();
        index += 1L;
        latest.lazySet(message);
        wl.unlock();
        ReplaySubscription[] observers = (ReplaySubscription[]) subscribers.get();
        for (ReplaySubscription observer : observers) {
            observer.emit(index, message);
        }
    }
}
