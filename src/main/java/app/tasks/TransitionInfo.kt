package app.tasks

/**
 * A fragment transition effect that is completed when its transition ends (DispatchRunnable
 * kind 3); fragment's own TransitionInfo is private to its controller.
 */
interface TransitionInfo {
    fun completeSpecialEffect()
}
