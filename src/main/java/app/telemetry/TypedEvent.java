/*
 * Abstract layer between Event and the concrete events that passes the type tag up unchanged.
 */
package app.telemetry;

public abstract class TypedEvent extends Event {
  public TypedEvent(String type) {
    super(type);
  }
}
