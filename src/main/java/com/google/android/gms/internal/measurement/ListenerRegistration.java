package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Registers a listener with the measurement service on the client's worker thread. */
public class ListenerRegistration implements Runnable {
    final MeasurementConnection client;
    final EventListenerWrapper wrapper;
    final int kind;

    public ListenerRegistration(MeasurementConnection client, EventListenerWrapper wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (client.service == null) {
            return;
        }
        try {
            client.service.registerOnMeasurementEventListener(wrapper);
        } catch (Exception e) {
            Log.w("FA", "Failed to register event listener", e);
        }
    }
}
