/*
 * Formats week days by looking up a caller-supplied array of exactly seven names, indexed by the
 * day.
 */
package app.calendar;

import org.threeten.bp.DayOfWeek;

public final class DayOfWeekNames implements DayNameFormatter {

    public final CharSequence[] names;

    public DayOfWeekNames(final CharSequence[] names) {
        if (names == null) {
            throw new IllegalArgumentException("Cannot be null");
        }

        if (names.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }

        this.names = names;
    }

    @Override
    public final CharSequence getDayName(final DayOfWeek day) {
        // ThreeTen DayOfWeek values run from 1 for Monday to 7 for Sunday, so MONDAY reads
        // names[0] and SUNDAY reads names[6].
        int index = day.getValue() - 1;
        return names[index];
    }
}
