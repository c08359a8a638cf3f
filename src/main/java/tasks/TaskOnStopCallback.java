/*
 * Keeps weak references to completion handlers for one activity. When that activity stops, it
 * clears every handler still alive and empties the list. getOrCreate looks up the callback under
 * its tag in the activity's lifecycle fragment and builds one only if none is found. The
 * constructor registers the new instance under that tag, so the activity ends up with a single
 * instance. Holding weak references means the list does not keep handlers alive.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Lifecycle callback that clears registered completion handlers when the host stops.
 */
public final class TaskOnStopCallback extends LifecycleCallback {

    public final ArrayList listeners = new ArrayList();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    /**
     * Gets or creates the callback registered for the given {@link Activity}.
     */
    public static TaskOnStopCallback getOrCreate(Activity activity) {
        LifecycleFragment fragment = getFragment(activity);
        TaskOnStopCallback callback;
        // Locking the fragment makes lookup and creation one step, so two threads cannot both
        // create and register a callback.
        synchronized (fragment) {
            callback =
                    (TaskOnStopCallback)
                            fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (callback == null) {
                callback = new TaskOnStopCallback(fragment);
            }
        }
        return callback;
    }

    /**
     * Adds a {@link CompletionRunnable} to be cleared when {@link #h()} is called.
     */
    public final void addTask(CompletionRunnable runnable) {
        synchronized (listeners) {
            // Must not be given a kind 0 CompletionRunnable, because its clear throws and would
            // abort the onStop pass.
            listeners.add(new WeakReference(runnable));
        }
    }

    @Override
    public final void onStop() {
        synchronized (listeners) {
            Iterator listenerIterator = listeners.iterator();
            while (true) {
                if (listenerIterator.hasNext()) {
                    WeakReference listener = (WeakReference) listenerIterator.next();
                    CompletionHandler completionHandler = (CompletionHandler) listener.get();
                    // Handlers that have already been garbage-collected are skipped, and their
                    // references are dropped along with the rest when the list is cleared.
                    if (completionHandler == null) {
                        continue;
                    }

                    completionHandler.clear();
                    continue;
                }

                // The list is emptied after each pass, so handlers must be added again to be
                // cleared on a later stop.
                listeners.clear();
                break;
            }
        }
    }
}
