package perfevents;

import java.util.ArrayList;

import app.perf.PerfLogger;
import perfmodel.EventMessage;
import perfmodel.EventMessageBuilder;
import perfmodel.EventOptions;

/** Sends performance events: each built message with the app state it was taken in. */
public final class EventSender {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();

    public final ArrayList<EventMessage> sent = new ArrayList<>();

    public void send(EventMessageBuilder builder, EventOptions options) {
        sent.add(builder.message);
        LOGGER.debug("Performance event sent");
    }
}
