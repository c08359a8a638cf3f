package util.queue;

/**
 * Minimal queue contract: add with offer, take with poll, plus clear and isEmpty.
 */
public interface Queue2<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();
}
