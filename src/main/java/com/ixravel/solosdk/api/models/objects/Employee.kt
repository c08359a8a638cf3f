package com.ixravel.solosdk.api.models.objects

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** A store employee, such as the driver of an order. */
class Employee : Serializable {
    @JvmField var id: String = ""
    @JvmField var mobile: String = ""
    @JvmField var roles: List<String> = ArrayList()

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): Employee {
            val employee = Employee()
            employee.id = JSONObjectExt.toString(obj, "id")
            val attrs = obj.optJSONObject("attributes") ?: obj
            employee.mobile = JSONObjectExt.toString(attrs, "mobile")
            val roles = ArrayList<String>()
            attrs.optJSONArray("roles")?.let { for (i in 0 until it.length()) roles.add(it.optString(i)) }
            employee.roles = roles
            return employee
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getMobile(): String = mobile
    fun setMobile(value: String) { mobile = value }
    fun getRoles(): List<String> = roles
    fun setRoles(value: List<String>) { roles = value }
}
