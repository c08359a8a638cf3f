package listeners;

/** Marks the pre-made plan's step screen as a host of its bottom panel's lists. */
public interface CompleteListener {
}
