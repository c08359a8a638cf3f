package app.common

/**
 * Gives subclasses toString and hashCode derived only from their simple class name.
 */
abstract class SimpleNameBase {
    final override fun hashCode() = toString().hashCode()

    final override fun toString() = this::class.simpleName!!
}
