package ipc;

import android.os.IInterface;

import remotecall.BaseClient;

/**
 * A client connected to a service through a ServiceProxy.
 */
public class ServiceClient extends BaseClient {
    public ServiceClient(IInterface service) {
        this.service = service;
    }
}
