/*
 * Maps each CurrencyFormat constant's ordinal to a fixed case number from 1 to 4, so a switch can
 * branch on the format through an array lookup.
 */
package app.cart;

import com.ixravel.solosdk.api.models.objects.CurrencyFormat;

public abstract class CurrencyFormatMapping {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$CurrencyFormat;

    static {
        int[] ordinals = new int[CurrencyFormat.values().length];
        // Each entry is guarded separately: if a constant is missing from the runtime enum, its
        // NoSuchFieldError is ignored and its slot stays 0.
        try {
            ordinals[CurrencyFormat.currencySymbolAmount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrencyFormat.currencyCodeAmount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrencyFormat.amountCurrencySymbol.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CurrencyFormat.amountCurrencyCode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixravel$solosdk$api$models$objects$CurrencyFormat = ordinals;
    }
}
