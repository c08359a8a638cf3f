package tasks;

import app.ui.SerialExecutor;

import concurrency.DirectExecutor;

/**
 * Executors used with the tasks code.
 */
public abstract class TaskExecutors {
    /**
     * Shared instances, created once when the class loads.
     */
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor(2);
    public static final SerialExecutor SERIAL_EXECUTOR = new SerialExecutor(2);
}
