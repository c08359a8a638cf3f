package testing;

import backend.Backend;
import backend.Realtime;

/** Starts the backend stand-in (and the realtime stand-in) once per test run, on a free port, and points the app's settings at it. */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = new Backend().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            try {
                Realtime.begin(0);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The properties are the JVM's, while each Robolectric sandbox (one a configuration) holds
        // its own stand-ins: point the app at this sandbox's on every call
        System.setProperty("backend.url", backend.url());
        System.setProperty("realtime.url", Realtime.running.url());
        return backend;
    }
}
