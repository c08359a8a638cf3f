/*
 * Maps each OrderType constant's ordinal to a case number from 1 to 4, so code can switch on an
 * order type through this array.
 */
package app.payment;

import com.ixravel.solosdk.api.models.objects.OrderType;

/**
 * Switch lookup table for {@link OrderType}.
 */
public abstract class OrderTypeMapping {
  /**
   * Sized to the enum's run-time constant count; entries left unset stay 0, which matches no case.
   */
  public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType = new int[OrderType.values().length];

  static {
    // Each entry is guarded on its own, so a constant missing at run time leaves only its own slot
    // at 0 instead of failing class setup.
    try {
      $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.PICKUP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DINE_IN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.DELIVERY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType[OrderType.ELVETRO.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
