/*
 * Returns a pair's first element cast to String; any other type throws ClassCastException.
 */
package app.navigation

internal object EntryTagExtractor : (Pair<*, *>) -> String {
    override fun invoke(p1: Pair<*, *>): String = p1.first as String
}
