/*
 * Holds an application's settings record, filled either by Gson through the SerializedName keys or
 * in place by parse from an org.json JSONObject. Several fields are raw strings of order-type
 * keywords or comma-separated payment names, and the getters turn them into sets of OrderType and
 * PaymentType for callers. Each getter works from the field values at the time of the call, so
 * calling one after parse or after setting a field reflects the new data. parse fills nested
 * objects through their own parse methods and decodes the two endpoint lists with Gson.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toBoolean
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toInt
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import com.ixravel.solosdk.api.models.objects.endpoint.Endpoint
import util.gsonFinal
import org.json.JSONException
import org.json.JSONObject

/**
 * Defaults stand in for absent data: empty strings, zero ids, "default" home screen design,
 * multi-payment allowed, and empty menu and endpoint lists, while allowedOrderTypes and
 * forceUpdate start as null.
 */
data class ApplicationAttributes(@SerializedName("created-at") var createdAt: String = "",
                                 @SerializedName("updated-at") var updatedAt: String = "",
                                 @SerializedName("label") var label: String = "",
                                 @SerializedName("logo-uri") var logo: String = "",
                                 @SerializedName("theme") var theme: Theme = Theme(),
                                 @SerializedName("auth") var auth: String = "",
                                 @SerializedName("key") var key: String = "",
                                 @SerializedName("default-menu-id") var defaultMenuId: Int = 0,
                                 @SerializedName("slider-id") var sliderId: Int = 0,
                                 @SerializedName("google-arn") var googleArn: String = "",
                                 @SerializedName("apple-arn") var appleArn: String = "",
                                 @SerializedName("web-arn") var webArn: String = "",
                                 @SerializedName("broadcast-topic-arn") var broadcastTopicArn: String = "",
                                 @SerializedName("allowed-payments-pickup") var allowedPaymentsPickup: String = "",
                                 @SerializedName("allowed-payments-deliver") var allowedPaymentsDeliver: String = "",
                                 @SerializedName("payment-gateway") var paymentGateway: String = "",
                                 @SerializedName("force-location") var forceLocation: Int = 0,
                                 @SerializedName("allowed-order-types") var allowedOrderTypes: String? = null,
                                 @SerializedName("force-update") var forceUpdate: ForceUpdate? = null,
                                 @SerializedName("home_screen_design") var homeScreenDesign: String = "default",
                                 @SerializedName("menu-ref") var menuRef: String = "",
                                 @SerializedName("content-uri") var contentUri: String = "",
                                 @SerializedName("default-content-url") var defaultContentUri: String = "",
                                 @SerializedName("menu-only") var menuOnly: Boolean = false,
                                 @SerializedName("settings") var settings: CategorySettings = CategorySettings(),
                                 @SerializedName("order-type-menus") var orderTypeMenus: List<OrderTypeMenus> = emptyList(),
                                 @SerializedName("is-multi-payment-allowed") var isMultiPaymentAllowed: Boolean = true,
                                 @SerializedName("captcha-endpoints") var captchaEndpoints: List<Endpoint> = emptyList(),
                                 @SerializedName("hmac-endpoints") var hmacEndpoints: List<Endpoint> = emptyList()) {

    // The menu cache is never cleared, and its getter adds to what earlier calls left. A later
    // change to its source can add types but never removes ones already added.
    private var orderTypesCache: Set<OrderType> = emptySet()
    // Each payment cache is reset at the start of its getter, so it only holds the result of the
    // latest call.
    private var pickupPaymentTypesCache: Set<PaymentType> = emptySet()
    private var deliverPaymentTypesCache: Set<PaymentType> = emptySet()

    private var menuOrderTypesCache: Set<OrderType> = emptySet()

    // Splits allowedPaymentsDeliver on commas and maps each piece through PaymentType.get; pieces
    // are not trimmed, so "cash, card" passes " card" with its leading space, and an empty string
    // still yields one empty piece.
    fun getDeliverPaymentTypes(): Set<PaymentType> {
        // Reset first so types from an earlier call with different field values do not carry over.
        deliverPaymentTypesCache = emptySet()
        for (method in allowedPaymentsDeliver.split(",")) {
            // Adding to a set collapses duplicates, so "cash,cash" contributes one entry.
            deliverPaymentTypesCache += PaymentType.get(method)
        }
        // Apple Pay is removed before the CASH fallback, so a list that maps only to APPLE_PAY
        // returns CASH.
        deliverPaymentTypesCache -= PaymentType.APPLE_PAY
        // Guarantees callers never get an empty set.
        if (deliverPaymentTypesCache.isEmpty()) {
            deliverPaymentTypesCache = setOf(PaymentType.CASH)
        }
        return deliverPaymentTypesCache
    }

    // Matches each menu's type by substring, so one type such as "deliver,eat-in" adds both
    // DELIVERY and DINE_IN; unlike getOrderTypes it has no drive-thru check and no DELIVERY
    // fallback.
    fun getMenuOrderTypes(): Set<OrderType> {
        for (orderTypeMenu in orderTypeMenus) {
            if (orderTypeMenu.type.contains("deliver")) {
                menuOrderTypesCache += OrderType.DELIVERY
            }
            if (orderTypeMenu.type.contains("pickup") || orderTypeMenu.type.contains("to-go")) {
                menuOrderTypesCache += OrderType.PICKUP
            }
            if (orderTypeMenu.type.contains("eat-in")) {
                menuOrderTypesCache += OrderType.DINE_IN
            }
            if (orderTypeMenu.type.contains("elvetro")) {
                menuOrderTypesCache += OrderType.ELVETRO
            }
        }
        return menuOrderTypesCache
    }

    // Matches keywords by substring anywhere in allowedOrderTypes, so "pickup,eat-in" gives
    // {PICKUP, DINE_IN}, and "to-go" also maps to PICKUP.
    fun getOrderTypes(): Set<OrderType> {
        val ordersTypeString = allowedOrderTypes
        orderTypesCache = emptySet()
        // A null or empty string skips parsing and returns an empty set.
        if (ordersTypeString != null && ordersTypeString.isNotEmpty()) {
            if (ordersTypeString.contains("deliver")) {
                orderTypesCache += OrderType.DELIVERY
            }
            if (ordersTypeString.contains("pickup") || ordersTypeString.contains("to-go")) {
                orderTypesCache += OrderType.PICKUP
            }
            if (ordersTypeString.contains("elvetro")) {
                orderTypesCache += OrderType.ELVETRO
            }
            if (ordersTypeString.contains("eat-in")) {
                orderTypesCache += OrderType.DINE_IN
            }
            if (ordersTypeString.contains("drive-thru")) {
                orderTypesCache += OrderType.DRIVE_THRU
            }

            // A non-empty string that matches no keyword, such as "curbside", falls back to
            // {DELIVERY}.
            if (orderTypesCache.isEmpty()) {
                orderTypesCache = setOf(OrderType.DELIVERY)
            }
        }
        return orderTypesCache
    }

    // Same steps as getDeliverPaymentTypes, applied to allowedPaymentsPickup.
    fun getPickupPaymentTypes(): Set<PaymentType> {
        pickupPaymentTypesCache = emptySet()
        for (method in allowedPaymentsPickup.split(",")) {
            pickupPaymentTypesCache += PaymentType.get(method)
        }
        // Removed before the CASH fallback, as in getDeliverPaymentTypes, so an Apple-Pay-only list
        // returns CASH.
        pickupPaymentTypesCache -= PaymentType.APPLE_PAY
        if (pickupPaymentTypesCache.isEmpty()) {
            pickupPaymentTypesCache = setOf(PaymentType.CASH)
        }
        return pickupPaymentTypesCache
    }

    // A null obj leaves every field as it was; otherwise each listed key overwrites its field
    // through the JSONObjectExt helpers, in place on this instance.
    fun parse(obj: JSONObject?): ApplicationAttributes {

        if (obj != null) {
            this.createdAt = obj.toString("created-at")
            this.updatedAt = obj.toString("updated-at")
            this.label = obj.toString("label")
            this.logo = obj.toString("logo-uri")
            // optJSONObject gives null when the key is missing or not an object, and that null is
            // handed to the new Theme's parse.
            this.theme = Theme().parse(obj.optJSONObject("theme"))
            this.auth = obj.toString("auth")
            this.key = obj.toString("key")
            this.defaultMenuId = obj.toInt("default-menu-id")
            this.sliderId = obj.toInt("slider-id")
            this.googleArn = obj.toString("google-arn")
            this.appleArn = obj.toString("apple-arn")
            this.webArn = obj.toString("web-arn")
            this.broadcastTopicArn = obj.toString("broadcast-topic-arn")
            this.allowedPaymentsPickup = obj.toString("allowed-payments-pickup")
            this.allowedPaymentsDeliver = obj.toString("allowed-payments-deliver")
            this.paymentGateway = obj.toString("payment-gateway")
            this.forceLocation = obj.toInt("force-location")
            this.allowedOrderTypes = obj.toString("allowed-order-types")
            // A fresh ForceUpdate is built on each parse, replacing any earlier value rather than
            // merging into it.
            this.forceUpdate = ForceUpdate().parse(obj.optJSONObject("force-update"))
            this.homeScreenDesign = obj.toString("home_screen_design")

            this.menuRef = obj.toString("menu-ref")
            this.contentUri = obj.toString("content-uri")
            this.defaultContentUri = obj.toString("default-content-url")
            this.menuOnly = obj.toBoolean("menu-only")
            this.isMultiPaymentAllowed = obj.toBoolean("is-multi-payment-allowed")
            // Settings are rebuilt from a new CategorySettings, as with theme and forceUpdate.
            this.settings = CategorySettings().parse(obj.optJSONObject("settings"))

            // When "captcha-endpoints" is missing or not an array, optJSONArray returns null and
            // the list keeps its previous value. The array is turned back into text and read by
            // Gson, with the TypeToken supplying the generic List<Endpoint> type.
            try {
                obj.optJSONArray("captcha-endpoints")?.let {
                    this.captchaEndpoints = gsonFinal().fromJson(
                            it.toString(),
                            object : TypeToken<List<Endpoint>>() {}.type
                    )
                }
            } catch (e: JSONException) {
                // On a JSONException the trace is printed and captchaEndpoints stays unchanged,
                // since the assignment never completes.
                e.printStackTrace()
            }

            // A separate try block, so a failure on the captcha list does not stop the hmac list
            // from being read.
            try {
                obj.optJSONArray("hmac-endpoints")?.let {
                    this.hmacEndpoints = gsonFinal().fromJson(
                            it.toString(),
                            object : TypeToken<List<Endpoint>>() {}.type
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Returning this allows one-line use such as ApplicationAttributes().parse(json).
        return this
    }
}
