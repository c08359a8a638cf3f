package config;

/** A set of configuration values; kind says which set. */
public final class ConfigValues {
    public final int kind;

    public ConfigValues(int kind) {
        this.kind = kind;
    }
}
