/*
 * Data model for a balance payment method, both JSON-serializable and Parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys still decode, and type falls back to
 * CUSTOMER_BALANCE when absent.
 */
@Parcelize
@Serializable
data class CustomerBalance(
    val balance: Double? = null,
    val id: String? = null,
    val icon: String? = null,
    val isSelected: Boolean? = null,
    val type: MethodType? = MethodType.CUSTOMER_BALANCE,
) : Parcelable
