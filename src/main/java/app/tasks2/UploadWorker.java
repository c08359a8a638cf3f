package app.tasks2;

/**
 * Upload-side part of the measurement code (set up by DispatchRunnable kind 5).
 */
public class UploadWorker extends MeasurementComponent {
    public UploadWorker(AppMeasurementContext context) {
        super(context);
    }
}
