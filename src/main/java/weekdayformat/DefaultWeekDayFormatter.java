package weekdayformat;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

import java.util.Locale;

import app.calendar.DayNameFormatter;

/** The calendar's default week day label: the short name in the default locale. */
public final class DefaultWeekDayFormatter implements DayNameFormatter {
    @Override
    public CharSequence getDayName(DayOfWeek day) {
        return day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
