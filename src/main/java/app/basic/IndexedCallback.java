package app.basic;

/**
 * A callback picked by an index; MenuItemLoadTask passes one (index 12) as what the event store
 * runs when its database stays locked.
 */
public final class IndexedCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }
}
