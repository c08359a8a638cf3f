/*
 * Holds the single required "campaign" string passed as a Navigation argument and compares it by
 * value. fromBundle reads it from a Bundle and rejects a missing key or a null value, so instances
 * it builds always have a non-null campaign, which hashCode relies on.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.format.ObjectPrinter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PromotionArgs implements NavArgs {
    public final String campaign;

    public PromotionArgs(String str) {
        this.campaign = str;
    }

    @NotNull
    public static final PromotionArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so values stored in the bundle can be
        // unparcelled with this app's classes.
        bundle.setClassLoader(PromotionArgs.class.getClassLoader());
        // A key that is present but holds null passes this check and is caught by the null check
        // below.
        if (!bundle.containsKey("campaign")) {
            throw new IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue");
        }
        String campaign = bundle.getString("campaign");
        if (campaign == null) {
            throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
        }
        return new PromotionArgs(campaign);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionArgs) || !Intrinsics.areEqual(this.campaign, ((PromotionArgs) obj).campaign)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences campaign without a null check, so it depends on the non-null guarantee that
        // fromBundle gives.
        return this.campaign.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectPrinter.finish(new StringBuilder("PromotionFragmentArgs(campaign="), this.campaign, ")");
    }
}
