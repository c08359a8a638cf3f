package com.peldalio.sdk.android.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.peldalio.sdk.android.di.PeldaLioKoinApp
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The SDK's screens: inflate their binding, show it, then set up. View models come from the SDK's
 * own Koin graph, not the host app's.
 */
abstract class BindingActivity<B : ViewBinding> : AppCompatActivity(), KoinComponent {

    abstract val viewModel: ViewModel

    abstract fun createViewBinding(): B

    abstract fun onViewBound(binding: B)

    override fun getKoin(): Koin = PeldaLioKoinApp.app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = createViewBinding()
        setContentView(binding.root)
        onViewBound(binding)
    }
}
