package app.tasks2;

/**
 * Upload-side part of the measurement code (set up by DispatchRunnable kind 5).
 */
public class EventProcessor extends MeasurementComponent {
    public EventProcessor(AppMeasurementContext context) {
        super(context);
    }
}
