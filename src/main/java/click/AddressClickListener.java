package click;

import android.view.View;

import com.ixravel.history.views.OrderFragment;
import com.ixravel.solosdk.api.models.objects.OrderDetails;

/**
 * Kind 7: the order screen's driver-number card dials the driver. (The merged click class's other
 * kinds live in listeners.AddressClickListener and app.common.AddressClickListener, kept apart so
 * none depends on the others' screens.)
 */
public final class AddressClickListener implements View.OnClickListener {
    private final OrderFragment fragment;
    private final OrderDetails orderDetails;
    private final int kind;

    public AddressClickListener(OrderFragment fragment, OrderDetails orderDetails, int kind) {
        this.fragment = fragment;
        this.orderDetails = orderDetails;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.dialNumber(orderDetails.getDriverMobile());
    }
}
