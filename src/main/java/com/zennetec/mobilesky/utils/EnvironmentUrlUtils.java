/*
 * Turns user-typed instance addresses into full URLs, and supplies a bare host from a fallback
 * when no URL is given.
 */
package com.zennetec.mobilesky.utils;

import androidx.annotation.NonNull;

public class EnvironmentUrlUtils {

    public static String normalizeUrl(@NonNull String url, @NonNull String host) {
        String lowCase = url.toLowerCase();
        if (lowCase.startsWith("http://")) {
            url = "http://" + url.substring(7);
        } else if (lowCase.startsWith("https://")) {
            url = "https://" + url.substring(8);
        } else {
            url = "https://" + url;
        }
        // A bare instance name without any dot gets the default host suffix
        if (!url.endsWith(host) && !url.contains(".")) {
            url += host;
        }
        return url;
    }

    public static String getUrlOrFallback(String url, String fallbackUrl) {
        if (url == null || url.length() == 0) {
            url = fallbackUrl.toLowerCase().replace("https://","").replace("http://","");
        }
        return url;
    }

}
