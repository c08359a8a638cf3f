package component;

/**
 * Names the tracker's components are registered under.
 */
public final class ComponentIds {
    public static final String TRACKER = "ControllerTracker";

    private ComponentIds() {
    }
}
