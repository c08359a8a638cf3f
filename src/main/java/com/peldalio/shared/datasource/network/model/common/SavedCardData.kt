package com.peldalio.shared.datasource.network.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card the customer saved with the provider, as the intent response lists it under saved_cards.
 */
@Serializable
data class SavedCardData(
    val id: String? = null,
    val brand: String? = null,
    val last4: String? = null,
    @SerialName("expiry_month")
    val expiryMonth: String? = null,
    @SerialName("expiry_year")
    val expiryYear: String? = null,
    val country: String? = null,
    val logo: String? = null,
    @SerialName("requires_cvv")
    val requiresCVV: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(brand)
        out.writeString(last4)
        out.writeString(expiryMonth)
        out.writeString(expiryYear)
        out.writeString(country)
        out.writeString(logo)
        out.writeValue(requiresCVV)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCardData> = object : Parcelable.Creator<SavedCardData> {
            override fun createFromParcel(parcel: Parcel) = SavedCardData(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<SavedCardData>(size)
        }
    }
}
