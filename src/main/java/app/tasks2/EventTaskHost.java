package app.tasks2;

/** The measurement service's side: hands events to the measurement context. */
public final class EventTaskHost {
    public final AppMeasurementContext context;

    public EventTaskHost(AppMeasurementContext context) {
        this.context = context;
    }

    public void dispatchEvent(Event event, ServiceCallback app) {
        context.ensureReady();
        context.sendEventWithOrigin(event, event.origin);
    }
}
