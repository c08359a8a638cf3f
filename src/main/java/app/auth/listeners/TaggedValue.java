package app.auth.listeners;

import facebook.FacebookResult;

/**
 * Holds a tag, an integer kind and an untyped value. Each is set once in the constructor.
 */
public final class TaggedValue implements FacebookResult {
    public final int kind;
    public final Object value;
    public final String tag;

    public TaggedValue(String tag, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.tag = tag;
    }
}
