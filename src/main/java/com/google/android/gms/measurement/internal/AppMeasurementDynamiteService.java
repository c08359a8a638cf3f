package com.google.android.gms.measurement.internal;

import app.tasks2.MeasurementRuntime;

/**
 * Stand-in for play-services-measurement's AppMeasurementDynamiteService (its members are
 * internal): only the runtime field the dispatch runnable (kind 4) reads.
 */
public class AppMeasurementDynamiteService {
    public MeasurementRuntime c;
}
