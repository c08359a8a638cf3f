/*
 * Holds one optional Status, serializable with kotlinx serialization and Parcelable so Android
 * components can pass it.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StatusResponse(
    val status: Status? = null
) : Parcelable
