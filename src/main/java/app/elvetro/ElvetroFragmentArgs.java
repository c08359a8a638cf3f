/*
 * Reads the two elvetro navigation arguments from a Bundle, with defaults for any key that is
 * missing. Two instances are equal, and hash the same, when both the flag and the store position
 * match.
 */
package app.elvetro;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation arguments for the elvetro screen.
 */
public final class ElvetroFragmentArgs implements NavArgs {

    public final int elvetroStorePosition;
    public final boolean elvetro;

    public ElvetroFragmentArgs(boolean elvetro, int elvetroStorePosition) {
        this.elvetro = elvetro;
        this.elvetroStorePosition = elvetroStorePosition;
    }

    @NotNull
    public static ElvetroFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader on the bundle before any value is read from it.
        bundle.setClassLoader(ElvetroFragmentArgs.class.getClassLoader());
        boolean elvetro = true;
        // Defaults when a key is absent: elvetro is true and the store position is -1.
        int elvetroStorePosition = -1;
        if (bundle.containsKey("elvetro")) {
            elvetro = bundle.getBoolean("elvetro");
        }
        if (bundle.containsKey("elvetro_store_position")) {
            elvetroStorePosition = bundle.getInt("elvetro_store_position");
        }
        return new ElvetroFragmentArgs(elvetro, elvetroStorePosition);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ElvetroFragmentArgs)) return false;
        ElvetroFragmentArgs that = (ElvetroFragmentArgs) o;
        if (this.elvetro != that.elvetro) return false;
        return this.elvetroStorePosition == that.elvetroStorePosition;
    }

    @Override
    public int hashCode() {
        // The flag adds 31 or 0, and Integer.hashCode returns the position itself; for example,
        // (true, 2) hashes to 33.
        return (31 * (this.elvetro ? 1 : 0)) + Integer.hashCode(this.elvetroStorePosition);
    }

    @Override
    public String toString() {
        return "ElvetroFragmentArgs(elvetro=" + this.elvetro + ", elvetroStorePosition=" + this.elvetroStorePosition + ")";
    }
}
