package metadata;

import app.perf.PerfLogHolder;

/**
 * The default value holder request header keys are registered with.
 */
public final class HeaderSources {
    public static final PerfLogHolder defaultHolder = new PerfLogHolder(0);

    private HeaderSources() {
    }
}
