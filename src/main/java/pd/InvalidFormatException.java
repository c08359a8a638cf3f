package pd;

/** Thrown when a value does not have the expected format. */
public class InvalidFormatException extends RuntimeException {
    public InvalidFormatException(String message) {
        super(message);
    }
}
