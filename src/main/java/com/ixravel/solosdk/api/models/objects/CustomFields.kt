/*
 * Keeps two string-valued category flags and makes them Parcelable; the Parcel carries them as two
 * strings that createFromParcel reads back by position.
 */
package com.ixravel.solosdk.api.models.objects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomFields(

    @SerializedName("is-combos-category")
    var isCombosCategory: String? = "",

    @SerializedName("is_hidden_from_menu")
    var isHiddenFromMenu: String? = ""

) : Parcelable {

    /**
     * The write order must match createFromParcel; swapping these writes would swap the two flags
     * on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isCombosCategory)
        parcel.writeString(isHiddenFromMenu)
    }

    override fun describeContents(): Int {
        // 0 means the object holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFields> {
        override fun createFromParcel(parcel: Parcel): CustomFields {
            return CustomFields(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomFields?> {
            return arrayOfNulls(size)
        }
    }

}
