/*
 * Holds a pop-up's action type and value, button label, text label and image URI, which Gson reads
 * from hyphenated JSON keys and which is passed between Android components as a Parcelable.
 */
package com.ixravel.popup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("action-type")
    val actionType: String?,
    @SerializedName("action-value")
    val actionValue: String?,
    @SerializedName("button-label")
    val buttonLabel: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("image-uri")
    val imageUri: String?
) : Parcelable {

    /**
     * Writes the five strings in constructor order, and createFromParcel reads them back in the
     * same order, so both must change together; null values survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(actionType)
            writeString(actionValue)
            writeString(buttonLabel)
            writeString(label)
            writeString(imageUri)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static field named CREATOR, which JvmField exposes.
     */
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Popup> = Creator()
    }
}
