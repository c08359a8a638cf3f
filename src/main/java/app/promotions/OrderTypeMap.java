/*
 * Maps each OrderType ordinal to a case number so code can switch on an int: PICKUP 1, DINE_IN 2,
 * DELIVERY 3, ELVETRO 4. Any other constant maps to 0.
 */
package app.promotions;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class OrderTypeMap {

    // Switch indices for OrderType constants, keyed by ordinal.
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        int[] indices = new int[OrderType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            indices[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[OrderType.DINE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[OrderType.DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[OrderType.ELVETRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = indices;
    }
}
