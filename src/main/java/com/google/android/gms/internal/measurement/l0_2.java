package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in (R8-shortened play-services-measurement internal, not served): receives a result bundle
 * from the measurement service.
 */
public interface l0_2 {
    void a(Bundle result) throws RemoteException;
}
