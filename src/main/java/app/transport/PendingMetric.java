package app.transport;

/**
 * A metric waiting to be sent, with its app state.
 */
public class PendingMetric {
    public final Object metric;
    public final Object state;

    public PendingMetric(Object metric, Object state) {
        this.metric = metric;
        this.state = state;
    }
}
