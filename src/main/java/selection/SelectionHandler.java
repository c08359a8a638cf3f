package selection;

/**
 * Completes a selection with the clause that was chosen and its result.
 */
public interface SelectionHandler<T> {
    boolean complete(Object clause, T result);
}
