package app.tasks2;

/**
 * Service connection of the measurement code; it belongs to one {@link AppInstanceIdManager}.
 */
public class MeasurementServiceConnection {
    public final AppInstanceIdManager manager;

    public MeasurementServiceConnection(AppInstanceIdManager manager) {
        this.manager = manager;
    }
}
