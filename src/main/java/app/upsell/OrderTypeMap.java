/*
 * Builds a lookup table from each OrderType ordinal to a fixed case number from 1 to 4, so code
 * can switch on order types by number. Any ordinal without an entry stays 0.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class OrderTypeMap {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = new int[OrderType.values().length];

    static {
        // Each assignment is guarded on its own, so if a constant is absent from the loaded
        // OrderType enum, only that slot stays 0 and class setup still completes.
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DINE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.ELVETRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
