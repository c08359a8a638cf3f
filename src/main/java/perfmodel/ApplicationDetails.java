package perfmodel;

/** A performance event's application part. */
public final class ApplicationDetails {
}
