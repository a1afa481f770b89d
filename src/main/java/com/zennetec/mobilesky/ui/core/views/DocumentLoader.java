/*
 * Contract for loading a document from a URL with a given MIME type.
 */
package com.zennetec.mobilesky.ui.core.views;

import com.zennetec.sdk.rest.models.general.UrlModel;

public interface DocumentLoader {
    void loadDocument(UrlModel url, String mimeType, LoadCallback callback);
}
