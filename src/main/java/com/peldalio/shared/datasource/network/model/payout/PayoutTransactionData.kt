/*
 * Holds one payout transaction decoded from JSON by kotlinx.serialization, with @SerialName
 * mapping each snake_case key onto a property, and lets it pass between Android components as a
 * Parcelable. Every property is nullable with a null default, so a key absent from the payload
 * decodes to null instead of failing.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.TransactionOperation
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
@Parcelize
data class PayoutTransactionData(
    @SerialName("billing_data")
    val billingData: @RawValue JsonObject? = null,
    @SerialName("amount")
    val amount: Double? = null,
    @SerialName("custom_message")
    val customMessage: String? = null,
    @SerialName("external_action_message")
    val externalActionMessage: List<@RawValue JsonElement>? = null,
    @SerialName("created")
    val createdDate: String? = null,
    @SerialName("custom_fields")
    val customFields: @RawValue JsonObject? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("max_payout_amount")
    val maxPayoutAmount: Double? = null,
    @SerialName("payout_method_name")
    val payoutMethodName: String? = null,
    @SerialName("pay_out_method")
    val payoutMethod: String? = null,
    @SerialName("id")
    val id: String? = null,
    @SerialName("trx_status")
    val status: String? = null,
    @SerialName("operations")
    val operations: List<TransactionOperation>? = null,
    @SerialName("provider_transaction_fields")
    val providerTransactionFields: @RawValue JsonObject? = null,
    @SerialName("custom_form_answers")
    val customFormAnswers: @RawValue JsonObject? = null
) : Parcelable
