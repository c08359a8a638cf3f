package flow.core;

/** An event as a backend gets it. */
public interface CancelCallback {
}
