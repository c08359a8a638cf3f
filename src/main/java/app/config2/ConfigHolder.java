/*
 * Holds one ConfigValues instance, built with 0, as the default configuration.
 */
package app.config2;

import config.ConfigValues;

public final class ConfigHolder {

    public final ConfigValues defaultConfig;

    public ConfigHolder() {
        defaultConfig = new ConfigValues(0);
    }
}
