package app.menuitem

import com.ixravel.base.BaseActivity

/** Logs a screen's analytics event through its activity (MenuView.logEvent). */
class AnalyticsEventLambda(
    private val event: String?,
    private val params: HashMap<String, String>?,
    private val label: String?,
    private val value: Double,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(activity: Any?) {
        (activity as BaseActivity).logEvent(event, params, label, value)
    }
}
