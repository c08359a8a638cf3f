package app.strictmode;

/**
 * A fragment strict-mode policy violation (DispatchRunnable kind 5 logs and throws it).
 */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
