/*
 * Holds an Android Context and a Lazy settings value that SettingsFactory builds with this holder,
 * so the settings object is made only when first read.
 */
package app.cart;

import android.content.Context;

import app.dialog.SettingsFactory;
import formatting.PriceFormatter;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final Context context;
    public final Lazy settings$delegate;

    public ContextHolder(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.settings$delegate = PriceFormatter.lazy(new SettingsFactory(this, 1));
    }
}
