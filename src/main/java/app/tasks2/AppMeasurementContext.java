package app.tasks2;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload side of the measurement code: its parts, the tasks waiting for it, and its worker
 * thread checks (DispatchRunnable kinds 3 and 5).
 */
public class AppMeasurementContext {
    public final Scheduler scheduler = new Scheduler();
    public final ClientHolder clientHolder = new ClientHolder();
    public final MeasurementLogger logger = new MeasurementLogger();
    public List<Runnable> pendingTasks;
    public Object measurementClient;
    public EventBundleBuilder eventBundleBuilder;
    public MeasurementStorage storage;
    public UploadTimeStore uploadTimeStore;
    public UploadSettings uploadSettings;
    public EventProcessor eventProcessor;
    public EventConfigStore configStore;
    /** Events and user properties handed over by the measurement service, in order, for upload. */
    public final List<Object> records = new ArrayList<>();
    public UploadWorker uploadWorker;
    public UploadReporter uploadReporter;
    public int expectedComponentCount;
    public int initializedComponentCount;
    public boolean initialized;

    /** Worker thread of the measurement code. */
    public static final class Scheduler {
        public void ensureOnWorkerThread() {
        }
    }

    /** Holds the measurement client. */
    public static final class ClientHolder {
        public Object client;
    }

    public void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public ClientHolder getClientHolder() {
        return clientHolder;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public static void checkInitialized(Object component) {
        checkStorage(component);
    }

    /** Checks it runs on the worker thread and is initialized. */
    public void ensureReady() {
        scheduler.ensureOnWorkerThread();
        checkReady();
    }

    public void insertEvent(EventHolder property, ServiceCallback app) {
        records.add(property);
    }

    public void updateEvent(EventHolder property, ServiceCallback app) {
        records.add(property);
    }

    public void insertProperty(PropertyEntry property, ServiceCallback app) {
        records.add(property);
    }

    public void updateProperty(PropertyEntry property, ServiceCallback app) {
        records.add(property);
    }

    public void sendEventWithOrigin(Event event, String origin) {
        records.add(event);
    }

    public static void checkStorage(Object storage) {
        if (storage == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void runPendingTasks() {
        if (pendingTasks == null) {
            return;
        }
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void onInitialized() {
        runPendingTasks();
    }
}
