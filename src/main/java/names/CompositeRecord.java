package names;

/** Told once whether scheduling an event worked (null) or failed. */
public interface CompositeRecord {
    void complete(Exception error);
}
