package app.ui;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.tasks.DispatchRunnable;

/**
 * Runs commands one after another on the given executor; each command, when done, schedules the
 * next (DispatchRunnable kinds 1 and 9).
 */
public class TextHolder implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public TextHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new DispatchRunnable(1, this, command));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
