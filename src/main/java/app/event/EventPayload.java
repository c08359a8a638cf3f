package app.event;

/** What a timed event carries. */
public interface EventPayload {
}
