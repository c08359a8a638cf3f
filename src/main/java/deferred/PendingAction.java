package deferred;

/** An action kept until the delegate exists. */
public interface PendingAction {
    void run();
}
