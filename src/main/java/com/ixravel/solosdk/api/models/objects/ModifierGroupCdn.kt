package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A modifier group as the menu database stores it (menu JSON). */
class ModifierGroupCdn : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("attributes") var attributes: ModifierGroupCdnAttributes = ModifierGroupCdnAttributes()

    @JvmField var displayOrder: Int = 0
    @JvmField var freeModifiersCount: Int = 0
    var visibilityConfig: VisibilityConfig?
        get() = attributes.visibilityConfig
        set(value) { attributes.visibilityConfig = value }

    class ModifierGroupCdnAttributes : Serializable {
        @JvmField @SerializedName("name") var name: Translated = Translated()
        @JvmField @SerializedName("minimum") var minimum: Int = 0
        @JvmField @SerializedName("maximum") var maximum: Int = 0
        @JvmField @SerializedName("display-order") var displayOrder: Int = 0
        @JvmField @SerializedName("free-modifiers-count") var freeModifiersCount: Int = 0
        @JvmField @SerializedName("modifiers") var modifiers: List<String> = ArrayList()
        @JvmField @SerializedName("default-modifiers") var defaultModifiers: List<String> = ArrayList()
        @JvmField @SerializedName("excluded-locations") var excludedLocations: List<String> = ArrayList()
        @JvmField @SerializedName("visibility-config") var visibilityConfig: VisibilityConfig? = null
        @JvmField @SerializedName("custom-field") var customField: Any? = null
        @JvmField var customFieldObjectMap: CustomFieldObject = CustomFieldObject()

        fun getName(): Translated = name
        fun setName(value: Translated) { name = value }
        fun getMinimum(): Int = minimum
        fun setMinimum(value: Int) { minimum = value }
        fun getMaximum(): Int = maximum
        fun setMaximum(value: Int) { maximum = value }
        fun getDisplayOrder(): Int = displayOrder
        fun setDisplayOrder(value: Int) { displayOrder = value }
        fun getFreeModifiersCount(): Int = freeModifiersCount
        fun setFreeModifiersCount(value: Int) { freeModifiersCount = value }
        fun getModifiers(): List<String> = modifiers
        fun setModifiers(value: List<String>) { modifiers = value }
        fun getDefaultModifiers(): List<String> = defaultModifiers
        fun setDefaultModifiers(value: List<String>) { defaultModifiers = value }
        fun getExcludedLocations(): List<String> = excludedLocations
        fun setExcludedLocations(value: List<String>) { excludedLocations = value }
        fun getVisibilityConfig(): VisibilityConfig? = visibilityConfig
        fun setVisibilityConfig(value: VisibilityConfig?) { visibilityConfig = value }
        fun getCustomField(): Any? = customField
        fun setCustomField(value: Any?) { customField = value }
        fun getCustomFieldObjectMap(): CustomFieldObject = customFieldObjectMap
        fun setCustomFieldObjectMap(value: CustomFieldObject) { customFieldObjectMap = value }
    }

    companion object {
        /** The domain group of a stored group; its modifier items are resolved separately. */
        @JvmStatic
        fun convert(cdn: ModifierGroupCdn, locale: String?): ModifierGroup {
            val group = ModifierGroup()
            group.id = cdn.id
            group.attributes.name = cdn.attributes.name.getValue(locale)
            group.attributes.minimum = cdn.attributes.minimum
            group.attributes.maximum = cdn.attributes.maximum
            group.attributes.displayOrder = cdn.attributes.displayOrder
            group.attributes.freeModifiersCount = cdn.attributes.freeModifiersCount
            group.attributes.visibilityConfig = cdn.attributes.visibilityConfig
            group.modifierItemsIds = ArrayList(cdn.attributes.modifiers)
            group.defaultModifiers = LinkedHashSet(cdn.attributes.defaultModifiers)
            group.excludedLocations = ArrayList(cdn.attributes.excludedLocations)
            group.min = cdn.attributes.minimum
            group.max = cdn.attributes.maximum
            group.displayOrder = cdn.attributes.displayOrder
            group.freeModifiersCount = cdn.attributes.freeModifiersCount
            group.visibilityConfig = cdn.attributes.visibilityConfig
            return group
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getAttributes(): ModifierGroupCdnAttributes = attributes
    fun setAttributes(value: ModifierGroupCdnAttributes) { attributes = value }
    fun getDisplayOrder(): Int = displayOrder
    fun setDisplayOrder(value: Int) { displayOrder = value }
    fun getFreeModifiersCount(): Int = freeModifiersCount
    fun setFreeModifiersCount(value: Int) { freeModifiersCount = value }
}
