package perfmodel;

/** The app state a performance event is taken in. */
public final class EventOptions {
}
