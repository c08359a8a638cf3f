/*
 * Wraps an AddLifecycleObserver as an Observer of lifecycle owners and forwards each changed value
 * to it.
 */
package app.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val function: AddLifecycleObserver
) : Observer<LifecycleOwner?>, FunctionAdapter {
    override fun onChanged(value: LifecycleOwner?) {
        function.invoke(value)
    }

    /**
     * Equality and hash code go through the wrapped function. Two adapters around the same
     * AddLifecycleObserver instance therefore compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
