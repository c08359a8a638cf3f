/*
 * Contract for objects that render themselves as a JSONObject.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
  @NotNull
  JSONObject toJson() throws JSONException;
}
