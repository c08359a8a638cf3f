package app.api

object PairListBuilder : (w5.v) -> Any {
    override fun invoke(v: w5.v): Map<String, Any?> {
        return mapOf(Pair(FirstPairKey.value(), v.a), Pair(SecondPairKey.value(), v.b))
    }
}
