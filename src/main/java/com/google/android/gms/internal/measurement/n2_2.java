package com.google.android.gms.internal.measurement;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): one event parameter,
 * name and value; p() gives a builder (m2_2).
 */
public final class n2_2 {
    public final String name;
    public final Object value;

    n2_2(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public static m2_2 p() {
        return new m2_2();
    }
}
