/*
 * Holds an amount's text value, numeric form, currency and maximum payout, serializable with
 * kotlinx and passable through Android Parcels. writeToParcel and CREATOR must handle the same
 * fields in the same order.
 */
package com.peldalio.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The details of the amount.
 */
@Serializable
data class AmountData(

    /**
     * A string representing the amount.
     */
    val value: String? = null,

    /**
     * The amount as a number instead of a string.
     */
    val formatted: Double? = null,

    /**
     * The currency of the amount.
     */
    val currency: String? = null,

    /**
     * The maximum payout amount.
     */
    val maxPayout: Double? = null,

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        // A nullable Double is written as a presence flag: 0 means null and no double follows,
        // else 1 then the value, so 12.5 writes 1, 12.5.
        if (formatted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(formatted)
        }

        out.writeString(currency)

        if (maxPayout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(maxPayout)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmountData> {
            // Named arguments are evaluated in written order, so reads mirror writeToParcel:
            // string, flag, optional double, string, flag, optional double.
            override fun createFromParcel(parcel: Parcel): AmountData = AmountData(
                value = parcel.readString(),
                formatted = if (parcel.readInt() == 0) null else parcel.readDouble(),
                currency = parcel.readString(),
                maxPayout = if (parcel.readInt() == 0) null else parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<AmountData?> = arrayOfNulls(size)
        }
    }
}
