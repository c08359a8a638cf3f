package app.tasks2;

/**
 * Upload-side part of the measurement code (set up by DispatchRunnable kind 5).
 */
public class EventBundleBuilder extends MeasurementComponent {
    public MeasurementRuntime runtime;

    public EventBundleBuilder(AppMeasurementContext context) {
        super(context);
    }
}
