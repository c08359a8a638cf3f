package app.tasks2;

/**
 * A part of the upload side of the measurement code; initialize() counts it as ready.
 */
public class MeasurementComponent {
    public final AppMeasurementContext context;

    public MeasurementComponent(AppMeasurementContext context) {
        this.context = context;
        context.expectedComponentCount++;
    }

    public void initialize() {
        context.initializedComponentCount++;
    }
}
