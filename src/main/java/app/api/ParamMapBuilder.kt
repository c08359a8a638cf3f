package app.api

object ParamMapBuilder : (w5.c_2) -> Any {
    override fun invoke(params: w5.c_2): Map<String, Any?> {
        return mapOf(
            Pair(FirstParamKey.value(), params.a),
            Pair(SecondParamKey.value(), params.b),
            Pair(ThirdParamKey.value(), params.c)
        )
    }
}
