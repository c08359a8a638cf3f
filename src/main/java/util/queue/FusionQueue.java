package util.queue;

/**
 * Adds requestFusion to the basic SimpleQueue operations.
 */
public interface FusionQueue<T> extends SimpleQueue<T> {
    int requestFusion(int i);
}
