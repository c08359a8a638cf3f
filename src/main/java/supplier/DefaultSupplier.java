package supplier;

/**
 * The supplier used while no flag context is set: it supplies nothing.
 */
public class DefaultSupplier {
    public Object get() {
        return null;
    }
}
