package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.serialization.Serializable

/**
 * What the provider did with the intent: the transaction it made and, for 3-D Secure, where to go.
 */
@Serializable
data class PaymentActionData(
    val transaction: Transaction? = null,
    val redirect: Redirect? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(transaction, flags)
        out.writeParcelable(redirect, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentActionData> = object : Parcelable.Creator<PaymentActionData> {
            override fun createFromParcel(parcel: Parcel) = PaymentActionData(
                parcel.readParcelable(Transaction::class.java.classLoader),
                parcel.readParcelable(Redirect::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentActionData>(size)
        }
    }
}
