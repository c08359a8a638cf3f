package androidx.navigation

import android.os.Bundle

/**
 * Adds a navigated entry to the controller's back stack, after the entries restored with it
 * (navigation 2.3.5 keeps the back stack as a public Deque and has no addEntryToBackStack).
 */
internal fun NavController.a(
    destination: NavDestination,
    args: Bundle?,
    entry: NavBackStackEntry,
    restoredEntries: List<NavBackStackEntry>
) {
    for (restored in restoredEntries) {
        if (!backStack.contains(restored)) {
            backStack.add(restored)
        }
    }
    if (!backStack.contains(entry)) {
        backStack.add(entry)
    }
}
