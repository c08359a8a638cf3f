/*
 * Immutable grouping of an activity, the chosen Address and the OrderTypeFragment, so the three
 * can be handed on together.
 */
package app.order;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Address;

public final class AddressSelection {

    public final BaseActivity activity;
    public final Address address;
    public final OrderTypeFragment fragment;

    public AddressSelection(BaseActivity baseActivity, Address address, OrderTypeFragment orderTypeFragment) {
        this.activity = baseActivity;
        this.address = address;
        this.fragment = orderTypeFragment;
    }
}
