package armconfig;

import org.json.JSONObject;

/** A fetched config: the personalization choices per key and the config values. */
public final class ArmConfig {
    public final JSONObject choices;
    public final JSONObject values;

    public ArmConfig(JSONObject choices, JSONObject values) {
        this.choices = choices;
        this.values = values;
    }
}
