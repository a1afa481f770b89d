package com.zennetec.sdk.rest.models.sgv.cells;

import android.text.TextUtils;

/**
 * A media cell showing a PDF. The stored file key, page count, rendered page height and cached
 * preview image path are kept on the client only.
 */
public class PdfMediaCell extends MediaCell {
    transient String cachedFileKey;

    transient int pagesCount;

    transient int calculatedPageHeight;

    transient String[] cachedFileImagePath;

    public String getCachedFileKey() {
        return cachedFileKey;
    }

    public void setCachedFileKey(String cachedFileKey) {
        this.cachedFileKey = cachedFileKey;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(int pagesCount) {
        this.pagesCount = pagesCount;
    }

    public int getCalculatedPageHeight() {
        return calculatedPageHeight;
    }

    public void setCalculatedPageHeight(int calculatedPageHeight) {
        this.calculatedPageHeight = calculatedPageHeight;
    }

    public String[] getCachedFileImagePath() {
        return cachedFileImagePath;
    }

    public void setCachedFileImagePath(String[] cachedFileImagePath) {
        this.cachedFileImagePath = cachedFileImagePath;
    }

    /**
     * True once the file is stored and its first page was measured, so the view can render it
     * without another download.
     */
    public boolean hasAllRequiredData() {
        return !TextUtils.isEmpty(cachedFileKey) && pagesCount > 0 && calculatedPageHeight > 0;
    }

    @Override
    public CellType getType() {
        return CellType.MEDIA_PDF;
    }
}
