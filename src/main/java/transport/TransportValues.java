package transport;

/**
 * Values of the event store database: defaultValue is its schema version.
 */
public final class TransportValues {
    public static final Integer defaultValue = 5;

    private TransportValues() {
    }
}
