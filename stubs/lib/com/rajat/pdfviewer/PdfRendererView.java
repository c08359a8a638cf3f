/*
 * Stand-in for the page view of com.rajat.pdfviewer (Pdf-Viewer, served by no registry here): the
 * app names it only as the PDF layout's view type (ui.binding.MultiRootBinding), so it is a plain
 * frame that a layout can inflate.
 */
package com.rajat.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PdfRendererView extends FrameLayout {
    public PdfRendererView(Context context) {
        super(context);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
