package measurement;

import app.tasks2.MeasurementRuntime;

/**
 * A part of the measurement runtime. Its work runs on the runtime's worker thread once the part
 * is initialized.
 */
public class MeasurementComponent {
    public final MeasurementRuntime runtime;
    public Thread workerThread;
    private boolean initialized;

    public MeasurementComponent(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void initialize() {
        initialized = true;
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void ensureThread() {
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
