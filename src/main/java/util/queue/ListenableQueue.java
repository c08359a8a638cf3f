package util.queue;

/**
 * A SimpleQueue marker type. It declares no extra operations.
 */
public interface ListenableQueue<T> extends SimpleQueue<T> {
}
