package selection;

/**
 * The clause a {@link SelectionHandler} is completed with.
 */
public interface SelectionDispatcher {
}
