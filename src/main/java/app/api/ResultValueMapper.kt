package app.api

object ResultValueMapper : (t5.a_2) -> Any? {
    override fun invoke(result: t5.a_2): Any? {
        return result.b
    }
}
