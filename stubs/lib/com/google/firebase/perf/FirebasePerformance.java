/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, which no registry
 * here serves): hands out traces that keep their attributes in memory and report nowhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /** Every trace stopped so far, oldest first. */
    public final List<Trace> stopped = Collections.synchronizedList(new ArrayList<>());

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name, this);
    }
}
