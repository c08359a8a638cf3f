package com.google.android.gms.internal.measurement;

import android.os.IInterface;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): the install referrer
 * service's binder interface.
 */
public interface b0_2 extends IInterface {
}
