/*
 * Immutable holder for a named list of app identifiers and an on/off flag; DEFAULT_APPS offers a
 * fixed three-entry list.
 */
package app.config;

public final class AppListConfig {

    public static final String[] DEFAULT_APPS = {"facebook", "instagram", "facebooklite"};

    public final boolean enabled;
    public final String[] apps;
    public final String name;

    public AppListConfig(String name, String[] apps, boolean enabled) {

        this.enabled = enabled;
        // The caller's array is kept by reference, so later changes to it show through apps.
        this.apps = apps;
        this.name = name;
    }
}
