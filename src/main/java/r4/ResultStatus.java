package r4;

/**
 * The outcome of an operation.
 */
public enum ResultStatus {
    SUCCESS
}
