package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * The months of a calendar range by index: how many, the index of a day's month, and the month
 * at an index.
 */
public interface DateRangeIndex {
    int getCount();

    int indexOf(CalendarDay day);

    CalendarDay getItem(int position);
}
