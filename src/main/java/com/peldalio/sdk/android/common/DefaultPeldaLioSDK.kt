package com.peldalio.sdk.android.common

import com.peldalio.sdk.android.card.CardActivity
import com.peldalio.sdk.android.core.PeldaLioSDK
import com.peldalio.sdk.android.di.PeldaLioKoinApp
import com.peldalio.sdk.android.result.ResultType
import com.peldalio.shared.datasource.network.model.common.MethodMetaData
import com.peldalio.shared.datasource.network.model.payment.methods.MethodType
import f.c_2
import zl.s_2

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
        launcher: c_2,
        resultType: ResultType,
    ) {
        CardActivity.start(cardIntentId, resultType, launcher)
    }

    /**
     * Built on the first intent call only; startCardFlow and renderForm never resolve this from
     * the root scope.
     */
    private val intentUseCase: IntentUseCase by lazy {
        IntentUseCase(
            paymentInformationModule = PeldaLioKoinApp.app.scopeRegistry.rootScope.get()
        )
    }

    override fun getIntentDetails(
        intentId: String,
        intentType: IntentType,
        onSuccess: (IntentRequestResponse) -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        // Nothing is returned; the outcome reaches the caller only through onSuccess or onFail.
        intentUseCase.getIntentDetails(intentId, intentType, onSuccess, onFail)
    }

    override fun getIntentMethods(
        intentId: String,
        intentType: IntentType,
        onSuccess: (IntentRequestResponse) -> Unit,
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
        onSuccess: (RequestSuccessData?, MethodMetaData) -> Unit,
        onFail: (PeldaLioError) -> Unit,
    ) {
        // Named arguments matter here: the use case takes selectedMethodId before intentType, and
        // calls the callbacks success and error.
        intentUseCase.proceedWithMethod(
            intentId = intentId,
            selectedMethodId = selectedMethodId,
            methodType = methodType,
            intentType = intentType,
            methodMetaData = data,
            success = onSuccess,
            error = onFail
        )
    }

    override fun resetSelectedMethod(
        intentId: String,
        intentType: IntentType,
        onSuccess: (RequestSuccessData?, MethodMetaData) -> Unit,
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
        launcher: c_2,
        resultType: ResultType,
    ) {
        // Does not go through intentUseCase; the three values are handed to launcher bundled in
        // one s_2.
        launcher.a(
            s_2(
                intentId,
                intentType,
                resultType
            )
        )
    }
}
