package app.calendar;

import org.threeten.bp.DayOfWeek;

import weekdayformat.DefaultWeekDayFormatter;

/**
 * Used to format a name of a week day
 */
public interface DayNameFormatter {
    DefaultWeekDayFormatter DEFAULT = new DefaultWeekDayFormatter();

    /**
     * Returns the display text for one weekday; DayOfWeekNames is one implementation.
     */
    CharSequence getDayName(DayOfWeek day);
}
