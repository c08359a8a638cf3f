/*
 * Lists the stages a flow can report, each paired with the camel-case string used in serialized
 * data, and lets the values travel through Android parcels. The two formats use different keys:
 * from matches the state string, while the parcel carries the constant name and is read back with
 * valueOf.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
enum class State(val state: String) : Parcelable {
    METHOD_SELECTION("methodSelection"),
    INTENT_FORM("intentForm"),
    INTENT_PROCESSED("intentProcessed"),
    TRANSACTION_WAITING_USER_ACTION("transactionWaitingUserAction"),
    TRANSACTION_FAILED("transactionFailed"),
    EXPIRED("expired"),
    CLOSED("closed"),
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        /**
         * Searches every constant; an unknown string such as "pending" makes first throw
         * NoSuchElementException rather than returning null.
         */
        fun from(state: String): State =
            values().first() { it.state == state }

        @JvmField
        val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // The !! throws if the parcel holds a null string at this position.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
