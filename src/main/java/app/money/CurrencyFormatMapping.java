/*
 * Maps the ordinal of each CurrencyFormat constant to a fixed case number from 1 to 4, for
 * switches over that enum. Each entry sits in its own try block, so a constant missing from the
 * library at runtime leaves its slot at 0 instead of breaking class loading.
 */
package app.money;

import com.ixravel.solosdk.api.models.objects.CurrencyFormat;

public abstract class CurrencyFormatMapping {
    public static final int[] $SwitchMap$com$ixravel$solosdk$api$models$objects$CurrencyFormat;

    static {
        // The array is sized from the runtime enum, so any constant not listed here also reads as
        // 0.
        int[] ordinals = new int[CurrencyFormat.values().length];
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
