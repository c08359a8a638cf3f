package tracking;

/**
 * A queue message that clears the pending people updates of one project token.
 */
public class PendingUpdate {
    public final String token;

    public PendingUpdate(String token) {
        this.token = token;
    }
}
