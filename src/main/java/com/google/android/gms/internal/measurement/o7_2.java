package com.google.android.gms.internal.measurement;

/**
 * The set of session-referrer flags; off in this build.
 */
public class o7_2 {
    public boolean a() {
        return false;
    }
}
