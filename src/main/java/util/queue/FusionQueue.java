package util.queue;

/**
 * Adds requestFusion to the basic Queue2 operations.
 */
public interface FusionQueue<T> extends Queue2<T> {
    int requestFusion(int i);
}
