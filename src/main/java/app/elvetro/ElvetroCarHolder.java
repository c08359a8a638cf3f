/*
 * Holds in final fields a customer car, its index and the elvetro fragment it belongs to; it has
 * no behavior of its own.
 */
package app.elvetro;

import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

public final class ElvetroCarHolder {

    public final CustomerCar car;
    public final int index;

    public final ElvetroFragment fragment;

    public ElvetroCarHolder(ElvetroFragment fragment, CustomerCar car, int index) {
        this.fragment = fragment;
        this.car = car;
        this.index = index;
    }

}
