package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payout method the intent offers.
 */
@Serializable
data class PayoutMethodsItem(
    @SerialName("payout_method")
    val payoutMethod: String? = null,
    @SerialName("payout_method_name")
    val payoutMethodName: String? = null,
    @SerialName("confirmation_required")
    val confirmationRequired: Boolean? = null,
    @SerialName("checkout_icons")
    val checkoutIcons: List<String>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(payoutMethod)
        out.writeString(payoutMethodName)
        out.writeValue(confirmationRequired)
        out.writeStringList(checkoutIcons)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodsItem> = object : Parcelable.Creator<PayoutMethodsItem> {
            override fun createFromParcel(parcel: Parcel) = PayoutMethodsItem(
                parcel.readString(), parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<PayoutMethodsItem>(size)
        }
    }
}
