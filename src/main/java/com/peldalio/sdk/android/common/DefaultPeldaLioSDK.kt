/*
 * Implements PeldaLioSDK as a thin facade. Constructing it starts the Koin container, and each
 * intent call is forwarded unchanged to one IntentUseCase built lazily from that container. The
 * card and form flows instead go through the ActivityResultLauncher the host passes in, so their
 * results come back through that launcher rather than through callbacks.
 */
package com.peldalio.sdk.android.common

import com.peldalio.sdk.android.card.CardActivity
import com.peldalio.sdk.android.core.PeldaLioSDK
import com.peldalio.sdk.android.di.PeldaLioKoinApp
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import org.koin.core.annotation.KoinInternalApi
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods

class DefaultPeldaLioSDK : PeldaLioSDK {
    /**
     * Runs at construction, so PeldaLioKoinApp is initialised before any member below reads
     * PeldaLioKoinApp.app.
     */
    init {
        PeldaLioKoinApp.init()
    }

    override fun startCardFlow(
        cardIntentId: String,
        launcher: ActivityResultLauncher<Pair<String, ResultType>>,
        resultType: ResultType,
    ) {
        // Delegates entirely to CardActivity.start with the id, the result type and the host's
        // launcher; no IntentUseCase call is involved.
        CardActivity.start(cardIntentId, resultType, launcher)
    }

    /**
     * Built on first use, which always comes after init has run, so PeldaLioKoinApp.app is ready.
     * Kotlin's default lazy is synchronised, so concurrent first calls still share one instance.
     * rootScope.get() resolves the module by its type, and reading scopeRegistry needs the
     * KoinInternalApi opt-in.
     */
    @OptIn(KoinInternalApi::class)
    private val intentUseCase: IntentUseCase by lazy {
        IntentUseCase(
            paymentModule = PeldaLioKoinApp.app.scopeRegistry.rootScope.get()
        )
    }

    override fun getIntentDetails(
        intentId: String,
        intentType: IntentType,
        onSuccess: (IntentDetails) -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        intentUseCase.getIntentDetails(intentId, intentType, onSuccess, onFail)
    }

    override fun getIntentMethods(
        intentId: String,
        intentType: IntentType,
        onSuccess: (IntentMethods) -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        intentUseCase.getIntentMethods(intentId, intentType, onSuccess, onFail)
    }

    override fun proceedWithMethod(
        intentId: String,
        intentType: IntentType,
        selectedMethodId: String,
        methodType: MethodType,
        data: MethodMetaData?,
        onSuccess: (IntentMethods?, IntentDetails?) -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        // Named arguments keep the values aligned, because IntentUseCase.proceedWithMethod lists
        // intentType after methodType, unlike this signature.
        intentUseCase.proceedWithMethod(
            intentId = intentId,
            selectedMethodId = selectedMethodId,
            methodType = methodType,
            intentType = intentType,
            data = data,
            onSuccess = onSuccess,
            onFail = onFail
        )
    }

    override fun resetSelectedMethod(
        intentId: String,
        intentType: IntentType,
        onSuccess: (IntentMethods?, IntentDetails?) -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        intentUseCase.resetSelectedMethod(intentId, intentType, onSuccess, onFail)
    }

    override fun deleteSavedCard(
        cardTokenId: String,
        intentSecret: String,
        onSuccess: () -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        intentUseCase.deleteSavedCard(cardTokenId, intentSecret, onSuccess, onFail)
    }

    override fun renderForm(
        intentId: String,
        intentType: IntentType,
        launcher: ActivityResultLauncher<Triple<String, IntentType, ResultType>>,
        resultType: ResultType,
    ) {
        // Only packs the three values into a Triple and launches it; the contract the host
        // registered with launcher decides what opens and how its result returns.
        launcher.launch(
            Triple(
                intentId,
                intentType,
                resultType
            )
        )
    }
}
