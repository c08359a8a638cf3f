package dayformat;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.calendar.DayFormatter;

/** The calendar's default day label: the day of the month ("d"). */
public final class DefaultDayFormatter implements DayFormatter {
    public final int kind;
    public final int flags;

    public DefaultDayFormatter(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public String format(CalendarDay day) {
        return new SimpleDateFormat("d", Locale.getDefault()).format(day.getDate());
    }
}
