package app.message;

/** A message that can be shown. */
public interface DisplayMessage {
}
