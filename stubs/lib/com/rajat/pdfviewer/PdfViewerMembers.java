/*
 * Stand-in for Pdf-Viewer's shrunk member names (io.github.afreakyelf:Pdf-Viewer, the real library, is in the build):
 * the merged dispatch runnable (kinds 24/25, the viewer screen's download callbacks) names PdfViewerActivity's
 * members as a shrunk build of it does (e2, B, T2). This class, in the library's package, points them at the real
 * ones, which are private in PdfViewerActivity: showProgressBar, downloadedFilePath and onPdfError.
 */
package com.rajat.pdfviewer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PdfViewerMembers {
    private PdfViewerMembers() {
    }

    /** Shows or hides the screen's progress bar (e2). */
    public static void showProgressBar(PdfViewerActivity activity, boolean show) {
        call(activity, "showProgressBar", boolean.class, show);
    }

    /** The downloaded file's path, kept for the download menu (B). */
    public static void setDownloadedFilePath(PdfViewerActivity activity, String path) {
        try {
            Field field = PdfViewerActivity.class.getDeclaredField("downloadedFilePath");
            field.setAccessible(true);
            field.set(activity, path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the screen's error dialog with its retry (T2). */
    public static void onPdfError(PdfViewerActivity activity, String error) {
        call(activity, "onPdfError", String.class, error);
    }

    private static void call(PdfViewerActivity activity, String name, Class<?> type, Object value) {
        try {
            Method method = PdfViewerActivity.class.getDeclaredMethod(name, type);
            method.setAccessible(true);
            method.invoke(activity, value);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
