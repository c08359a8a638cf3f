package app.main.menu

/**
 * A main-screen presenter that loads its data again (after the language changed, for example).
 */
interface OnAction {
    fun load()
}
