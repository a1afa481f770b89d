// Stand-in for AndroidPdfViewer (not served by the registries here): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A PDF view that holds the document and its settings. It draws no pages (no PDF renderer here):
 * loading reads the document, counts its pages and takes the first page size from its MediaBox,
 * then calls the load and render callbacks on the main thread.
 */
public class PDFView extends RelativeLayout {

    private byte[] document;
    private int pageCount;
    private float pageWidth;
    private float pageHeight;
    private int currentPage;
    private boolean recycled = true;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isRecycled() {
        return recycled;
    }

    /** Drops the loaded document. */
    public void recycle() {
        document = null;
        pageCount = 0;
        currentPage = 0;
        recycled = true;
    }

    private void load(Configurator configurator) throws IOException {
        recycle();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        try (InputStream in = configurator.stream) {
            while ((read = in.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
        }
        document = out.toByteArray();
        String text = new String(document, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF document");
        }
        pageCount = countPages(text);
        readFirstPageSize(text);
        currentPage = Math.max(0, Math.min(configurator.defaultPage, Math.max(0, pageCount - 1)));
        recycled = false;
        final int pages = pageCount;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (configurator.onLoadCompleteListener != null) {
                configurator.onLoadCompleteListener.loadComplete(pages);
            }
            if (configurator.onRenderListener != null) {
                configurator.onRenderListener.onInitiallyRendered(pages, pageWidth, pageHeight);
            }
        });
    }

    /** Page objects are the "/Type /Page" dictionaries (not "/Pages"). */
    private static int countPages(String text) {
        // Pages are counted by matching raw text, so page dictionaries kept inside compressed
        // object streams are not counted, whereas the library gets the page count from its PDF
        // engine.
        Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    private void readFirstPageSize(String text) {
        Matcher m = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]")
                .matcher(text);
        if (m.find()) {
            pageWidth = Math.abs(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1)));
            pageHeight = Math.abs(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)));
        }
    }

    /** Settings for one load, applied by {@link #load()}. */
    public class Configurator {

        private final InputStream stream;
        /**
         * These settings are only stored and nothing in this stub reads them, whereas the library
         * applies the page list, swipe, double tap, annotation, antialiasing and spacing settings
         * when it shows the document.
         */
        private int[] pageNumbers = null;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private boolean annotationRendering = false;
        private boolean antialiasing = true;
        private int defaultPage = 0;
        private int spacing = 0;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnRenderListener onRenderListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator pages(int... pageNumbers) {
            this.pageNumbers = pageNumbers;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        /** Reads the document now; the callbacks follow on the main thread. A document that cannot be read is logged. */
        public void load() {
            try {
                // The document is read and parsed on the calling thread, and the whole stream is
                // held in memory before the callbacks are posted, whereas the library decodes the
                // document in a background task.
                PDFView.this.load(this);
            } catch (IOException e) {
                android.util.Log.e("PDFView", "Cannot load the PDF document", e);
            }
        }
    }
}
