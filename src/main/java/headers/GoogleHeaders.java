/*
 * Registers three Google API header names with HeaderInjector against the shared default holder
 * when the class initializes.
 */
package headers;

import metadata.HeaderInjector;
import metadata.HeaderSources;
import app.perf.PerfLogHolder;

public abstract class GoogleHeaders {
    /**
     * Assigned in the static block, not at declaration, so it is not a compile-time constant.
     * Reading it therefore initializes the class and runs the registrations.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        PerfLogHolder perfLogHolder = HeaderSources.defaultHolder;
        HeaderInjector.register("x-goog-api-client", perfLogHolder);
        HeaderInjector.register("google-cloud-resource-prefix", perfLogHolder);
        HeaderInjector.register("x-goog-request-params", perfLogHolder);
    }
}
