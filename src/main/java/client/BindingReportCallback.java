package client;

import com.google.android.gms.common.ConnectionResult;

/** Told how binding to the remote service went. */
public interface BindingReportCallback {
    void onBindingReported(ConnectionResult status);
}
