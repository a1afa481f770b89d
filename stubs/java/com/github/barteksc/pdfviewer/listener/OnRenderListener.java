// Stand-in for AndroidPdfViewer (not served by the registries here): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

    /** Called once the document is first shown, with its page count and first page size. */
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
