package storage;

/**
 * A store the tracker keeps its state in.
 */
public abstract class StoreBase {
}
