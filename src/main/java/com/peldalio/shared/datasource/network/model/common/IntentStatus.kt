/*
 * Lists the states an intent can be in, each with the string used on the wire. from() turns that
 * string into a constant. Parcelling writes the constant's name instead of that string.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
enum class IntentStatus(val status: String) : Parcelable {
    PROCESSED("processed"),
    UNPROCESSED("unprocessed"),
    TIME_EXPIRED("timeExpired"),
    CLOSED("closed");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as TIME_EXPIRED, not "timeExpired", so CREATOR must
        // rebuild it with valueOf.
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IntentStatus> = object : Parcelable.Creator<IntentStatus> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<IntentStatus>(size)
        }

        /**
         * Scans the constants in order and compares status strings exactly: "timeExpired" gives
         * TIME_EXPIRED, while "TimeExpired" or "" throws NoSuchElementException.
         */
        fun from(status: String): IntentStatus {
            for (intentStatus in values()) {
                if (intentStatus.status == status) return intentStatus
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
