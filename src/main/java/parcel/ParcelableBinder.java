package parcel;

import android.os.Parcel;
import android.os.RemoteException;

/** A binder proxy that writes calls into parcels: obtainParcel starts one, transact sends it. */
public interface ParcelableBinder {
    Parcel obtainParcel();

    /** Sends data (and recycles it) and returns the reply, which the caller recycles. */
    Parcel transact(int code, Parcel data) throws RemoteException;
}
