/*
 * Builds a Koin module that registers shared networking and payment-information singletons plus
 * the SDK's card, payment, payout and result view models. Each get() resolves a constructor
 * argument by type from the loaded Koin graph.
 */
package com.peldalio.sdk.android.di

import com.peldalio.sdk.android.card.CardActivityViewModel
import com.peldalio.sdk.android.card.CardViewModel
import com.peldalio.sdk.android.payment.PaymentActivityViewModel
import com.peldalio.sdk.android.payment.PaymentViewModel
import com.peldalio.sdk.android.payout.PayoutActivityViewModel
import com.peldalio.sdk.android.payout.PayoutViewModel
import com.peldalio.sdk.android.result.IntentResultViewModel
import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val peldaLioModule = module {

    // A single definition is created lazily, once per Koin container, and shared by every later
    // lookup, with logging disabled.
    single{
        NetworkModule(environment = EnvironmentConstants.ENVIRONMENT,
            enableLogs = false,
            sdkVersion = "1.0.2"
        )
    }

    single { PaymentInformationModule(get()) }

    // viewModel definitions give each owner its own instance, kept across configuration changes.
    viewModel{
        CardActivityViewModel()
    }

    viewModel{
        CardViewModel(get())
    }

    viewModel{
        IntentResultViewModel()
    }

    viewModel{
        PaymentActivityViewModel()
    }

    viewModel{
        PaymentViewModel(get())
    }

    viewModel {
        PayoutViewModel(get())
    }

    viewModel {
        PayoutActivityViewModel()
    }

}
