package com.ixravel.solosdk.api.models.objects

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** The totals the backend computes for a cart or order. */
class OrderData : Serializable {
    @JvmField var id: String = ""
    @JvmField var subtotal: Double = 0.0
    @JvmField var discount: Double = 0.0
    @JvmField var discountDisplay: Double = 0.0
    @JvmField var deliverCharge: Double = 0.0
    @JvmField var vatAmount: Double = 0.0
    @JvmField var total: Double = 0.0
    @JvmField var round: Double = 0.0
    @JvmField var promotionName: String? = null
    @JvmField var orderStatus: OrderStatus = OrderStatus()
    @JvmField var charges: ArrayList<ServiceCharge> = ArrayList()

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): OrderData {
            val data = OrderData()
            data.id = JSONObjectExt.toString(obj, "id")
            val attrs = obj.optJSONObject("attributes") ?: obj
            data.subtotal = JSONObjectExt.toDouble(attrs, "subtotal")
            data.discount = JSONObjectExt.toDouble(attrs, "discount")
            data.discountDisplay = JSONObjectExt.toDouble(attrs, "discount-display", data.discount)
            data.deliverCharge = JSONObjectExt.toDouble(attrs, "delivery-charge")
            data.vatAmount = JSONObjectExt.toDouble(attrs, "vat-amount")
            data.total = JSONObjectExt.toDouble(attrs, "total")
            data.round = JSONObjectExt.toDouble(attrs, "round")
            if (attrs.has("promotion-name") && !attrs.isNull("promotion-name")) {
                data.promotionName = JSONObjectExt.toString(attrs, "promotion-name")
            }
            attrs.optJSONObject("status")?.let { data.orderStatus = OrderStatus.parse(it) }
            attrs.optJSONArray("charges")?.let {
                for (i in 0 until it.length()) {
                    val charge = it.getJSONObject(i)
                    data.charges.add(ServiceCharge(JSONObjectExt.toString(charge, "name"), JSONObjectExt.toDouble(charge, "amount")))
                }
            }
            return data
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getSubtotal(): Double = subtotal
    fun setSubtotal(value: Double) { subtotal = value }
    fun getDiscount(): Double = discount
    fun setDiscount(value: Double) { discount = value }
    fun getDiscountDisplay(): Double = discountDisplay
    fun setDiscountDisplay(value: Double) { discountDisplay = value }
    fun getDeliverCharge(): Double = deliverCharge
    fun setDeliverCharge(value: Double) { deliverCharge = value }
    fun getVatAmount(): Double = vatAmount
    fun setVatAmount(value: Double) { vatAmount = value }
    fun getTotal(): Double = total
    fun setTotal(value: Double) { total = value }
    fun getRound(): Double = round
    fun setRound(value: Double) { round = value }
    fun getPromotionName(): String? = promotionName
    fun setPromotionName(value: String?) { promotionName = value }
    fun getOrderStatus(): OrderStatus = orderStatus
    fun setOrderStatus(value: OrderStatus) { orderStatus = value }
    fun getCharges(): ArrayList<ServiceCharge> = charges
    fun setCharges(value: ArrayList<ServiceCharge>) { charges = value }
}
