/*
 * Illegal-state exception for tasks. The constructor taking an int accepts a version number but
 * keeps only the message.
 */
package tasks;

@SuppressWarnings({"WeakerAccess"})
public final class TaskStateException extends IllegalStateException {
    public static final int VERSION = 0;

    public TaskStateException(String detailMessage, int version) {
        super(detailMessage);
    }

    public TaskStateException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
