package app.tasks2;

/**
 * Upload-side part of the measurement code (set up by DispatchRunnable kind 5).
 */
public class UploadSettings extends MeasurementComponent {
    public UploadSettings(AppMeasurementContext context) {
        super(context);
    }
}
