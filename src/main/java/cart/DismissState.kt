package cart

/** A dialog's dismiss handling flag, cleared before its close button is clicked for it (ClickHandler kind 0). */
class DismissState {
    @JvmField var enabled: Boolean = true
}
