/*
 * Holds one transaction record that kotlinx.serialization maps from snake_case JSON keys, with
 * every field optional and defaulting to null, and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order. Adding, removing or reordering a field means changing both
 * sides together, or later fields will be read from the wrong positions.
 */
package com.peldalio.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionData(
    @SerialName("billing_data") val billingData: String? = null,
    val amount: Double? = null,
    @SerialName("external_action_message") val externalActionMessage: List<String>? = null,
    @SerialName("amount_currency") val amountCurrency: String? = null,
    val id: String? = null,
    @SerialName("method_name") val methodName: String? = null,
    val method: String? = null,
    @SerialName("created_date") val createdDate: String? = null,
    val status: String? = null,
    @SerialName("custom_fields") val customFields: String? = null,
    @SerialName("provider_transaction_fields") val providerTransactionFields: String? = null,
    @SerialName("custom_form_answers") val customFormAnswers: String? = null
) : Parcelable {
    /**
     * Returns 0 because the record holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: android.os.Parcel, i: Int) {
        out.apply {
            writeString(billingData)
            // A leading 0/1 flag marks whether the nullable amount follows
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amount)
            }
            // A null list is written as a length of -1, which createStringArrayList turns back
            // into null rather than an empty list.
            writeStringList(externalActionMessage)
            writeString(amountCurrency)
            writeString(id)
            writeString(methodName)
            writeString(method)
            writeString(createdDate)
            writeString(status)
            writeString(customFields)
            writeString(providerTransactionFields)
            writeString(customFormAnswers)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * loading looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionData> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionData> {
        override fun createFromParcel(parcel: android.os.Parcel): TransactionData {
            return parcel.run {
                TransactionData(
                    billingData = readString(),
                    amount = if (readInt() == 0) null else readDouble(),
                    externalActionMessage = createStringArrayList(),
                    amountCurrency = readString(),
                    id = readString(),
                    methodName = readString(),
                    method = readString(),
                    createdDate = readString(),
                    status = readString(),
                    customFields = readString(),
                    providerTransactionFields = readString(),
                    customFormAnswers = readString()

                )
            }
        }

        override fun newArray(size: Int): Array<TransactionData?> {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return arrayOfNulls(size)

        }
    }
}
