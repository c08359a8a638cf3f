package com.ixravel.solosdk.api.models.objects

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** An order in the customer's history, with its current status and the statuses it went through. */
class OrderHistory : Serializable {
    @JvmField var id: String = ""
    @JvmField var code: String = ""
    @JvmField var displayId: String = ""
    @JvmField var description: String = ""
    @JvmField var sequence: Int? = 0
    @JvmField var createdAt: String = ""
    @JvmField var total: Double = 0.0
    @JvmField var discountDisplay: String = ""
    @JvmField var tableLabel: String = ""
    @JvmField var isReorderable: Boolean = false
    @JvmField var statuses: ArrayList<OrderStatus> = ArrayList()

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): OrderHistory {
            val order = OrderHistory()
            order.id = JSONObjectExt.toString(obj, "id")
            val attrs = obj.optJSONObject("attributes") ?: obj
            order.code = JSONObjectExt.toString(attrs, "code")
            order.displayId = JSONObjectExt.toString(attrs, "display-id")
            order.description = JSONObjectExt.toString(attrs, "status-description")
            order.sequence = JSONObjectExt.toInt(attrs, "status-sequence")
            order.createdAt = JSONObjectExt.toString(attrs, "created-at")
            order.total = JSONObjectExt.toDouble(attrs, "total")
            order.discountDisplay = JSONObjectExt.toString(attrs, "discount-display")
            order.tableLabel = JSONObjectExt.toString(attrs, "table-label")
            order.isReorderable = JSONObjectExt.toBoolean(attrs, "reorderable")
            attrs.optJSONArray("statuses")?.let {
                for (i in 0 until it.length()) order.statuses.add(OrderStatus.parse(it.getJSONObject(i)))
            }
            return order
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getCode(): String = code
    fun setCode(value: String) { code = value }
    fun getDisplayId(): String = displayId
    fun setDisplayId(value: String) { displayId = value }
    fun getDescription(): String = description
    fun setDescription(value: String) { description = value }
    fun getSequence(): Int? = sequence
    fun setSequence(value: Int?) { sequence = value }
    fun getCreatedAt(): String = createdAt
    fun setCreatedAt(value: String) { createdAt = value }
    fun getTotal(): Double = total
    fun setTotal(value: Double) { total = value }
    fun getDiscountDisplay(): String = discountDisplay
    fun setDiscountDisplay(value: String) { discountDisplay = value }
    fun getTableLabel(): String = tableLabel
    fun setTableLabel(value: String) { tableLabel = value }
    fun isReorderable(): Boolean = isReorderable
    fun setReorderable(value: Boolean) { isReorderable = value }
    fun getStatuses(): ArrayList<OrderStatus> = statuses
    fun setStatuses(value: ArrayList<OrderStatus>) { statuses = value }
}
