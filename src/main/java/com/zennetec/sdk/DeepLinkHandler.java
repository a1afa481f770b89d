package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;

/**
 * Return value tells the caller whether this handler consumed the uri.
 */
public interface DeepLinkHandler {

    /**
     * Handles a deep link uri.
     *
     * @param uri     The deep link uri.
     * @param context The context where the event was sent.
     * @return Returns true if the uri was handled, false otherwise.
     */
    boolean handleUri(Uri uri, Context context);
}
