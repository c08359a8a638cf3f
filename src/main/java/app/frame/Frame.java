package app.frame;

/**
 * A frame passed to an {@link app.utils.UpdateHandler}.
 */
public class Frame {
    public long timeNanos;
}
