/*
 * Models a payout response of optional data and status, decodable with kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be missing from the decoded input without failing.
 */
@Parcelize
@Serializable
data class PayoutDetails(val data: PayoutData? = null, val status: Status? = null) : Parcelable
