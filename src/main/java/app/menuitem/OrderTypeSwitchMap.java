/*
 * Maps each OrderType ordinal to a small case number (PICKUP 1, DINE_IN 2, DELIVERY 3, NONE 4) so
 * switch statements can branch on order types; unset slots read 0. Each assignment ignores
 * NoSuchFieldError, so a constant missing at runtime leaves its slot at 0 instead of failing class
 * setup.
 */
package app.menuitem;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class OrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = new int[OrderType.values().length];

    static {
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
            $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
