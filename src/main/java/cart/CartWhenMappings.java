/*
 * Maps each OrderType to a fixed case number, 1 for PICKUP through 4 for ELVETRO, indexed by
 * ordinal; any ordinal not listed stays 0. Each store is wrapped in a NoSuchFieldError catch so
 * the table still loads if the enum lacks one of these constants at run time.
 */
package cart;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class CartWhenMappings {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType;

    static {
        int[] mapping = new int[OrderType.values().length];
        try {
            mapping[OrderType.PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DINE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.ELVETRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = mapping;
    }
}
