package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/** A store (branch) of the concept, with its hours, services and facilities. */
class Store : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("attributes") var attributes: StoreAttributes = StoreAttributes()

    @JvmField var facilities: ArrayList<Facility> = ArrayList()
    @JvmField var facilitiesIds: List<String> = ArrayList()

    companion object {
        /** A store from its JSON:API object; facilities come as ids in relationships. */
        @JvmStatic
        fun parseStore(obj: JSONObject): Store {
            val store = Store()
            store.id = JSONObjectExt.toString(obj, "id")
            store.type = JSONObjectExt.toString(obj, "type")
            store.attributes = StoreAttributes().parse(obj.optJSONObject("attributes"))
            val ids = ArrayList<String>()
            obj.optJSONObject("relationships")?.optJSONObject("facilities")?.optJSONArray("data")?.let {
                for (i in 0 until it.length()) ids.add(JSONObjectExt.toString(it.getJSONObject(i), "id"))
            }
            store.facilitiesIds = ids
            return store
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getType(): String = type
    fun setType(value: String) { type = value }
    fun getAttributes(): StoreAttributes = attributes
    fun setAttributes(value: StoreAttributes) { attributes = value }
    fun getFacilities(): ArrayList<Facility> = facilities
    fun setFacilities(value: ArrayList<Facility>) { facilities = value }
    fun getFacilitiesIds(): List<String> = facilitiesIds
    fun setFacilitiesIds(value: List<String>) { facilitiesIds = value }
}
