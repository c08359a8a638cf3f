/*
 * Shows the activity's loading dialog; a non-BaseActivity argument throws ClassCastException.
 */
package com.ixravel.fulladdress.view

import com.ixravel.base.BaseActivity

class ShowLoadingAction : (Any) -> Unit {
    override fun invoke(it: Any) {
        (it as BaseActivity).showLoadingDialog()
    }
}
