package app.dispatch2;

/** The error a request failed with (DispatchTask type 0 hands it to Request.deliverError). */
public class AuthArguments extends Exception {
    public AuthArguments(String message) {
        super(message);
    }
}
