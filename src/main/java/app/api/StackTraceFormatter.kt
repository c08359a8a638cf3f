package app.api

object StackTraceFormatter : (StackTraceElement) -> Any {
    override fun invoke(element: StackTraceElement): String {
        return element.toString()
    }
}
