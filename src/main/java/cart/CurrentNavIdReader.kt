package cart

import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import kotlin.jvm.internal.Ref

/**
 * Reads the host activity's current navigation id into [navId]: kind 2 for MainActivity, else
 * NavigationActivity (as ActivityFieldSetter kinds 2 and 3 do).
 */
class CurrentNavIdReader(private val navId: Ref.ObjectRef<Int?>, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        navId.element = if (kind == 2) (p1 as MainActivity).currentNavId else (p1 as NavigationActivity).currentNavId
    }
}
