/*
 * Supplies the current wall-clock time in milliseconds as a zero-argument function.
 */
package app.coil

object ClockFunction : Function0<Long> {
    override fun invoke() = System.currentTimeMillis()
}
