package perfmodel;

/** A performance event's session part. */
public final class SessionInfo {
}
