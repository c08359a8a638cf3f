package com.ixravel.models

import com.google.gson.annotations.SerializedName

/**
 * An ordered item as the payment screen receives it (a JSON array in the "menu_items" extra); only
 * its name is read, for the payment's description.
 */
class MenuItem {
    @SerializedName("name")
    var name: String? = null
}
