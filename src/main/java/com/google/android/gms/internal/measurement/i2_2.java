package com.google.android.gms.internal.measurement;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): builder of j2_2. b is the
 * message being built and c says it was built already, so the next change first copies it (f()).
 */
public final class i2_2 {
    public Object b = new j2_2();
    public boolean c;

    public void f() {
        b = ((j2_2) b).copy();
    }

    /** Adds a parameter. */
    public void i(m2_2 param) {
        if (c) {
            f();
            c = false;
        }
        ((j2_2) b).params.add(param.d());
    }

    /** Builds the message. */
    public Object d() {
        c = true;
        return b;
    }
}
