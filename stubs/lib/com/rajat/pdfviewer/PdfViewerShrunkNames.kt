/*
 * Stand-in for Pdf-Viewer's shrunk member names (io.github.afreakyelf:Pdf-Viewer 2.1.1, the real library, is in the build):
 * the merged dispatch runnable (kinds 24/25, the viewer screen's download callbacks) names PdfViewerActivity's
 * members as a shrunk build of it does (e2, B, T2). These extensions give the real PdfViewerActivity those names and
 * point them at its real ones, which are private: showProgressBar, downloadedFilePath and onPdfError.
 */
package com.rajat.pdfviewer

import java.lang.reflect.InvocationTargetException

/** Shows or hides the screen's progress bar (showProgressBar). */
fun PdfViewerActivity.Companion.e2(activity: PdfViewerActivity, show: Boolean) {
    call(activity, "showProgressBar", Boolean::class.javaPrimitiveType!!, show)
}

/** The downloaded file's path, kept for the download menu (downloadedFilePath). */
var PdfViewerActivity.B: String?
    get() = declared("downloadedFilePath").get(this) as String?
    set(value) = declared("downloadedFilePath").set(this, value)

/** Shows the screen's error dialog with its retry (onPdfError). */
fun PdfViewerActivity.T2(error: String) {
    call(this, "onPdfError", String::class.java, error)
}

private fun declared(name: String) =
    PdfViewerActivity::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun call(activity: PdfViewerActivity, name: String, type: Class<*>, value: Any) {
    val method = PdfViewerActivity::class.java.getDeclaredMethod(name, type)
    method.isAccessible = true
    try {
        method.invoke(activity, value)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
}
