package app.listeners

import app.cart.AppSessionStore
import com.ixravel.browser.PDFViewActivity

// Mode 0 shows the error alert, mode 1 shows the loading dialog, any other mode dismisses the dialogs.
class PdfViewCallback(private val activity: PDFViewActivity, private val mode: Int) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Dialogs are dismissed first so the loading dialog does not stay above the alert.
                activity.dismissDialogs()
                // The alert has an empty title and shows only the translated message and OK label.
                activity.showAlertDialog(
                    "",
                    AppSessionStore.getInstance().translate("an_error_occurred"),
                    AppSessionStore.getInstance().translate("ok"),
                    PdfDialogListener(activity, 1)
                )
            }
            1 -> activity.showLoadingDialog()
            else -> activity.dismissDialogs()
        }
    }
}
