/*
 * Stand-in for androidx.navigation:navigation-fragment-ktx (not served by the registry here): the
 * two Fragment extensions the app calls, as the library writes them over navigation-fragment and
 * navigation-common-ktx (which are served).
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
