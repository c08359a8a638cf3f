package app.ui.pager

/** The kind of a dots indicator. */
enum class IndicatorType {
    DEFAULT
}
