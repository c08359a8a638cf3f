/*
 * Stand-in for the PDF viewer screen of com.rajat.pdfviewer (Pdf-Viewer, served by no registry
 * here), under the short member names the app's download callbacks (DispatchRunnable kinds 24/25)
 * use: e2 shows or hides the progress, B is the downloaded file's path, T2 reports an error.
 */
package com.rajat.pdfviewer;

import android.app.Activity;
import android.util.Log;

public class PdfViewerActivity extends Activity {
    /** Path of the downloaded PDF. */
    public String B;
    public boolean progressShown;

    /** Shows or hides the download progress. */
    public static void e2(PdfViewerActivity activity, boolean show) {
        activity.progressShown = show;
    }

    /** Reports a download error. */
    public void T2(String error) {
        Log.e("PdfViewerActivity", error);
    }
}
