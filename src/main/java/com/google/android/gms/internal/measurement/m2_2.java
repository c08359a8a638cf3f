package com.google.android.gms.internal.measurement;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): builder of one event
 * parameter (n2_2): h sets the name, value is set by the event processor.
 */
public final class m2_2 {
    public String name;
    public Object value;

    public void h(String name) {
        this.name = name;
    }

    public n2_2 d() {
        return new n2_2(name, value);
    }
}
