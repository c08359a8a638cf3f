package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AllergenAttributes : Serializable {
    @JvmField @SerializedName("name") var name: Translated = Translated()
    @JvmField @SerializedName("icon") var icon: Translated = Translated()
    /** The icon for a locale. */
    fun getIcon(locale: String?): String = icon.getValue(locale)

    @JvmField @SerializedName("display-order") var displayOrder: Int = 0
    @JvmField @SerializedName("enabled") var enabled: Int = 1

    fun getName(): Translated = name
    fun setName(value: Translated) { name = value }
    fun getIcon(): Translated = icon
    fun setIcon(value: Translated) { icon = value }
    fun getDisplayOrder(): Int = displayOrder
    fun setDisplayOrder(value: Int) { displayOrder = value }
    fun getEnabled(): Int = enabled
    fun setEnabled(value: Int) { enabled = value }
}
