/*
 * Holds a payout intent that kotlinx.serialization decodes from JSON, and lets it move between
 * Android components through a Parcel. writeToParcel and Creator.createFromParcel are a pair and
 * must keep the same field order. Nullable numbers, booleans, the list and the status each start
 * with an int flag: 0 for null, 1 for present. Strings are written directly. Nested
 * PayoutMethodsItem and IntentStatus values use their own writeToParcel and CREATOR, so a new
 * constructor field needs a matching write and read at the same position.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcel
import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.IntentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutIntentData(

    @SerialName("amount")
    val amount: Double? = null,

    @SerialName("amount_currency")
    val amountCurrency: String? = null,

    @SerialName("is_live")
    val isLive: Boolean? = false,

    @SerialName("max_payout_amount")
    val maxPayoutAmount: Double? = null,

    @SerialName("id")
    val id: String? = null,

    @SerialName("secret")
    val secret: String? = null,

    @SerialName("form_only")
    val formOnly: Boolean? = false,

    @SerialName("payout_methods")
    val payoutMethods: List<PayoutMethodsItem>? = null,

    @SerialName("status")
    val status: IntentStatus? = null,

    @SerialName("hide_amount_sidebar")
    val hideAmountSidebar: Boolean? = null,

    @SerialName("hide_header")
    val hideHeader: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutIntentData> = Creator()
    }

    class Creator : Parcelable.Creator<PayoutIntentData> {
        override fun createFromParcel(parcel: Parcel): PayoutIntentData {
            // A flag of 0 means null, so no double follows and no further bytes are read; an
            // amount of 12.5 arrives as int 1, then double 12.5.
            val amount = parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            val amountCurrency = parcel.readString()
            // Each boolean takes two ints: the presence flag, then 1 for true or 0 for false. A
            // null isLive reads back as null, not the constructor default of false.
            val isLive = parcel.readInt().let { if (it == 0) null else if (parcel.readInt() != 0) true else false }
            val maxPayoutAmount = parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            val id = parcel.readString()
            val secret = parcel.readString()
            val formOnly = parcel.readInt().let { if (it == 0) null else if (parcel.readInt() != 0) true else false }
            // The presence flag is followed by the element count and then each item in order. An
            // empty list arrives as flag 1 and count 0, and it reads back as an empty list, not
            // null.
            val payoutMethods = if (parcel.readInt() == 0) null else ArrayList<PayoutMethodsItem>().apply {
                repeat(parcel.readInt()) { add(PayoutMethodsItem.CREATOR.createFromParcel(parcel)) }
            }
            // IntentStatus.CREATOR must read exactly the bytes that status.writeToParcel wrote, or
            // every later field shifts.
            val status = parcel.readInt().let { if (it == 0) null else IntentStatus.CREATOR.createFromParcel(parcel) }
            val hideAmountSidebar = parcel.readInt().let { if (it == 0) null else if (parcel.readInt() != 0) true else false }
            val hideHeader = parcel.readInt().let { if (it == 0) null else if (parcel.readInt() != 0) true else false }
            return PayoutIntentData(
                amount = amount,
                amountCurrency = amountCurrency,
                isLive = isLive,
                maxPayoutAmount = maxPayoutAmount,
                id = id,
                secret = secret,
                formOnly = formOnly,
                payoutMethods = payoutMethods,
                status = status,
                hideAmountSidebar = hideAmountSidebar,
                hideHeader = hideHeader,
            )
        }

        /**
         * The framework uses this to allocate typed arrays, whose slots start as null.
         */
        override fun newArray(size: Int): Array<PayoutIntentData?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write here must line up with the same read in createFromParcel; reordering one side
     * misaligns all later fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // writeString and readString encode null themselves, so strings need no presence flag.
        parcel.writeString(amountCurrency)
        if (isLive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLive) 1 else 0)
        }
        if (maxPayoutAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPayoutAmount)
        }
        parcel.writeString(id)
        parcel.writeString(secret)
        if (formOnly == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (formOnly) 1 else 0)
        }
        if (payoutMethods == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(payoutMethods.size)
            // Each item writes itself in place, right after the size, and the caller's flags are
            // passed on unchanged.
            payoutMethods.forEach { it.writeToParcel(parcel, flags) }
        }
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        if (hideAmountSidebar == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideAmountSidebar) 1 else 0)
        }
        if (hideHeader == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideHeader) 1 else 0)
        }
    }
}
