package app.checkout2;

import com.ixravel.solosdk.api.models.objects.OrderType;

public abstract class OrderTypeMap {
    /**
     * Indexed by OrderType ordinal. Pickup, dine-in, delivery and elvetro hold 1 to 4, and any
     * other constant holds 0.
     */
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = new int[OrderType.values().length];

    static {
        // Each entry has its own guard, so a constant missing from the enum at runtime leaves its
        // slot at 0 and class loading still succeeds.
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
