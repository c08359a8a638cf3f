package util.base64;

/**
 * An exception used to indicate that the service is unavailable.
 * <p/>
 * A status code of 0 indicates that the status code couldn't be parsed.
 */
public final class ServiceUnavailableException extends Exception {

    /**
     * Parsed status code. A value of 0 indicates that the status code
     * couldn't be parsed.
     */
    public final int statusCode;

    /**
     * Takes the status as text. Null, non-numeric or padded input gives 0.
     */
    public ServiceUnavailableException(final String statusCode) {
        super("Service Unavailable");

        int result;
        try {
            result = Integer.parseInt(statusCode);
        } catch (NumberFormatException ex) {
            // Values beyond int range also end here, e.g. "99999999999" gives 0.
            result = 0;
        }

        this.statusCode = result;
    }
}
