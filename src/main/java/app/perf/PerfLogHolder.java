package app.perf;

/**
 * The one holder that every PerfLogger shares, created on first use.
 */
public final class PerfLogHolder {
    public static PerfLogHolder instance;

    public PerfLogHolder(int mode) {
    }
}
