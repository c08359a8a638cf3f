package com.google.android.gms.internal.measurement;

import db.MeasurementEventListener;

/** Carries an app's event listener to the measurement service. */
public class EventListenerWrapper {
    public final MeasurementEventListener listener;

    public EventListenerWrapper(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
