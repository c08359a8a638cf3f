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

    public TaggedValue(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        PaymentActivity.updateScheduledDate((PaymentActivity) value);
    }
}
