package r4

/** A class BaseApplication loads at start (it reads its shared instance `b` and uses nothing else). */
class k_2 private constructor() {
    companion object {
        @JvmField
        val b = k_2()
    }
}
