/*
 * Holds one operation of a transaction, read from JSON by kotlinx.serialization with refundType
 * taken from the refund_type key, and parceled by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: amount, refundType, statuses, id, type, status.
 * Reordering or adding a field on only one side shifts every later read. The nested amount and
 * statuses entries use their own writers and creators.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionOperation(
    val amount: OperationAmount? = null,
    @SerialName("refund_type")
    val refundType: String? = null,
    val statuses: List<OperationStatus>? = null,
    val id: String? = null,
    val type: String? = null,
    val status: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence marker
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        // Strings need no presence marker because writeString and readString carry null
        // themselves.
        parcel.writeString(refundType)
        if (statuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as marker 1, its size, then each entry; two statuses give 1, 2,
            // then two records, while an empty list gives 1, 0 and reads back as an empty list,
            // not null.
            parcel.writeInt(statuses.size)
            for (operationStatus in statuses) {
                operationStatus.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionOperation> = object : Parcelable.Creator<TransactionOperation> {
            override fun createFromParcel(parcel: Parcel): TransactionOperation {
                // A 0 marker means nothing was written for amount; otherwise OperationAmount's
                // creator reads exactly what amount.writeToParcel wrote.
                val amount = if (parcel.readInt() == 0) null else OperationAmount.CREATOR.createFromParcel(parcel)
                val refundType = parcel.readString()
                var statuses: ArrayList<OperationStatus>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Capacity is preset from the written size, and the loop then reads that many
                    // OperationStatus records in sequence.
                    statuses = ArrayList(size)
                    for (index in 0 until size) {
                        statuses.add(OperationStatus.CREATOR.createFromParcel(parcel))
                    }
                }
                val id = parcel.readString()
                val type = parcel.readString()
                val status = parcel.readString()
                // Arguments are passed by position in constructor order, so swapping id, type or
                // status here would silently mix them up, since all three are strings.
                return TransactionOperation(amount, refundType, statuses, id, type, status)
            }

            override fun newArray(size: Int): Array<TransactionOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
