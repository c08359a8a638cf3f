package app.dispatch2;

/** The error a request failed with (DispatchTask type 0 hands it to Request.deliverError). */
public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
