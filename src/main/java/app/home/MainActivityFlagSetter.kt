/*
 * Reads MainActivity's returnedFromOrderType into the shared boolean ref and then clears it, so
 * each return is reported once; kind is ignored.
 */
package app.home

import com.ixravel.main.MainActivity
import kotlin.jvm.internal.Ref

class MainActivityFlagSetter(
    private val target: Ref.BooleanRef,
    private val kind: Int,
) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        when (kind) {
            else -> {
                target.element = activity.returnedFromOrderType
                activity.returnedFromOrderType = false
            }
        }
    }
}
