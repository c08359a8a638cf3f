package app.auth.listeners

import android.app.Activity
import android.content.Intent
import com.ixravel.auth.views.AuthActivity

/**
 * FinishActivityAction
 *
 * A callback `(Any?) -> Unit` invoked with a produced value. Depending on the selected mode:
 *
 * Modes:
 * - 0 to 3: No-op, the input is a [Void] value.
 * - 4: Returns `RESULT_OK` on the [AuthActivity] before finishing it.
 * - others: Finishes the [AuthActivity].
 */
class FinishActivityAction(val mode: Int) : (kotlin.Any?) -> kotlin.Unit {
    override operator fun invoke(_result: kotlin.Any?): kotlin.Unit {
        when (this.mode) {
            0, 1, 2, 3 -> {
                // Casting to Void? accepts only null; any non-null value throws
                // ClassCastException.
                _result as Void?
            }
            4 -> {
                val activity = _result as AuthActivity
                // The result must be set before finish so the caller receives RESULT_OK instead of
                // the default canceled result.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
            else -> {
                val activity = _result as AuthActivity
                activity.finish()
            }
        }
    }

    /**
     * Shared instances for the no-op modes; they hold no state, so one instance per mode is
     * reused.
     */
    companion object {
        @JvmField
        val NOOP_FIRST: FinishActivityAction = FinishActivityAction(0)

        @JvmField
        val NOOP_SECOND: FinishActivityAction = FinishActivityAction(1);

        @JvmField
        val NOOP_THIRD: FinishActivityAction = FinishActivityAction(2);

        @JvmField
        val NOOP_FOURTH: FinishActivityAction = FinishActivityAction(3);
    }
}
