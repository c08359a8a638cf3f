/*
 * Holds an expiry value and a requester, and reports itself valid only when both are set.
 */
package app.tracking2;

import app.json.JsonString;
import app.json.JsonValue;

public final class TimedQuota {
    public final long validUntil;
    public final JsonValue requester;

    public TimedQuota(long validUntil, int code, long time, JsonValue requester) {
        this.validUntil = validUntil;
        this.requester = requester;
    }

    public final boolean isValid() {
        boolean valid;
        // Validity needs validUntil above zero and a non-empty requester, which must be a
        // JsonString or the cast throws; for example, validUntil 0 is invalid with any requester.
        if (this.validUntil > 0L && ((JsonString) this.requester).size() > 0) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }
}
