/*
 * Holds a wait value and an enabled flag and turns them into JSON parameters whose key names
 * depend on which constructor built the object.
 */
package app.config;

import app.json.JsonString;

public final class InstallDeeplinkConfig {
    // Selects which set of parameter keys toParams() writes.
    public final int variant;
    public final double waitSeconds;
    public final boolean enabled;

    /**
     * Parameter order picks the variant: (double, boolean) gives variant 1, so toParams writes the
     * install_deeplink_* keys.
     */
    public InstallDeeplinkConfig(double waitSeconds, boolean enabled) {
        this.variant = 1;
        this.waitSeconds = waitSeconds;
        this.enabled = enabled;
    }

    /**
     * (boolean, double) gives variant 0; e.g. new InstallDeeplinkConfig(true, 2.5) yields
     * {"enabled": true, "wait": 2.5}.
     */
    public InstallDeeplinkConfig(boolean enabled, double waitSeconds) {
        this.variant = 0;

        this.enabled = enabled;
        this.waitSeconds = waitSeconds;
    }

    public final JsonString toParams() {

        int variant = this.variant;
        boolean bool = this.enabled;
        double d = this.waitSeconds;
        switch (variant) {
            case 0:
                JsonString config1 = JsonString.create();
                config1.setBoolean("enabled", bool);
                config1.setDouble(d, "wait");
                return config1;
            default:
                JsonString config2 = JsonString.create();
                config2.setDouble(d, "install_deeplink_wait");
                config2.setBoolean("install_deeplink_clicks_kill", bool);
                return config2;
        }

    }
}
