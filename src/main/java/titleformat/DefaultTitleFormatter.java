package titleformat;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.calendar.TitleFormatter;

/** The calendar's default title: month and year ("LLLL yyyy"). */
public final class DefaultTitleFormatter implements TitleFormatter {
    public final int kind;

    public DefaultTitleFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence formatTitle(CalendarDay day) {
        return new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(day.getDate());
    }
}
