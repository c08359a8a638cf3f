/*
 * Stand-in for Firebase Performance Monitoring's Trace (firebase-perf is not served): keeps its
 * name and attributes; stop() records it with FirebasePerformance.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.FirebasePerformance;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final FirebasePerformance owner;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public Trace(String name, FirebasePerformance owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void start() {
    }

    public void stop() {
        owner.stopped.add(this);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
