/*
 * Models a card operation's outcome as unknown, success or failure carrying the intent result, or
 * a list of error messages.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.card.CardIntentResult

sealed class CardState {
    object Unknown : CardState()
    class Success(val cardResult: CardIntentResult) : CardState()
    class Failed(val cardResult: CardIntentResult) : CardState()
    class Error(val errors: List<String>) : CardState()
}
