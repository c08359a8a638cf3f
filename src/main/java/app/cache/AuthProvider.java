/*
 * Enum of two authentication providers, each with a fixed integer code (INTERNAL 100, GOOGLE 200)
 * read through getValue. getEntries returns the entries list built once at class load.
 */
package app.cache;

import kotlin.enums.EnumEntries;

import util.Checks;

import org.jetbrains.annotations.NotNull;

public enum AuthProvider {

    INTERNAL(100),

    GOOGLE(200);

    private final int value;

    private static final EnumEntries $ENTRIES;

    private AuthProvider(int n) {
        this.value = n;
    }
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = Checks.enumEntries(values());
    }

    public final int getValue() {
        return this.value;
    }
}
