/*
 * Stand-in for com.github.florent37:singledateandtimepicker (not served by the registry here): a
 * date and time picker (a LinearLayout, as the library's is) with only the members the app calls. It keeps the chosen date, within the
 * min and max dates, and tells its listeners when setDate changes it.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();
    private Date minDate;
    private Date maxDate;
    private Locale locale = Locale.getDefault();
    private boolean amPm;

    /** Shows the chosen time. */
    private final TextView display;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        display = new TextView(context);
        addView(display);
    }

    private void setText(String text) {
        display.setText(text);
    }

    public CharSequence getText() {
        return display.getText();
    }

    public void setTextColor(int color) {
        display.setTextColor(color);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        return date;
    }

    /** Picks a date, kept within the min and max dates. */
    public void setDate(Date date) {
        Date d = date;
        if (minDate != null && d.before(minDate)) d = minDate;
        if (maxDate != null && d.after(maxDate)) d = maxDate;
        this.date = d;
        String displayed = new SimpleDateFormat(amPm ? "hh:mm a" : "HH:mm", locale).format(d);
        setText(displayed);
        for (OnDateChangedListener listener : listeners) listener.onDateChanged(displayed, d);
    }

    public void setDefaultDate(Date date) {
        this.date = date;
        setText(new SimpleDateFormat(amPm ? "hh:mm a" : "HH:mm", locale).format(date));
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
    }

    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
    }

    public void setDisplayDays(boolean display) {
    }

    public void setDisplayMonths(boolean display) {
    }

    public void setDisplayYears(boolean display) {
    }

    public void setSelectorColor(int color) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setTextSize(float size) {
        display.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTypeface(Typeface typeface) {
        display.setTypeface(typeface);
    }
}
