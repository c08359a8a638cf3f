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
            System.setProperty("backend.url", backend.url());
            try {
                System.setProperty("realtime.url", Realtime.begin(0).url());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }
}
