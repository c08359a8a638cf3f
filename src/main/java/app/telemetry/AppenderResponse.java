/*
 * Holds an appender's type, name and optional configuration map, renders them as JSON, and bases
 * equality and hashing on all three fields.
 */
package app.telemetry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppenderResponse implements JsonSerializable {
  @NotNull public final String type;
  @NotNull public final String name;
  @Nullable public final Map config;

  /**
   * Takes a LinkedHashMap, so the stored config iterates in insertion order.
   */
  public AppenderResponse(@NotNull String type, @NotNull String name, @Nullable LinkedHashMap config) {
    this.type = type;
    this.name = name;
    this.config = config;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof AppenderResponse)) return false;

    AppenderResponse response = (AppenderResponse) other;
    return Intrinsics.areEqual(this.type, response.type)
        && Intrinsics.areEqual(this.name, response.name)
        && Intrinsics.areEqual(this.config, response.config);
  }

  @Override
  public int hashCode() {
    // Combines the fields on base 31, with a null config counting as 0: for type hash 1, name hash
    // 2 and a null config, the result is 31*(31*1+2)+0 = 1023.
    return 31 * (31 * this.type.hashCode() + this.name.hashCode())
        + (this.config == null
            ? 0
            : this.config.hashCode());
  }

  @NotNull
  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("type", this.type);
    json.put("name", this.name);
    // A null config leaves the "config" key out entirely.
    if (this.config != null) {
      JSONObject configJson = new JSONObject();
      // Copies entries one by one into a nested object; every key must be a String, since each is
      // cast and a non-String key throws ClassCastException.
      for (Map.Entry entry : (Set<Map.Entry>) this.config.entrySet()) {
        configJson.put((String) entry.getKey(), entry.getValue());
      }
      json.put("config", configJson);
    }
    return json;
  }

  @NotNull
  @Override
  public String toString() {
    return "AppenderResponse(" +
        "type=" + type +
        ", name=" + name +
        ", config=" + config +
        ")";
  }
}
