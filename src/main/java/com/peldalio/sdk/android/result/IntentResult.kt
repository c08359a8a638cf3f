/*
 * Parcelable summary of a finished intent that can travel in Intent extras; every field is
 * nullable so each source fills only what it has.
 */
package com.peldalio.sdk.android.result

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntentResult(
    /**
     * Intent id
     */
    val id: String?,
    val amount: Double?,
    val currency: String?,
    val date: String?,
    val transactionId: String?,
    val methodName: String?,
    val methodIcons: List<String>?,
    val brandSettings: BrandSettings?
) : Parcelable
