package perfmodel;

/** One performance event: a session, device or application part. */
public final class EventMessage {
    public SessionInfo session;
    public DeviceInfo device;
    public ApplicationDetails application;

    public static EventMessageBuilder newBuilder() {
        return new EventMessageBuilder();
    }

    public static void setSession(EventMessage message, SessionInfo session) {
        message.session = session;
    }

    public static void setDevice(EventMessage message, DeviceInfo device) {
        message.device = device;
    }

    public static void setApplication(EventMessage message, ApplicationDetails application) {
        message.application = application;
    }
}
