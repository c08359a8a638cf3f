// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.lambda.LambdaWrapper uses.
package androidx.compose.ui.graphics.colorspace

import com.google.android.gms.tasks.OnSuccessListener

class a_2(@JvmField val setter: (Any?) -> Any?, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        setter(result)
    }
}
