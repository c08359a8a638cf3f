package connection;

public interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended(int cause);
}
