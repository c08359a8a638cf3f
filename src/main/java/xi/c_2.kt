package xi

/**
 * Holder of the app language for code that runs beside the screens: BaseApplication hands it the
 * language the settings hold, at start.
 */
class c_2 {
    @JvmField
    var language: String? = null

    /** Source wrapped with a kind (the device-signal role of app.dispatch.DispatchLambda). */
    @JvmField
    var source: Any? = null

    constructor()

    constructor(source: Any?, kind: Int) {
        this.source = source
    }

    fun I(language: String?): c_2 {
        this.language = language
        return this
    }

    companion object {
        private val instance = c_2()

        @JvmStatic
        fun y(): c_2 = instance
    }
}
