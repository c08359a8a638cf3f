package processing;

/** Processes a list of items (DispatchTask kind 10). */
public final class ListProcessor {
}
