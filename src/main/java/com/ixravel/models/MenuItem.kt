package com.ixravel.models

import app.cart.AppHelper
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.Translated

/**
 * An ordered item as the payment screen receives it (a JSON array in the "menu_items" extra, the
 * bag's items with their translated names); only its name is read, for the payment's description.
 */
class MenuItem {
    @SerializedName("name")
    private var translatedName: Translated? = null

    /** The item's name in the app's language. */
    val name: String?
        get() = translatedName?.getValue(AppHelper.getInstance().localeTag)
}
