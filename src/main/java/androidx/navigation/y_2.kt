/*
 * Acts as a predicate over m0_2 values, giving true only when c.m lacks the value's h key; b never
 * changes the result.
 */
package androidx.navigation

class y_2(val c: e0_2, val b: Int) : Function1<m0_2, Boolean> {

    fun a(destination: m0_2): Boolean {
        if (b == 0) {
            return !c.m.containsKey(destination.h)
        }
        return !c.m.containsKey(destination.h)
    }

    override fun invoke(p1: m0_2): Boolean {
        return if (b == 0){
            a(p1)
        }else{
            a(p1)
        }

    }
}
