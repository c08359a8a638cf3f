/*
 * Holds five optional strings describing an operation's outcome: code, creation time, id, message
 * and value. It is serialized by kotlinx and parcelled positionally, so writeToParcel and CREATOR
 * must agree on field order.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OperationStatus(
    val code: String? = null,
    val created: String? = null,
    val id: String? = null,
    val message: String? = null,
    val value: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is code, created, id, message, value, and it must match the constructor
        // argument order in createFromParcel. Reordering either side silently swaps fields.
        out.writeString(code)
        with(out) {
            writeString(created)
            writeString(id)
            writeString(message)
            writeString(value)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OperationStatus> = object : Parcelable.Creator<OperationStatus> {
            // Each readString returns null where null was written, so absent fields stay null
            // after unparcelling.
            override fun createFromParcel(parcel: Parcel) =
                OperationStatus(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<OperationStatus>(size)
        }
    }
}
