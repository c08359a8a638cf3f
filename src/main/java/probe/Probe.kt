package probe

/** What running a probe or parsing its output gave: a value, or the failure. */
sealed class ProbeOutcome

class Succeeded(@JvmField val value: Any?) : ProbeOutcome()

class Failed(@JvmField val error: Throwable) : ProbeOutcome()

/** The three numbers read from the probe's output. */
data class ProbeValues(val first: Long, val second: Long, val third: Long)

/** Thrown to stop reading the output early; the probe then gives no result. */
class ShortCircuit : RuntimeException()

/** The probe's command and the keys of its output's values. They are not known here: whoever runs the probe sets them. */
object ProbeCommand {
    @JvmField var text: String = ""
    @JvmStatic fun value(): String = text
}

object FirstValueKey {
    @JvmField var text: String = ""
    @JvmStatic fun value(): String = text
}

object SecondValueKey {
    @JvmField var text: String = ""
    @JvmStatic fun value(): String = text
}

object ThirdValueKey {
    @JvmField var text: String = ""
    @JvmStatic fun value(): String = text
}
