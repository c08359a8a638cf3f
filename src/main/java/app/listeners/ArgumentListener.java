package app.listeners;

/**
 * Receives the entries of a structure being read.
 */
public interface ArgumentListener {
}
