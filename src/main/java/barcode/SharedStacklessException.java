/*
 * Supplies one preallocated exception with an empty stack trace, created at class initialization,
 * for every throw site to reuse.
 */
package barcode;

public final class SharedStacklessException extends StacklessException {
    public static final SharedStacklessException INSTANCE;

    static {
        SharedStacklessException sharedStacklessException = new SharedStacklessException();
        INSTANCE = sharedStacklessException;
        sharedStacklessException.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}
