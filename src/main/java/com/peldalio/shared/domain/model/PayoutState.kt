package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.payout.PayoutData

/**
 * Where a payout intent stands after the provider answered, read from its next action.
 */
sealed class PayoutState {
    object Unknown : PayoutState()
    class Success(val payoutData: PayoutData) : PayoutState()
    class Failed(val payoutData: PayoutData, val messages: List<String>) : PayoutState()
    class Redirect(val payoutData: PayoutData, val redirectUrl: String) : PayoutState()
}
