/*
 * Parcelable sealed set of outcomes: Success and Failed each carry a CardResult, Error carries a
 * list of strings, and Unknown and Cancelled carry nothing.
 */
package com.peldalio.sdk.android.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardStatus : Parcelable {

    @Parcelize
    class Success(val result: CardResult) : CardStatus()

    @Parcelize
    class Error(val errors: List<String>) : CardStatus()

    @Parcelize
    class Failed(val result: CardResult) : CardStatus()

    @Parcelize
    object Unknown : CardStatus()

    @Parcelize
    object Cancelled : CardStatus()

}
