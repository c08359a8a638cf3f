package app.common

/**
 * Shared no-op function that accepts a BuilderScope and returns Unit.
 */
object UnitLambda : Function1<BuilderScope, Unit> {
    override fun invoke(receiver: BuilderScope) = Unit
}
