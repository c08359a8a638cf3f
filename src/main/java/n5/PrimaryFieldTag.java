package n5;

/**
 * Describes a primary device signal: which signal (kind) and its flags.
 */
public final class PrimaryFieldTag {
    public final int kind;
    public final int flags;

    public PrimaryFieldTag(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
