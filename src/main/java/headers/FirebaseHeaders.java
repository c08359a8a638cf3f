/*
 * Class initialization registers three x-firebase header names with HeaderInjector, all bound to
 * the shared default holder. This runs once, for example on the first constructor call.
 */
package headers;

import metadata.HeaderInjector;
import metadata.HeaderSources;
import app.perf.PerfLogHolder;

public final class FirebaseHeaders {
    public FirebaseHeaders() {
    }

    static {
        PerfLogHolder perfLogHolder = HeaderSources.defaultHolder;
        HeaderInjector.register("x-firebase-client-log-type", perfLogHolder);
        HeaderInjector.register("x-firebase-client", perfLogHolder);
        HeaderInjector.register("x-firebase-gmpid", perfLogHolder);
    }
}
