/*
 * Enumerates four currency formats, each bound to a snake_case wire string that Gson or get reads.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

enum class CurrencyFormat {

  @SerializedName(value = "currency_symbol_amount") currencySymbolAmount,
  @SerializedName(value = "amount_currency_symbol") amountCurrencySymbol,
  @SerializedName(value = "currency_code_amount") currencyCodeAmount,
  @SerializedName(value = "amount_currency_code") amountCurrencyCode;

  companion object {

    /**
     * Matches the same strings as the annotations. Any other value, such as "USD", falls back to
     * currencySymbolAmount.
     */
    @JvmStatic
    fun get(value: String): CurrencyFormat =
        when (value) {
          "currency_symbol_amount" -> currencySymbolAmount
          "amount_currency_symbol" -> amountCurrencySymbol
          "currency_code_amount" -> currencyCodeAmount
          "amount_currency_code" -> amountCurrencyCode
          else -> currencySymbolAmount
        }
  }
}
