package format

import formatting.PriceFormatter

/** The number in the app's digits (PriceFormatter.formatNumber). */
fun String.formatNumber(): String = PriceFormatter.formatNumber(this)

/** The amount with the app's decimals, without currency. */
fun Double.formatDecimal(): String = PriceFormatter.format(this, false)
