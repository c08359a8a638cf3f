/*
 * Yields the activity's default ViewModel factory, read again from the activity on each
 * invocation.
 */
package app.bitmappool

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
