package r4

/** A class BaseApplication loads at start (it reads its shared instance `c` and uses nothing else). */
class l_2 private constructor() {
    companion object {
        @JvmField
        val c = l_2()
    }
}
