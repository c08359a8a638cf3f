/*
 * Holds payment details (country, merchant, currency, amount) that kotlinx.serialization maps from
 * snake_case JSON keys, and lets Android pass the object between components through a Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order: three strings, then an
 * int flag and the optional double.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class NativePaymentData(
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("merchant_id")
    val merchantId: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("amount")
    val amount: Double? = null
) : Parcelable {

    /**
     * Any field reordered here must be reordered in createFromParcel too, or every later read
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(merchantId)
        parcel.writeString(currencyCode)
        // Presence flag for the nullable amount, followed by the value itself
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NativePaymentData> {
            // A flag of 0 gives a null amount and any other flag reads the double, so writing 1
            // and then 12.5 restores 12.5.
            override fun createFromParcel(parcel: Parcel): NativePaymentData {
                return NativePaymentData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<NativePaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
