/*
 * Declares calendar-day title formatting; DEFAULT is a DefaultTitleFormatter constructed with 13.
 */
package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import titleformat.DefaultTitleFormatter;

public interface TitleFormatter {
    DefaultTitleFormatter DEFAULT = new DefaultTitleFormatter(13);

    CharSequence formatTitle(CalendarDay day);
}
