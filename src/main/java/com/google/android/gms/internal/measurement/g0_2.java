package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

import payments.PaymentSessionData;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): the event rules engine
 * of one app. c holds the last run's original event, its edited copy and the events the rules
 * created. No rule programs are loaded in this build, so b() applies nothing.
 */
public final class g0_2 {
    public final PaymentSessionData c = new PaymentSessionData(null, null, null, 0);

    /** Runs the rules on the event; true when they were applied. */
    public boolean b(b_2 event) throws w0_2 {
        c.original = event;
        c.edited = event;
        c.created = new ArrayList<b_2>();
        return false;
    }
}
