/*
 * Turns a JSON array of timeout values into a list of millisecond timeouts. getTimeoutsMillis
 * reads each array entry as a number and drops entries whose conversion yields null. If none
 * remain, it falls back to a fixed four-step list. It then rounds each seconds value to
 * milliseconds.
 */
package app.config;

import java.util.ArrayList;

import app.json.JsonBlock;
import app.json.JsonContainer;
import logging.ErrorLogger;

public final class TimeoutConfig {
    public final double initialDelay;
    public final double backoff;
    public final AddAddressListener policy;
    public final JsonContainer source;

    public TimeoutConfig(double initialDelay, double backoff, DefaultAddAddressListener policy, JsonContainer source) {
        this.initialDelay = initialDelay;
        this.backoff = backoff;
        this.policy = policy;
        this.source = source;
    }

    public final long[] getTimeoutsMillis() {
        ArrayList timeoutsList = new ArrayList<>();
        int i = 0;

        // source must actually be a JsonBlock, or the cast throws ClassCastException, and its
        // length is read again on each pass.
        for (int arrLen = 0; arrLen < ((JsonBlock) this.source).length(); arrLen++) {
            JsonBlock jsonArray = (JsonBlock) this.source;
            Double timeout;
            // Each element is read while holding the array's monitor, one element at a time.
            synchronized (jsonArray) {
                timeout = ErrorLogger.toDouble(jsonArray.get(arrLen), (Double) null);
            }
            if (timeout != null) {
                timeoutsList.add(timeout);
            }
        }

        // Falls back to default timeouts (in seconds) when none are configured.
        double[] timeoutsSec;
        if (timeoutsList.isEmpty()) {
            timeoutsSec = new double[]{7.0D, 30.0D, 300.0D, 1800.0D};
        } else {
            int size = timeoutsList.size();
            timeoutsSec = new double[size];
            for (int i1 = 0; i1 < size; i1++) {
                Double value = (Double) timeoutsList.get(i1);
                timeoutsSec[i1] = value != null ? value.doubleValue() : 0.0D;
            }
        }

        int length = timeoutsSec.length;
        long[] timeoutsMillis = new long[length];
        for (; i < length; i++) {
            double timeoutSec = timeoutsSec[i];
            // Math.round gives the nearest millisecond, so 1.5 becomes 1500 and the default 7.0
            // becomes 7000.
            timeoutsMillis[i] = Math.round(timeoutSec * 1000.0D);
        }

        return timeoutsMillis;
    }
}
