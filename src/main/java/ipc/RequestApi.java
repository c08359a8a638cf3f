package ipc;

/**
 * A named request sent to a service.
 */
public class RequestApi {
    public final String name;

    public RequestApi(String name) {
        this.name = name;
    }
}
