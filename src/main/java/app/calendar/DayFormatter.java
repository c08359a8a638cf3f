/*
 * Exposes a shared DefaultDayFormatter, built with arguments 9 and 0, as DEFAULT.
 */
package app.calendar;

import dayformat.DefaultDayFormatter;

public interface DayFormatter {
    DefaultDayFormatter DEFAULT = new DefaultDayFormatter(9, 0);
}
