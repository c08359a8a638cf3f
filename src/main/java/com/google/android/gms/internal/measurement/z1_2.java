package com.google.android.gms.internal.measurement;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): the event rules config
 * stored for an app; l() is its number of rules.
 */
public final class z1_2 {
    public int ruleCount;

    public int l() {
        return ruleCount;
    }
}
