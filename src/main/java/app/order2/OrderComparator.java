/*
 * Sorts records in one of two modes fixed at construction. Mode 0 compares OrderHistory entries by
 * creation time, and every other mode compares OrderStatus entries by ascending sequence. Mode 0
 * reads its sort direction from the callback's presenter, so that callback must be an
 * OrderCallback.
 */
package app.order2;

import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.prefs.ResponseCallback;

public final class OrderComparator implements Comparator {
    public final int _id;

    public final ResponseCallback callback;

    public OrderComparator(ResponseCallback callback, int i) {
        this._id = i;
        this.callback = callback;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch (_id) {
            case 0: {
                int dateComparison = 0;

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    // Timestamps are read as UTC, so both dates parse in the same zone whatever
                    // the device's time zone.
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                    Date firstDate = sdf.parse(((OrderHistory) p1).getCreatedAt());
                    Date secondDate = sdf.parse(((OrderHistory) p2).getCreatedAt());

                    if (((OrderCallback) callback).presenter.enabled) {
                        dateComparison = secondDate.compareTo(firstDate);
                    } else {
                        dateComparison = firstDate.compareTo(secondDate);
                    }
                } catch (ParseException e) {
                    // If either timestamp fails to parse, the pair compares as equal (0).
                    e.printStackTrace();
                }

                return dateComparison;
            }
        }

        // Sequences 5 and 3 give 2, so the status with sequence 3 sorts first.
        return ((OrderStatus) p1).getSequence() - ((OrderStatus) p2).getSequence();
    }
}
