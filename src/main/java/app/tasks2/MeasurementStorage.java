package app.tasks2;

/**
 * Event storage of the measurement code (set up by DispatchRunnable kind 5).
 */
public class MeasurementStorage extends MeasurementComponent {
    public boolean open;

    public MeasurementStorage(AppMeasurementContext context) {
        super(context);
    }

    public void open() {
        open = true;
    }
}
