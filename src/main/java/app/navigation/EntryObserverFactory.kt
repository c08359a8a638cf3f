/*
 * Turns a navigator into a function that makes an EntryObserver for each given back-stack entry,
 * passing 2 as its first argument.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import app.tasks.EntryObserver

internal class EntryObserverFactory(
    private val navigator: FragmentNavigator
) : (NavBackStackEntry) -> Any {
    override fun invoke(p1: NavBackStackEntry): Any = EntryObserver(2, navigator, p1)
}
