/*
 * Holds retry settings (an enabled flag, a retry count, a wait between retries and a timeout) and
 * exposes the timeout in milliseconds and all four settings as JSON parameters. The variant is
 * fixed at construction and switched on by both methods, though each branch yields the same
 * result.
 */
package app.config;

import app.json.JsonString;
import app.routing.DynamicLinks;

public final class RetryConfig {
    // Selects the branch taken by getTimeoutMillis() and toParams().
    public final int variant;
    public final boolean enabled;
    public final int retries;
    public final double retryWait;
    public final double timeout;

    public RetryConfig(boolean enabled, int retries, double retryWait, double timeout, int variant) {
        this.variant = variant;

        this.enabled = enabled;
        this.retries = retries;
        this.retryWait = retryWait;
        this.timeout = timeout;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final long getTimeoutMillis() {
        double d;

        int variant = this.variant;
        // Every variant takes the same path: the timeout value is passed to DynamicLinks.toMillis,
        // whose result is returned as is.
        switch (variant) {

            case 0:
                d = this.timeout;
                return DynamicLinks.toMillis(d);

            case 1:
                d = this.timeout;
                return DynamicLinks.toMillis(d);

            default:
                d = this.timeout;
                return DynamicLinks.toMillis(d);
        }

    }

    public final JsonString toParams() {

        int variant = this.variant;
        double d = this.timeout;
        double d2 = this.retryWait;
        int rInt = this.retries;
        boolean bool = this.enabled;
        // All three branches write the same keys in the same order (enabled, retries, retry_wait,
        // timeout); e.g. (true, 3, 5.0, 30.0) gives {"enabled": true, "retries": 3, "retry_wait":
        // 5.0, "timeout": 30.0}.
        switch (variant) {
            case 0:
                JsonString paramsA = JsonString.create();
                paramsA.setBoolean("enabled", bool);
                // These setters take the value first and the key second.
                paramsA.setInt(rInt, "retries");
                paramsA.setDouble(d2, "retry_wait");
                paramsA.setDouble(d, "timeout");
                return paramsA;
            case 1:
                JsonString paramsB = JsonString.create();
                paramsB.setBoolean("enabled", bool);
                paramsB.setInt(rInt, "retries");
                paramsB.setDouble(d2, "retry_wait");
                paramsB.setDouble(d, "timeout");
                return paramsB;
            default:
                JsonString paramsC = JsonString.create();
                paramsC.setBoolean("enabled", bool);
                paramsC.setInt(rInt, "retries");
                paramsC.setDouble(d2, "retry_wait");
                paramsC.setDouble(d, "timeout");

                return paramsC;
        }
    }
}
