/*
 * Carries three boolean feature flags; Gson fills them by their serialized names, or parse copies
 * them from a JSONObject into this same instance and returns it.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toBoolean
import org.json.JSONObject

data class CustomFieldMap(

    @SerializedName("can-purchase-coupons")
    var canPurchaseCoupons: Boolean = false,

    @SerializedName("can-redeem-coupons")
    var canRedeemCoupons: Boolean = false,

    @SerializedName("kudu-smiles-active")
    var kuduPromotionSettingsEnabled: Boolean = false

    )
{
    fun parse(obj: JSONObject?): CustomFieldMap {
        // On null input nothing is changed, so the flags keep their defaults or earlier values.
        obj?.apply {
            canPurchaseCoupons = toBoolean("can-purchase-coupons")
            canRedeemCoupons = toBoolean("can-redeem-coupons")
            kuduPromotionSettingsEnabled = toBoolean("kudu-smiles-active")
        }
        return this
    }
}
