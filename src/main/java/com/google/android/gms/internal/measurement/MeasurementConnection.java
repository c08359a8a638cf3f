package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** The measurement client's connection: its registered listeners, the remote service once bound, and its worker. */
public abstract class MeasurementConnection {
    public final List<Object> listeners = new ArrayList<>();
    public Service service;

    /** Runs the task on the client's worker thread. */
    public abstract void post(Runnable task);

    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws Exception;
    }
}
