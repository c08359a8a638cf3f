package perfmodel;

/** A performance event's device part. */
public final class DeviceInfo {
}
