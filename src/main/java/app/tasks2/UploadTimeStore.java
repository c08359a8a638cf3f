package app.tasks2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps when uploads started (set up by DispatchRunnable kind 5).
 */
public class UploadTimeStore extends MeasurementComponent {
    public final AtomicLong startTime = new AtomicLong();

    public UploadTimeStore(AppMeasurementContext context) {
        super(context);
    }
}
