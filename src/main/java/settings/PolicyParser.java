package settings;

import org.json.JSONObject;

import app.support.SdkHelper;

/**
 * Turns a settings JSON document into the settings it describes.
 */
public interface PolicyParser {
    RetryPolicy buildPolicy(SdkHelper timeSource, JSONObject json);
}
