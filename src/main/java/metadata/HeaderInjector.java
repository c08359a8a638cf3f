package metadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.perf.PerfLogHolder;

/**
 * The request header keys (lower-case names) and the holder that gives each its value.
 */
public final class HeaderInjector {
    public static final Map<String, PerfLogHolder> keys = new ConcurrentHashMap<>();

    private HeaderInjector() {
    }

    public static void register(String name, PerfLogHolder holder) {
        keys.put(name, holder);
    }
}
