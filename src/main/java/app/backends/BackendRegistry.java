package app.backends;

/** Backends by name. */
public interface BackendRegistry {
    /** @return the backend, or null when none has that name */
    TransportBackend lookup(String name);
}
