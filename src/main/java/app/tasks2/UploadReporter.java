package app.tasks2;

/**
 * Upload-side part of the measurement code (set up by DispatchRunnable kind 5).
 */
public class UploadReporter extends MeasurementComponent {
    public UploadReporter(AppMeasurementContext context) {
        super(context);
    }
}
