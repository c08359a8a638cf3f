package perfmodel;

/** Builds one performance event (message). */
public final class EventMessageBuilder {
    public EventMessage message = new EventMessage();

    public EventMessageBuilder clear() {
        message = new EventMessage();
        return this;
    }
}
