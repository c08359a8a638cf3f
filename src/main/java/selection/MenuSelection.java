package selection;

/**
 * A pending selection (DispatchRunnable kind 28 completes it through {@link SelectionHandler}).
 */
public interface MenuSelection {
}
