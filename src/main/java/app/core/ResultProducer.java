package app.core;

/**
 * Produces the result a completion is set with (DispatchRunnable kind 15).
 */
public interface ResultProducer {
    Object produce() throws Exception;
}
