/*
 * Models one concept's configuration (currency, order limits, VAT, contact links, payment and
 * order types, languages and opening hours) and fills it from JSON in two ways. The serialized
 * names let Gson map hyphenated response keys onto the fields. The init block normalises whatever
 * the constructor receives: empty type sets fall back to cash or deliver, the coupon and promotion
 * flags are copied from the custom field map, the raw opening-hours string is decoded into a list,
 * and apple-pay is dropped from the delivery and pickup sets. Separately, parse takes a resource
 * object holding type, id and an attributes object and overwrites the fields of an existing
 * instance in place. Because parse runs after construction, its assignments are not passed through
 * init again, so it repeats the empty-set fallbacks itself.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import json.GsonHolder

/**
 * Every property is a mutable var with a default, so an instance can be built empty and then
 * filled by parse. The raw string _defaultOpeningHours is the one mapped to the
 * default-opening-hours key. The unannotated defaultOpeningHours list is only derived from that
 * string, first in init and again in parse.
 */
@Suppress("UNCHECKED_CAST", "UNUSED")
data class Concept(

    @SerializedName("type") var type: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("key") var key: String = "",
    @SerializedName("created-at") var createdAt: String = "",
    @SerializedName("updated-at") var updatedAt: String = "",
    @SerializedName("label") var label: String = "",
    @SerializedName("country") var country: String = "",
    @SerializedName("dialing-code") var dialingCode: String = "",
    @SerializedName("currency-code") var currencyCode: String = "",
    @SerializedName("currency-symbol") var currencySymbol: String = "",
    @SerializedName("currency-format") var currencyFormat: CurrencyFormat = CurrencyFormat.currencySymbolAmount,
    @SerializedName("logo-uri") var logo: String = "",
    @SerializedName("default-menu-id") var defaultMenuId: String = "",
    @SerializedName("default-delivery-charge") var deliveryCharge: Double = 0.0,
    @SerializedName("default-pos") var defaultPos: String = "",
    @SerializedName("default-promised-time-delta-delivery") var promisedTimeDeltaDelivery: Int = 0,
    @SerializedName("default-promised-time-delta-pickup") var promisedTimeDeltaPickup: Int = 0,
    @SerializedName("default-minimum-order-amount") var minimumOrderAmount: Double = 0.0,
    @SerializedName("default-timezone") var defaultTimezone: String = "",
    @SerializedName("default-schedule-delivery-time") var defaultScheduleDeliveryTime: Int = 0,
    @SerializedName("order-cancellation-time") var orderCancellationTime: Int = 0,
    @SerializedName("current-datetime") var currentTime: String = "",
    @SerializedName("minimum-order-amount-delivery") var deliveryMinimum: Double = 0.0,
    @SerializedName("minimum-order-amount-pickup") var pickUpMinimum: Double = 0.0,
    @SerializedName("minimum-order-amount-free-delivery") var minimumOrderAmountFreeDelivery: Double = 0.0,
    @SerializedName("special-delivery-price") var specialDeliveryPrice: Double = 0.0,
    @SerializedName("minimum-order-amount-for-special-delivery") var minimumOrderAmountForSpecialDelivery: Double = 0.0,
    @SerializedName("rounding-mode") var roundingMode: String = "",
    @SerializedName("decimal-places") var decimalPlaces: Int = 0,
    @SerializedName("vat-type") var vatType: String? = "",
    @SerializedName("vat-rate") var vatRate: Int = 0,
    @SerializedName("vat-number") var vatNumber: String = "",
    @SerializedName("vat-certificate-url") var vatCertificateUrl: String = "",
    @SerializedName("abandoned-cart-alert") var abandonedCartAlert: Int = 0,
    @SerializedName("abandoned-cart-alert-value") var abandonedCartAlertValue: Long? = 0,
    @SerializedName("cart-expiry-minutes") var cartExpiryMinutes: Int = 0,
    @SerializedName("call-center-number") var callCenterNumber: String = "",
    @SerializedName("whatsapp-number") var whatsappNumber: String = "",
    @SerializedName("feedback-email") var feedbackEmail: String = "",
    @SerializedName("facebook-link") var facebookLink: String = "",
    @SerializedName("twitter-link") var twitterLink: String = "",
    @SerializedName("tiktok-link") var tiktokLink: String = "",
    @SerializedName("instagram-link") var instagramLink: String = "",
    @SerializedName("youtube-link") var youtubeLink: String = "",
    @SerializedName("website-link") var websiteLink: String = "",
    @SerializedName("snapchat-link") var snapchatLink: String = "",
    @SerializedName("otp-length") var otpLength: Int = 0,
    @SerializedName("default-opening-hours") var _defaultOpeningHours: String? = "[]",
    var defaultOpeningHours: List<OpeningHours> = listOf(),
    @SerializedName("supported-payment-types") var supportedPaymentTypes: MutableSet<String> = mutableSetOf("cash"),
    @SerializedName("deliver-payment-types") var deliverPaymentTypes: MutableSet<String> = mutableSetOf("cash"),
    @SerializedName("pickup-payment-types") var pickupPaymentTypes: MutableSet<String> = mutableSetOf("cash"),
    @SerializedName("supported-order-types") var supportedOrderTypes: MutableSet<String> = mutableSetOf("deliver"),
    @SerializedName("mobile-format") var mobileFormat: String = "",
    @SerializedName("can-purchase-coupons") var canPurchaseCoupons: Boolean = false,
    @SerializedName("can-redeem-coupons") var canRedeemCoupons: Boolean = false,
    @SerializedName("primary-language") var primaryLanguage: String = "",
    @SerializedName("secondary-language") var secondaryLanguage: String? = "",
    @SerializedName("languages") var languages: Set<String> = setOf(),
    @SerializedName("kudu-promotion-settings-enabled") var kuduPromotionSettingsEnabled: Boolean = false,
    @SerializedName("allow-advance-order") var allowAdvanceOrder: Boolean = false,
    @SerializedName("max-days-allowed-in-advance-order") var maxDaysAllowedInAdvanceOrder: Int = 0,
    @SerializedName("maximum-order-amount-cash") var maximumOrderAmountCash: Double = 0.0,
    @SerializedName("tax-id") var taxId: String = "",
    @SerializedName("is-cart-notes-enabled") var isCartNotesEnabled: Boolean = false,
    @SerializedName("is-cart-items-notes-enabled") var isCartItemsNotesEnabled: Boolean = false,
    @SerializedName("login-option") var loginOption: LoginOption = LoginOption.MOBILE_NUMBER,
    @SerializedName("social-login-option") var socialLoginOption: String = "",
    @SerializedName("remove-branding") var removeBranding: Boolean = false,
    @SerializedName("custom-field-map") var customFieldMap: CustomFieldMap = CustomFieldMap(),
    @SerializedName("app-brand-logo") var appBrandLogo: String = "",
    @SerializedName("feedback-redirect-url") var feedbackRedirectUrl: String = "",
    @SerializedName("prompt-rating-seconds") var promptRatingSeconds: Int = 0,
    @SerializedName("order-cancellation-max-status") var orderCancellationMaxStatus: Int = 0,
    @SerializedName("is-notification-center-enabled") var isNotificationCenterEnabled: Boolean = false,
    @SerializedName("allowed-countries") var allowedCountries: ArrayList<AllowedCountries> = ArrayList(),
) {

    // Runs once per construction, so it only sees constructor arguments; later field writes,
    // including those made by parse, do not re-trigger any of these steps.
    init {

        // Keeps the four type sets non-empty. For example, a constructor call with
        // supportedPaymentTypes = mutableSetOf() ends up holding exactly "cash", and an empty
        // supportedOrderTypes ends up holding "deliver".
        if (supportedPaymentTypes.isEmpty()) {
            supportedPaymentTypes = mutableSetOf("cash")
        }

        if (deliverPaymentTypes.isEmpty()) {
            deliverPaymentTypes = mutableSetOf("cash")
        }

        if (pickupPaymentTypes.isEmpty()) {
            pickupPaymentTypes = mutableSetOf("cash")
        }

        if (supportedOrderTypes.isEmpty()) {
            supportedOrderTypes = mutableSetOf("deliver")
        }

        // These three flags are overwritten from customFieldMap regardless of the values passed
        // for them, so for a constructed instance the custom field map decides them. parse later
        // assigns them from top-level attributes instead.
        this.canPurchaseCoupons = customFieldMap.canPurchaseCoupons
        this.canRedeemCoupons = customFieldMap.canRedeemCoupons
        this.kuduPromotionSettingsEnabled = customFieldMap.kuduPromotionSettingsEnabled

        // Decodes the JSON array string into OpeningHours objects with a fresh Gson instance. With
        // the default "[]" the result is an empty list. Only JSONException is caught here.
        try {
            this.defaultOpeningHours =
                Gson().fromJson(_defaultOpeningHours, object : TypeToken<List<OpeningHours>>() {}.type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // apple-pay is removed only from the delivery and pickup sets; supportedPaymentTypes keeps
        // it. This happens after the empty-set fallback, so a set that held only apple-pay ends up
        // empty rather than holding cash. The removal lives only in init, so sets later assigned
        // by parse keep whatever the response lists.
        this.deliverPaymentTypes.remove("apple-pay") // remove apple-pay for delivery
        this.pickupPaymentTypes.remove("apple-pay") // remove apple-pay for pickup
    }

    /**
     * Parse object from response JSON
     *
     * @param obj
     */
    fun parse(obj: JSONObject?): Concept {
        // A null obj leaves every field untouched and returns the same instance. A non-null obj
        // without an attributes object only updates type and id.
        obj?.let { json ->
            type = JSONObjectExt.toString(json, "type")
            // type and id sit at the top level of the resource object, while every other value is
            // read from the nested attributes object below.
            id = JSONObjectExt.toString(json, "id")

            // get attributes
            json.optJSONObject("attributes")?.let { attrs ->

                key = JSONObjectExt.toString(attrs, "key")
                createdAt = JSONObjectExt.toString(attrs, "created-at")
                updatedAt = JSONObjectExt.toString(attrs, "updated-at")
                label = JSONObjectExt.toString(attrs, "label")
                country = JSONObjectExt.toString(attrs, "country")
                dialingCode = JSONObjectExt.toString(attrs, "dialing-code")
                currencyCode = JSONObjectExt.toString(attrs, "currency-code")
                currencySymbol = JSONObjectExt.toString(attrs, "currency-symbol")
                // The currency format string is mapped through CurrencyFormat.get rather than
                // stored raw, matching the enum-typed field.
                currencyFormat = CurrencyFormat.get(JSONObjectExt.toString(attrs, "currency-format"))
                logo = JSONObjectExt.toString(attrs, "logo-uri")
                defaultMenuId = JSONObjectExt.toString(attrs, "default-menu-id")
                deliveryCharge = JSONObjectExt.toDouble(attrs, "default-delivery-charge")
                defaultPos = JSONObjectExt.toString(attrs, "default-pos")
                promisedTimeDeltaDelivery = JSONObjectExt.toInt(attrs, "default-promised-time-delta-delivery")
                promisedTimeDeltaPickup = JSONObjectExt.toInt(attrs, "default-promised-time-delta-pickup")
                minimumOrderAmount = JSONObjectExt.toDouble(attrs, "default-minimum-order-amount")
                defaultTimezone = JSONObjectExt.toString(attrs, "default-timezone")
                defaultScheduleDeliveryTime = JSONObjectExt.toInt(attrs, "default-schedule-delivery-time")
                orderCancellationTime = JSONObjectExt.toInt(attrs, "order-cancellation-time")
                currentTime = JSONObjectExt.toString(attrs, "current-datetime")
                deliveryMinimum = JSONObjectExt.toDouble(attrs, "minimum-order-amount-delivery")
                pickUpMinimum = JSONObjectExt.toDouble(attrs, "minimum-order-amount-pickup")
                minimumOrderAmountFreeDelivery = JSONObjectExt.toDouble(attrs, "minimum-order-amount-free-delivery")
                specialDeliveryPrice = JSONObjectExt.toDouble(attrs, "special-delivery-price")
                minimumOrderAmountForSpecialDelivery =
                    JSONObjectExt.toDouble(attrs, "minimum-order-amount-for-special-delivery")
                roundingMode = JSONObjectExt.toString(attrs, "rounding-mode")
                decimalPlaces = JSONObjectExt.toInt(attrs, "decimal-places")
                vatType = JSONObjectExt.toString(attrs, "vat-type")
                vatRate = JSONObjectExt.toInt(attrs, "vat-rate")
                vatNumber = JSONObjectExt.toString(attrs, "vat-number")
                vatCertificateUrl = JSONObjectExt.toString(attrs, "vat-certificate-url")
                abandonedCartAlert = JSONObjectExt.toInt(attrs, "abandoned-cart-alert")
                abandonedCartAlertValue = JSONObjectExt.toLong(attrs, "abandoned-cart-alert-value")
                cartExpiryMinutes = JSONObjectExt.toInt(attrs, "cart-expiry-minutes")
                callCenterNumber = JSONObjectExt.toString(attrs, "call-center-number")
                whatsappNumber = JSONObjectExt.toString(attrs, "whatsapp-number")
                feedbackEmail = JSONObjectExt.toString(attrs, "feedback-email")
                facebookLink = JSONObjectExt.toString(attrs, "facebook-link")
                twitterLink = JSONObjectExt.toString(attrs, "twitter-link")
                tiktokLink = JSONObjectExt.toString(attrs, "tiktok-link")
                instagramLink = JSONObjectExt.toString(attrs, "instagram-link")
                youtubeLink = JSONObjectExt.toString(attrs, "youtube-link")
                websiteLink = JSONObjectExt.toString(attrs, "website-link")
                snapchatLink = JSONObjectExt.toString(attrs, "snapchat-link")
                otpLength = JSONObjectExt.toInt(attrs, "otp-length")
                promptRatingSeconds = JSONObjectExt.toInt(attrs, "prompt-rating-seconds")
                orderCancellationMaxStatus = JSONObjectExt.toInt(attrs, "order-cancellation-max-status")
                isNotificationCenterEnabled = JSONObjectExt.toBoolean(attrs, "is-notification-center-enabled")

                // Allowed countries
                try {
                    // The whole array is re-serialised to a string and handed to the shared Gson
                    // from GsonHolder. When the key is absent or not an array, the previous
                    // allowedCountries list is kept unchanged.
                    attrs.optJSONArray("allowed-countries")?.let { jsonArray ->
                        this.allowedCountries =
                            GsonHolder.gsonFinal().fromJson(
                                jsonArray.toString(),
                                object : TypeToken<ArrayList<AllowedCountries>>() {}.type
                            )
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // default opening hours
                this._defaultOpeningHours = JSONObjectExt.toString(attrs, "default-opening-hours")

                // A null or empty value is normalised to "[]" so the JSONArray constructor below
                // receives a valid empty array. The normalised string is also what stays stored in
                // _defaultOpeningHours.
                if (_defaultOpeningHours.isNullOrEmpty()) {
                    _defaultOpeningHours = "[]"
                }

                // Unlike init, which decodes with Gson, this path builds each entry through
                // OpeningHours.parse, one JSON object per array element. The JSONArray
                // construction is not inside a try, so a malformed string throws JSONException out
                // of parse, and the fields after this point are then not updated.
                val openingHours = ArrayList<OpeningHours>()
                val dayArray = JSONArray(_defaultOpeningHours)
                for (i in 0 until dayArray.length()) {
                    openingHours.add(OpeningHours().parse(dayArray.getJSONObject(i)))
                }
                this.defaultOpeningHours = openingHours

                // Each type list arrives as a JSON array encoded in a string. Gson returns null
                // for an empty string, which the elvis turns into an empty array and so an empty
                // set. Spreading into mutableSetOf drops duplicates, so ["cash","card","cash"]
                // becomes {cash, card}. If parsing throws, the catch leaves the previous set in
                // place.
                try {
                    this.supportedPaymentTypes =
                        mutableSetOf(*Gson().fromJson<Array<String>>(
                            JSONObjectExt.toString(
                                attrs,
                                "supported-payment-types"
                            ), object : TypeToken<Array<String>>() {}.type
                        ) ?: arrayOf())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }

                // Same decoding as the supported payment types, applied to the delivery payment
                // list.
                try {
                    this.deliverPaymentTypes =
                        mutableSetOf(*Gson().fromJson<Array<String>>(
                            JSONObjectExt.toString(
                                attrs,
                                "deliver-payment-types"
                            ), object : TypeToken<Array<String>>() {}.type
                        ) ?: arrayOf())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }

                // Same decoding again for the pickup payment list.
                try {
                    this.pickupPaymentTypes =
                        mutableSetOf(*Gson().fromJson<Array<String>>(
                            JSONObjectExt.toString(
                                attrs,
                                "pickup-payment-types"
                            ), object : TypeToken<Array<String>>() {}.type
                        ) ?: arrayOf())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }


                // Same decoding for the order types, whose empty-case fallback below is deliver
                // rather than cash.
                try {
                    this.supportedOrderTypes =
                        mutableSetOf(*Gson().fromJson<Array<String>>(
                            JSONObjectExt.toString(
                                attrs,
                                "supported-order-types"
                            ), object : TypeToken<Array<String>>() {}.type
                        ) ?: arrayOf())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }


                // The init fallbacks do not apply to values assigned here, so the same rule is
                // restated. A response with an empty or missing list ends up with cash (or deliver
                // for order types) instead of an empty set.
                if (supportedPaymentTypes.isEmpty()) {
                    supportedPaymentTypes = mutableSetOf("cash")
                }

                if (deliverPaymentTypes.isEmpty()) {
                    deliverPaymentTypes = mutableSetOf("cash")
                }

                if (pickupPaymentTypes.isEmpty()) {
                    pickupPaymentTypes = mutableSetOf("cash")
                }

                if (supportedOrderTypes.isEmpty()) {
                    supportedOrderTypes = mutableSetOf("deliver")
                }

                mobileFormat = JSONObjectExt.toString(attrs, "mobile-format")
                // These flags come straight from attributes here, whereas init copies them from
                // customFieldMap. customFieldMap is reassigned further down without copying them
                // again, so after parse the two sources can disagree.
                canPurchaseCoupons = JSONObjectExt.toBoolean(attrs, "can-purchase-coupons")
                canRedeemCoupons = JSONObjectExt.toBoolean(attrs, "can-redeem-coupons")
                primaryLanguage = JSONObjectExt.toString(attrs, "primary-language")
                secondaryLanguage = JSONObjectExt.toString(attrs, "secondary-language")

                // Decoded like the type sets but into a read-only set and with no fallback, so a
                // missing or empty value leaves languages empty.
                try {
                    this.languages =
                        setOf(*Gson().fromJson<Array<String>>(
                            JSONObjectExt.toString(
                                attrs, "languages"
                            ), object : TypeToken<Array<String>>() {}.type
                        ) ?: arrayOf())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }

                kuduPromotionSettingsEnabled = JSONObjectExt.toBoolean(attrs, "kudu-promotion-settings-enabled")
                allowAdvanceOrder = JSONObjectExt.toBoolean(attrs, "allow-advance-order")
                maxDaysAllowedInAdvanceOrder = JSONObjectExt.toInt(attrs, "max-days-allowed-in-advance-order")
                maximumOrderAmountCash = JSONObjectExt.toDouble(attrs, "maximum-order-amount-cash")
                taxId = JSONObjectExt.toString(attrs, "tax-id")
                isCartNotesEnabled = JSONObjectExt.toBoolean(attrs, "is-cart-notes-enabled")
                isCartItemsNotesEnabled = JSONObjectExt.toBoolean(attrs, "is-cart-items-notes-enabled")
                // The login option string is mapped through LoginOption.get into the enum field,
                // in the same way as the currency format.
                loginOption = LoginOption.get(JSONObjectExt.toString(attrs, "login-option"))
                socialLoginOption = JSONObjectExt.toString(attrs, "social-login-option")
                removeBranding = JSONObjectExt.toBoolean(attrs, "remove-branding")
                // A new CustomFieldMap is built and filled from the nested object. optJSONObject
                // yields null when the key is absent or not an object, and that null is passed to
                // its parse.
                customFieldMap = CustomFieldMap().parse(attrs.optJSONObject("custom-field-map"))
                appBrandLogo = JSONObjectExt.toString(attrs, "app-brand-logo")
                feedbackRedirectUrl = JSONObjectExt.toString(attrs, "feedback-redirect-url")
            }

        }
        // Returns the same mutated instance rather than a copy, so calls can be chained on a
        // freshly built Concept().
        return this
    }
}
