/*
 * Holds a GraphRequest together with a value; both fields are final.
 */
package app.facebook;

public final class ResultPair {
    public final Object value;
    public final GraphRequest request;

    public ResultPair(GraphRequest request, Object value) {
        this.request = request;
        this.value = value;
    }
}
