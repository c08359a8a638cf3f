package deferred;

/** Where a deferred delegate comes from. */
public interface DelegateSource {
}
