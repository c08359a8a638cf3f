/*
 * Holds a payment response decoded by kotlinx.serialization from snake_case JSON keys, and lets
 * the same object be passed through an Android Parcel. writeToParcel and Creator.createFromParcel
 * form a matched pair: every field is written and read in the same fixed order, so changing one
 * side requires the same change on the other. Nested objects are written by their own
 * writeToParcel and read back through their own creators.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.peldalio.shared.datasource.network.model.BrandSettingsData
import com.peldalio.shared.datasource.network.model.common.SavedCardData
import com.peldalio.shared.datasource.network.model.common.State

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter defaults to null, so a JSON body that lacks a key still decodes,
 * with that field left null.
 */
@Serializable
data class PaymentInformation(
    @SerialName("intent_sdk_state")
    val intentSdkState: State? = null,
    @SerialName("selected_method")
    val selectedMethod: String? = null,
    @SerialName("next_action")
    val nextAction: String? = null,
    val intent: PaymentIntent? = null,
    @SerialName("saved_cards")
    val savedCards: List<SavedCardData>? = null,
    val wallet: Double? = null,
    @SerialName("brand_settings")
    val brandSettings: BrandSettingsData? = null,
    @SerialName("action_data")
    val actionData: PaymentActionData? = null
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (intentSdkState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's bytes follow its presence flag directly, which is where
            // createFromParcel expects to find them.
            intentSdkState.writeToParcel(parcel, flags)
        }
        // Parcel.writeString accepts null itself, so these two strings need no flag; readString
        // gives back the null.
        parcel.writeString(selectedMethod)
        parcel.writeString(nextAction)
        if (intent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intent.writeToParcel(parcel, flags)
        }
        if (savedCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as flag, size, then each card. For example, two cards become 1, 2,
            // card, card.
            parcel.writeInt(savedCards.size)
            for (card in savedCards) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wallet)
        }
        if (brandSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brandSettings.writeToParcel(parcel, flags)
        }
        if (actionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentInformation> {
        override fun createFromParcel(parcel: Parcel): PaymentInformation {
            // Reads mirror the write order exactly; reading one field out of order shifts every
            // later field onto the wrong bytes.
            val intentSdkState = if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel)
            val selectedMethod = parcel.readString()
            val nextAction = parcel.readString()
            // The creator here comes from kotlinx.parcelize's parcelableCreator, not from a
            // CREATOR field.
            val intent = if (parcel.readInt() == 0) null else parcelableCreator<PaymentIntent>().createFromParcel(parcel)
            val savedCards: ArrayList<SavedCardData>?
            if (parcel.readInt() == 0) {
                savedCards = null
            } else {
                val count = parcel.readInt()
                savedCards = ArrayList(count)
                var index = 0
                // The loop runs exactly count times, so a count of 0 yields an empty list, which
                // stays distinct from a null list (flag 0).
                while (index != count) {
                    savedCards.add(SavedCardData.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // The flag keeps a null wallet distinct from a wallet of 0.0.
            val wallet = if (parcel.readInt() == 0) null else parcel.readDouble()
            val brandSettings = if (parcel.readInt() == 0) null else parcelableCreator<BrandSettingsData>().createFromParcel(parcel)
            val actionData = if (parcel.readInt() == 0) null else PaymentActionData.CREATOR.createFromParcel(parcel)
            return PaymentInformation(
                intentSdkState,
                selectedMethod,
                nextAction,
                intent,
                savedCards,
                wallet,
                brandSettings,
                actionData
            )
        }

        override fun newArray(size: Int): Array<PaymentInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInformation> = Creator()
    }
}
