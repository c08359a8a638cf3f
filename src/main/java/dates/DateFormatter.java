package dates;

import java.time.OffsetDateTime;

/** Reads the backend's ISO-8601 times. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The time as epoch milliseconds, or 0 when it can't be read. */
    public static long format(String isoTime) {
        try {
            return OffsetDateTime.parse(isoTime).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
