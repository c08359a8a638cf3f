package cart;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.payment.views.PaymentActivity;

import java.util.Date;

/**
 * Holds a value together with a caseId. As the payment screen's date picker listener it copies the
 * picked date into the screen.
 */
public final class TaggedValue implements SingleDateAndTimePicker.OnDateChangedListener {
    public final Object value;
    public final int caseId;

    public TaggedValue(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        PaymentActivity.updateScheduledDate((PaymentActivity) value);
    }
}
