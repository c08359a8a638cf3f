/*
 * Holds an optional currency and an optional whole-number value. It is serialized by kotlinx and
 * parcelled by hand, and a presence flag lets a null value survive the round trip.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OperationAmount(
    val currency: String? = null,
    val value: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency)
        // A leading 0/1 flag marks whether a value follows
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OperationAmount> = object : Parcelable.Creator<OperationAmount> {
            // Reads in write order: currency first, then the flag. A flag of 1 followed by 250
            // gives value 250, while a flag of 0 gives null and reads nothing more.
            override fun createFromParcel(parcel: Parcel) =
                OperationAmount(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<OperationAmount>(size)
        }
    }
}
