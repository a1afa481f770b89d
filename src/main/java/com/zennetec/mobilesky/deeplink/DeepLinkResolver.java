package com.zennetec.mobilesky.deeplink;

import android.net.Uri;

import java.util.List;

import javax.inject.Inject;

/**
 * Tells the app's own deep links apart from other URLs. A deep link carries its payload in the
 * path segment after "deeplink"; the instance resolves that payload to a redirection
 * (api/now/sg/deeplink/redirect/{payload}).
 */
public class DeepLinkResolver {

    private static final String DEEP_LINK_SEGMENT = "deeplink";

    @Inject
    public DeepLinkResolver() {
    }

    public boolean isDeepLink(Uri uri) {
        return getPayload(uri) != null;
    }

    /**
     * The path segment after "deeplink", or null when the uri is not a deep link.
     */
    public String getPayload(Uri uri) {
        if (uri == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        int index = segments.indexOf(DEEP_LINK_SEGMENT);
        if (index < 0 || index + 1 >= segments.size()) {
            return null;
        }
        String payload = segments.get(index + 1);
        return payload.isEmpty() ? null : payload;
    }
}
