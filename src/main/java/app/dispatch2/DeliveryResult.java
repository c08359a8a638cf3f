package app.dispatch2;

/** A parsed response, or the error in its place, handed to DispatchTask type 0. */
public final class DeliveryResult {
    public final Object result;
    public final RequestError error;
    /** True when a final response is still to come for the same request. */
    public boolean intermediate;

    public DeliveryResult(Object result, RequestError error) {
        this.result = result;
        this.error = error;
    }
}
