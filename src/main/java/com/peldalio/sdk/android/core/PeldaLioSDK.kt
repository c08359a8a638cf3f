/*
 * Declares the SDK's public calls: opening a hosted screen through an activity result launcher,
 * and calls that read or change an intent's details, its methods and saved cards, each taking
 * separate success and error callbacks.
 */
package com.peldalio.sdk.android.core

import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.common.IntentType
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.common.PeldaLioError
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType

interface PeldaLioSDK {
    /**
     * The launcher's triple matches what IntentContract.createIntent reads: intent id first, then
     * screen type, then result type.
     */
    fun renderForm(
        intentId: String,
        intentType: IntentType,
        launcher: ActivityResultLauncher<Triple<String, IntentType, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK
    )
    /**
     * Takes a pair launcher rather than renderForm's triple, so IntentContract does not fit it.
     */
    fun startCardFlow(
        intentId: String,
        launcher: ActivityResultLauncher<Pair<String, ResultType>>,
        resultType: ResultType = ResultType.RESULT_SCREEN_WITH_CALLBACK,
    )
    fun getIntentDetails(
        intentId: String,
        intentType: IntentType = IntentType.Payment,
        onSuccess: (IntentDetails) -> Unit,
        onError: (PeldaLioError) -> Unit
    )
    fun getIntentMethods(
        intentId: String,
        intentType: IntentType = IntentType.Payment,
        onSuccess: (IntentMethods) -> Unit,
        onError: (PeldaLioError) -> Unit
    )
    fun deleteSavedCard(intentId: String, cardToken: String, onSuccess: () -> Unit, onError: (PeldaLioError) -> Unit)
    /**
     * Both success values are nullable, so callers must handle the methods or the details being
     * absent.
     */
    fun proceedWithMethod(
        intentId: String,
        intentType: IntentType,
        methodId: String,
        methodType: MethodType,
        metaData: MethodMetaData?,
        onSuccess: (IntentMethods?, IntentDetails?) -> Unit,
        onError: (PeldaLioError) -> Unit
    )

    fun resetSelectedMethod(
        intentId: String,
        intentType: IntentType,
        onSuccess: (IntentMethods?, IntentDetails?) -> Unit,
        onError: (PeldaLioError) -> Unit
    )
}
