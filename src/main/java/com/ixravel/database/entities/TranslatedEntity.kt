/*
 * Holds one text in Arabic, US English and French, which Gson maps from the JSON keys "ar-sa",
 * "en-us" and "fr". It passes between Android components as a Parcelable and converts to the SDK's
 * Translated type.
 */
package com.ixravel.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.Translated

@StabilityInferred(parameters = 0)
data class TranslatedEntity(
    @SerializedName("ar-sa")
    var arabic: String? = "",

    @SerializedName("en-us")
    var english: String? = "",

    @SerializedName("fr")
    var french: String? = ""
) : Parcelable {

    fun toDomain(): Translated = Translated(arabic, english, french)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes arabic, english and french in that order. createFromParcel reads three strings back
     * by position, so both sides must keep the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(arabic)
        out.writeString(english)
        out.writeString(french)
    }

    class Creator : Parcelable.Creator<TranslatedEntity> {
        override fun createFromParcel(parcel: Parcel): TranslatedEntity {
            return TranslatedEntity(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TranslatedEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslatedEntity> = Creator()
    }
}
