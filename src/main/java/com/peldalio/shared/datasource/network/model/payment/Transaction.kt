package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.TransactionOperation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Represents the Transaction model object.
 */
@Serializable
data class Transaction constructor(

    @SerialName("billing_data")
    val billingData: JsonObject? = null,

    @SerialName("amount")
    val amount: Double? = null,

    @SerialName("external_action_message")
    val externalActionMessage: List<JsonElement>? = null,

    @SerialName("amount_currency")
    val amountCurrency: String? = null,

    @SerialName("id")
    val id: String? = null,

    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,

    @SerialName("payment_method")
    val paymentMethod: String? = null,

    @SerialName("created")
    val createdDate: String? = null,

    @SerialName("trx_status")
    val status: String? = null,

    @SerialName("operations")
    val operations: List<TransactionOperation>? = null,

    @SerialName("custom_fields")
    val customFields: JsonObject? = null,

    @SerialName("provider_transaction_fields")
    val providerTransactionFields: JsonObject? = null,

    @SerialName("custom_form_answers")
    val customFormAnswers: JsonObject? = null

) : Parcelable {


    /**
     * Returns 0 because no field writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that createFromParcel reads back in the same order, so
     * adding, removing or reordering a write without the matching read shifts every later value.
     * Nullable non-string fields are prefixed with an int flag: 0 for null, 1 for present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(billingData)

        // For amount = 12.5 the parcel gets 1 then 12.5. For null it gets only 0, so the reader
        // skips readDouble.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount!!)
        }
        if (externalActionMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists are written as flag, element count, then each element. For example, two
            // messages give 1, 2, message, message, and the count tells the reader how many values
            // follow.
            out.writeInt(externalActionMessage!!.size)
            for (i in externalActionMessage!!) {
                out.writeValue(i)
            }
        }

        // writeString records a null by itself, so these six strings need no flag.
        out.writeString(amountCurrency)
        out.writeString(id)
        out.writeString(paymentMethodName)
        out.writeString(paymentMethod)
        out.writeString(createdDate)
        out.writeString(status)
        if (operations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(operations!!.size)
            for (i in operations!!) {
                // Each operation writes its own fields inline, so the read side must use
                // TransactionOperation.CREATOR to consume exactly those values.
                i.writeToParcel(out, flags)
            }
        }
        // These three objects come last, matching the last three reads in createFromParcel.
        out.writeValue(customFields)
        out.writeValue(providerTransactionFields)
        out.writeValue(customFormAnswers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }

    class Creator : Parcelable.Creator<Transaction> {
        /**
         * The suppression covers the cast of the ArrayList<Any?> built for externalActionMessage
         * to List<JsonElement>? in the constructor call below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Reading starts with billingData because writeToParcel wrote it first.
            val billingData = parcel.readValue(Transaction::class.java.classLoader) as JsonObject?
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            // A 0 flag means the list was null. Otherwise the next int is the size, read before
            // any element.
            val externalActionMessage = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized to the stored count. An empty list was written as 1, 0 and
                // comes back empty, not null.
                val externalActionMessageArray = ArrayList<Any?>(size)
                repeat(size) {
                    externalActionMessageArray.add(parcel.readValue(Transaction::class.java.classLoader))
                }
                externalActionMessageArray
            }
            val amountCurrency = parcel.readString()
            val id = parcel.readString()
            val paymentMethodName = parcel.readString()
            val paymentMethod = parcel.readString()
            val createdDate = parcel.readString()
            val status = parcel.readString()
            val operations = if (parcel.readInt() == 0) {
                null
            } else {
                // Despite its name, array holds the element count read from the parcel.
                val array = parcel.readInt()
                val operationsArray = ArrayList<TransactionOperation>(array)
                repeat(array) {
                    // Delegating to TransactionOperation's creator keeps the read position aligned
                    // with what each operation's writeToParcel produced.
                    val operation = TransactionOperation.CREATOR.createFromParcel(parcel)
                    operationsArray.add(operation)
                }
                operationsArray
            }
            val customFields = parcel.readValue(Transaction::class.java.classLoader) as JsonObject?
            val providerTransactionFields = parcel.readValue(Transaction::class.java.classLoader) as JsonObject?
            val customFormAnswers = parcel.readValue(Transaction::class.java.classLoader) as JsonObject?
            return Transaction(
                billingData,
                amount,
                externalActionMessage as List<JsonElement>?,
                amountCurrency,
                id,
                paymentMethodName,
                paymentMethod,
                createdDate,
                status,
                operations,
                customFields,
                providerTransactionFields,
                customFormAnswers
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the framework fills when it
         * rebuilds Transaction arrays.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }

    }

}
