package values;

/**
 * A value passed through a {@link callbacks.ResultRelay}.
 */
public class RelayValue {
    public Object value;
}
