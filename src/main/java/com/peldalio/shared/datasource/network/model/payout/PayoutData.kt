package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.BrandSettingsData
import com.peldalio.shared.datasource.network.model.common.State
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data object for the Payout
 * This class represents a payout.
 */
@Parcelize
@Serializable
data class PayoutData(
    /**
     * The name of the selected method
     */
    @SerialName("selected_method")
    val selectedMethod: String? = null,
    /**
     * State of the intent sdk
     */
    @SerialName("intent_sdk_state")
    val intentSdkState: State? = null,
    /**
     * Brand Settings
     */
    @SerialName("brand_settings")
    val brandSettings: BrandSettingsData? = null,
    /**
     * The next action
     */
    @SerialName("next_action")
    val nextAction: String? = null,
    /**
     * Payout Intent Data
     */
    val intent: PayoutIntentData?,
    /**
     * Payout Action Data
     */
    @SerialName("action_data")
    val actionData: PayoutActionData? = null
) : Parcelable
