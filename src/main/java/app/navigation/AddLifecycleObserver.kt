/*
 * A callback that takes a possibly null lifecycle owner. It acts only when the owner is non-null
 * and no element of the navigator's g has a first component equal to the fragment's tag. In that
 * case it adds the result of the navigator's i for the entry as an observer on the fragment's view
 * lifecycle.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

internal class AddLifecycleObserver(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: NavBackStackEntry
) : (LifecycleOwner?) -> Unit {

    override fun invoke(p1: LifecycleOwner?) {
        if (p1 != null &&
            navigator.g.none { (key) -> key == fragment.tag }) {
            fragment.viewLifecycleOwner.lifecycle.run {
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so an observer is added only from CREATED on.
                if (currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // A value from i that is not a LifecycleObserver fails the cast with
                    // ClassCastException.
                    addObserver(
                        navigator.i.invoke(entry) as LifecycleObserver
                    )
                }
            }
        }
    }
}
