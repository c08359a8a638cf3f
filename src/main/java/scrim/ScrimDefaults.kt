package scrim

/** The drawer scrim's default alpha: that of DrawerLayout's default scrim colour 0x99000000. */
object ScrimDefaults {
    @JvmField
    val alpha: Int = 0x99
}
