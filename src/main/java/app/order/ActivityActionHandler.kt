/*
 * Acts on a BaseActivity by kind: 0 or 1 dismisses its dialogs, any other value shows the loading
 * dialog.
 */
package app.order

import com.ixravel.base.BaseActivity

class ActivityActionHandler(val kind: Int) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        when (kind) {
            0 -> activity.dismissDialogs()
            1 -> activity.dismissDialogs()
            else -> activity.showLoadingDialog()
        }
    }
}
