/*
 * Callback that closes the fragment's dialogs and then shows an alert with the stored message and
 * a blank title.
 */
package com.ixravel.fulladdress.view

import com.ixravel.base.BaseActivity

class ErrorDialogCallback(private val fragment: com.ixravel.fulladdress.view.FullAddressFragment, val errorMessage: String) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        it as BaseActivity
        fragment.dismissDialogs()
        fragment.showAlertDialog("", errorMessage)
    }

}
