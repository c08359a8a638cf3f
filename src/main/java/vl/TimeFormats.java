package vl;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time format of the remote log's events: ISO 8601 in UTC, with milliseconds.
 */
public final class TimeFormats {
    public static final String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final SimpleDateFormat sDateFormat;

    static {
        sDateFormat = new SimpleDateFormat(pattern, Locale.US);
        sDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private TimeFormats() {
    }
}
