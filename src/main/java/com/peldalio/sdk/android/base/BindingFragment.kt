package com.peldalio.sdk.android.base

import androidx.fragment.app.Fragment
import com.peldalio.sdk.android.di.PeldaLioKoinApp
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The SDK's fragments take their view models from the SDK's own Koin graph.
 */
abstract class BindingFragment(layoutId: Int) : Fragment(layoutId), KoinComponent {
    override fun getKoin(): Koin = PeldaLioKoinApp.app
}
