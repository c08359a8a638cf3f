package db;

/** Listens to logged measurement events. */
public interface MeasurementEventListener {
}
