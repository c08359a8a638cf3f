/*
 * Request body carrying one required flag, sent as use_wallet, with no default.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseSelfWalletRequest(
    @SerialName("use_wallet")
    val useWallet: Boolean,
)
