package app.utils;

/**
 * An update passed to an {@link UpdateHandler}.
 */
public class Update {
    public Object value;
}
