package app.ui;

/** Base of the contract holders; kind says which contract. */
public class e0_2 {
    public final int kind;

    public e0_2(int kind) {
        this.kind = kind;
    }
}
