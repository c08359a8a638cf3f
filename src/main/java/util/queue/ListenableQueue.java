package util.queue;

/**
 * A Queue2 marker type. It declares no extra operations.
 */
public interface ListenableQueue<T> extends Queue2<T> {
}
