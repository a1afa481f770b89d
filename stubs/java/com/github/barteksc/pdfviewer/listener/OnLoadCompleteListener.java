// Stand-in for AndroidPdfViewer (not served by the registries here): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    /** Called when the document is loaded, with its page count. */
    void loadComplete(int nbPages);
}
