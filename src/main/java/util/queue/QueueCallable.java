/*
 * Callable returning T, declared as its own type with no added members.
 */
package util.queue;

import java.util.concurrent.Callable;

public interface QueueCallable<T> extends Callable<T> {
}
