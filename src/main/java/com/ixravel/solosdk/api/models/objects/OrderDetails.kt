package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** One order as the order endpoint gives it: where it goes, its driver, totals and status. */
class OrderDetails : Serializable {
    @JvmField var id: String = ""
    @JvmField var code: String = ""
    @JvmField var displayId: String = ""
    @JvmField var locationId: Int = 0
    @JvmField var deliveryOption: String = ""
    @JvmField var customerLat: Double = 0.0
    @JvmField var customerLng: Double = 0.0
    @JvmField var driverId: String? = ""
    @JvmField var driverName: String? = ""
    @JvmField var driverMobile: String? = ""
    @JvmField var total: Double = 0.0
    @JvmField var deliveryCharge: Double = 0.0
    @JvmField var loyaltyPointsEarned: Int = 0
    @JvmField var loyaltyPointsEarnable: Int = 0
    @JvmField var isCanCancel: Boolean = false
    @JvmField var isReorderable: Boolean = false
    @JvmField var orderStatus: OrderStatus = OrderStatus()
    @JvmField var elvetroStatus: OrderStatus? = null
    @JvmField var subtotal: Double = 0.0
    @JvmField var discountDisplay: Double = 0.0
    @JvmField var paymentMethod: String = ""
    @JvmField var tableLabel: String = ""
    @JvmField var createdAt: String = ""
    @JvmField var promisedTime: String = ""
    @JvmField var charges: ArrayList<ServiceCharge> = ArrayList()
    @JvmField var taxes: ArrayList<ServiceCharge> = ArrayList()
    @JvmField var payments: Payments = Payments()

    companion object {
        private fun charges(array: org.json.JSONArray?): ArrayList<ServiceCharge> {
            val list = ArrayList<ServiceCharge>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    val charge = array.getJSONObject(i)
                    list.add(ServiceCharge(JSONObjectExt.toString(charge, "name"), JSONObjectExt.toDouble(charge, "amount")))
                }
            }
            return list
        }

        @JvmStatic
        fun parse(obj: JSONObject): OrderDetails {
            val details = OrderDetails()
            details.id = JSONObjectExt.toString(obj, "id")
            obj.optJSONObject("attributes")?.let {
                details.code = JSONObjectExt.toString(it, "code")
                details.displayId = JSONObjectExt.toString(it, "display-id")
                details.locationId = JSONObjectExt.toInt(it, "location-id")
                details.deliveryOption = JSONObjectExt.toString(it, "delivery-option")
                details.customerLat = JSONObjectExt.toDouble(it, "customer-lat")
                details.customerLng = JSONObjectExt.toDouble(it, "customer-long")
                details.driverId = JSONObjectExt.toString(it, "driver-id")
                details.driverName = JSONObjectExt.toString(it, "driver-name")
                details.driverMobile = JSONObjectExt.toString(it, "driver-mobile")
                details.total = JSONObjectExt.toDouble(it, "total")
                details.deliveryCharge = JSONObjectExt.toDouble(it, "delivery-charge")
                details.loyaltyPointsEarned = JSONObjectExt.toInt(it, "loyalty-points-earned")
                details.loyaltyPointsEarnable = JSONObjectExt.toInt(it, "loyalty-points-earnable")
                details.isCanCancel = JSONObjectExt.toBoolean(it, "can-cancel")
                details.isReorderable = JSONObjectExt.toBoolean(it, "reorderable")
                it.optJSONObject("status")?.let { status -> details.orderStatus = OrderStatus.parse(status) }
                it.optJSONObject("elvetro-status")?.let { status -> details.elvetroStatus = OrderStatus.parse(status) }
                details.subtotal = JSONObjectExt.toDouble(it, "subtotal")
                details.discountDisplay = JSONObjectExt.toDouble(it, "discount-display")
                details.paymentMethod = JSONObjectExt.toString(it, "payment-method")
                details.tableLabel = JSONObjectExt.toString(it, "table-label")
                details.createdAt = JSONObjectExt.toString(it, "created-at")
                details.promisedTime = JSONObjectExt.toString(it, "promised-time")
                details.charges = charges(it.optJSONArray("charges"))
                details.taxes = charges(it.optJSONArray("taxes"))
            }
            return details
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getCode(): String = code
    fun setCode(value: String) { code = value }
    fun getDisplayId(): String = displayId
    fun setDisplayId(value: String) { displayId = value }
    fun getLocationId(): Int = locationId
    fun setLocationId(value: Int) { locationId = value }
    fun getDeliveryOption(): String = deliveryOption
    fun setDeliveryOption(value: String) { deliveryOption = value }
    fun getCustomerLat(): Double = customerLat
    fun setCustomerLat(value: Double) { customerLat = value }
    fun getCustomerLng(): Double = customerLng
    fun setCustomerLng(value: Double) { customerLng = value }
    fun getDriverId(): String? = driverId
    fun setDriverId(value: String?) { driverId = value }
    fun getDriverName(): String? = driverName
    fun setDriverName(value: String?) { driverName = value }
    fun getDriverMobile(): String? = driverMobile
    fun setDriverMobile(value: String?) { driverMobile = value }
    fun getTotal(): Double = total
    fun setTotal(value: Double) { total = value }
    fun getDeliveryCharge(): Double = deliveryCharge
    fun setDeliveryCharge(value: Double) { deliveryCharge = value }
    fun getLoyaltyPointsEarned(): Int = loyaltyPointsEarned
    fun setLoyaltyPointsEarned(value: Int) { loyaltyPointsEarned = value }
    fun getLoyaltyPointsEarnable(): Int = loyaltyPointsEarnable
    fun setLoyaltyPointsEarnable(value: Int) { loyaltyPointsEarnable = value }
    fun isCanCancel(): Boolean = isCanCancel
    fun setCanCancel(value: Boolean) { isCanCancel = value }
    fun isReorderable(): Boolean = isReorderable
    fun setReorderable(value: Boolean) { isReorderable = value }
    fun getOrderStatus(): OrderStatus = orderStatus
    fun setOrderStatus(value: OrderStatus) { orderStatus = value }
    fun getPayments(): Payments = payments
    fun setPayments(value: Payments) { payments = value }
    fun getElvetroStatus(): OrderStatus? = elvetroStatus
    fun getSubtotal(): Double = subtotal
    fun getDiscountDisplay(): Double = discountDisplay
    fun getPaymentMethod(): String = paymentMethod
    fun getTableLabel(): String = tableLabel
    fun getCreatedAt(): String = createdAt
    fun getPromisedTime(): String = promisedTime
    fun getCharges(): ArrayList<ServiceCharge> = charges
    fun getTaxes(): ArrayList<ServiceCharge> = taxes
}
