package com.google.android.gms.internal.measurement;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): an error while running
 * the event rules.
 */
public class w0_2 extends Exception {
    public w0_2(String message) {
        super(message);
    }
}
