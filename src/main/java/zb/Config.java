package zb;

/**
 * A configuration: a numeric setting and its mode.
 */
public class Config {
    public final int value;
    public final Mode mode;

    public Config(int value, Mode mode) {
        this.value = value;
        this.mode = mode;
    }
}
