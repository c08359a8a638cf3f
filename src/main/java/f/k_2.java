package f;

/**
 * Append-only list of values kept in linked blocks of {@link #a} slots; the last slot of a full
 * block links to the next block. {@link #c} is the first block (used by rx.subjects to queue
 * values for a busy subscriber).
 */
public final class k_2 {
    /** Slots per block. */
    public final int a;
    /** The first block. */
    public final Object[] c;
    private Object[] tail;
    private int offset;

    public k_2() {
        this(4);
    }

    public k_2(int capacity) {
        this.a = capacity;
        this.c = new Object[capacity + 1];
        this.tail = c;
    }

    /** Appends a value. */
    public void a(Object value) {
        if (offset == a) {
            Object[] next = new Object[a + 1];
            tail[a] = next;
            tail = next;
            offset = 0;
        }
        tail[offset] = value;
        offset++;
    }
}
