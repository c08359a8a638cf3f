package n5;

/**
 * Describes a secondary device signal: which signal (kind) and its flags.
 */
public final class SecondaryFieldTag {
    public final int kind;
    public final int flags;

    public SecondaryFieldTag(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
