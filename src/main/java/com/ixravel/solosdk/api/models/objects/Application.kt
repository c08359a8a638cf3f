/*
 * Models an application resource with an id, a type and attributes. Gson fills it, or parse fills
 * it from a JSONObject.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject

/**
 * * **Object**:*Application*
 */
data class Application(

    @Expose
    @SerializedName(value = "id")
    var id: String = "",
    @Expose
    @SerializedName(value = "type")
    var type: String = "",
    @Expose
    @SerializedName(value = "attributes")
    var attributes: ApplicationAttributes = ApplicationAttributes()

) {
  /**
   * Overwrites fields in place and returns this. A null obj changes nothing.
   */
  fun parse(obj: JSONObject?): Application {
    obj?.let {
      id = JSONObjectExt.toString(it, "id")
      type = JSONObjectExt.toString(it, "type")

      // If the attributes entry is missing or is not an object, the current attributes are kept.
      val attributes = obj.optJSONObject("attributes")
      attributes?.let {
        this.attributes = ApplicationAttributes().parse(it)
      }
    }
    return this
  }
}
