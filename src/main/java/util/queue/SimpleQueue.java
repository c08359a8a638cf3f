/*
 * Minimal queue contract: clear, isEmpty, offer returning boolean, and poll returning T.
 */
package util.queue;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();
}
