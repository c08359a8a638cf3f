package app.dispatch2;

/**
 * A network request whose response DispatchTask type 0 delivers on the main thread (the shape of
 * Volley's Request, whose finish and deliverResponse are not public).
 */
public interface Request {
    boolean isCanceled();

    void finish(String tag);

    void deliverResponse(Object response);

    void deliverError(RequestError error);

    void addMarker(String tag);
}
