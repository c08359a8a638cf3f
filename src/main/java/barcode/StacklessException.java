/*
 * Base for exceptions that skip stack capture: fillInStackTrace records nothing. EMPTY_STACK_TRACE
 * is a shared zero-length trace for subclasses.
 */
package barcode;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final boolean IS_TEST_RUN;

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        synchronized (this) {
        }
        return null;
    }

    static {
        // True only when the Maven Surefire test class path property is set.
        IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }
}
