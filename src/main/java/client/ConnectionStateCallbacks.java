package client;

public interface ConnectionStateCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
