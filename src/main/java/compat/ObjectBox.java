package compat;

/** Holds one value; kind says what the value is. */
public final class ObjectBox {
    public final Object value;
    public final int kind;

    public ObjectBox(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
