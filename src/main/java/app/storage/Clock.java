package app.storage;

/** A source of time. */
public interface Clock {
}
