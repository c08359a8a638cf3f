package com.google.android.gms.internal.measurement;

/**
 * The session flags of the measurement service; no flag service runs in this build, so the
 * flags read as off.
 */
public final class e9_2 {
    private e9_2() {
    }

    public static boolean a() {
        return false;
    }
}
