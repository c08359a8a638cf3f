/*
 * Callback that closes open dialogs on the BaseActivity it receives.
 */
package com.ixravel.fulladdress.view

import com.ixravel.base.BaseActivity

class DismissBlocksCallback : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        (it as BaseActivity).dismissDialogs()
    }

}
