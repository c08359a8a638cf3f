/*
 * Validates a month/year expiry and tests it against the current time.
 */
package com.beldedor.android.sdk.util

import java.util.Calendar

data class ExpiryDate(val month: Int, val year: Int) {
    val isValid: Boolean
        get() = month in 1..12 && year > 1900

    val isInvalid: Boolean
        get() = !isValid

    fun expired(): Boolean = Calendar.getInstance().after(expiryDate())

    fun expiryDate(): Calendar {
        // Calendar months count from zero, so month 12 of 2025 becomes 1 Jan 2026, and the date
        // counts as expired only after its whole month ends.
        return Calendar.getInstance().apply {
            set(year, month, 1, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
