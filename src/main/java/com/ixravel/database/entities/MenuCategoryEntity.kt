/*
 * Holds a menu category as parsed from JSON, with SerializedName mapping hyphenated keys to
 * fields, and converts it to the MenuCategory domain object. Companion extensions, exposed to Java
 * as statics, convert one entity or a whole list and fill defaults for missing values.
 */
package com.ixravel.database.entities

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.MenuCategory

data class MenuCategoryEntity(
    var id: String = "",
    var applicationId: String = "",
    @SerializedName("name")
    var name: TranslatedEntity? = null,
    @SerializedName("image-uri")
    var image: String? = "",
    @SerializedName("display-order")
    var displayOrder: Int? = 0,
    @SerializedName("enabled")
    var enabled: Int? = null,
    @SerializedName("excluded-locations")
    var excludedLocations: List<String>? = emptyList(),
    @SerializedName("excluded-apps")
    var excludedApps: List<String>? = emptyList()
) {
    companion object {

        @JvmStatic
        fun MenuCategoryEntity.toDomain(): MenuCategory {
            return MenuCategory().apply {
                id = this@toDomain.id
                name = this@toDomain.name?.toDomain()
                image = this@toDomain.image
                // A null display order becomes 0.
                displayOrder = this@toDomain.displayOrder ?: 0
                // A null (missing) enabled maps to 1.
                enabled = this@toDomain.enabled ?: 1
                // Copies into a new ArrayList, so a null list reaches the domain object as an
                // empty list, not null.
                excludedLocations = ArrayList(this@toDomain.excludedLocations ?: emptyList())
                excludedApps = ArrayList(this@toDomain.excludedApps ?: emptyList())
            }
        }

        @JvmStatic
        fun List<MenuCategoryEntity>.toDomain(): List<MenuCategory> {
            val list = mutableListOf<MenuCategory>()
            // Keeps input order; an empty input list gives an empty result.
            this.forEach { list.add(it.toDomain()) }
            return list
        }
    }
}
