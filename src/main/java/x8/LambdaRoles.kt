// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.lambda.LambdaWrapper uses.
package x8

import java.util.concurrent.Executor

object l_2 {
    /** Runs at once on the calling thread. */
    @JvmField val a: Executor = Executor { it.run() }
}
