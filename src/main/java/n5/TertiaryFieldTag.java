package n5;

/**
 * Describes a tertiary device signal: which signal (kind) and its flags.
 */
public final class TertiaryFieldTag {
    public final int kind;
    public final int flags;

    public TertiaryFieldTag(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
