package remotecall;

/**
 * A client of a remote service API.
 */
public interface ApiClient {
}
