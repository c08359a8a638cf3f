/*
 * Dialog button handler for the PDF viewer; both the type 0 branch and every other type dispatch a
 * back press, so the type value does not change the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ixravel.browser.PDFViewActivity;

public final class PdfDialogListener implements DialogInterface.OnClickListener {
    public final PDFViewActivity activity;
    public final int type;
    public PdfDialogListener(PDFViewActivity pDFViewActivity, int type) {
        this.type = type;
        this.activity = pDFViewActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
