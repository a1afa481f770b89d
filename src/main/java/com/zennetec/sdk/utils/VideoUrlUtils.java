/*
 * Detects Vimeo and YouTube links by substring and rewrites them as embeddable player URLs. Any
 * other URL, including null, comes back unchanged.
 */
package com.zennetec.sdk.utils;

import android.net.Uri;

public class VideoUrlUtils {

    public static boolean isVimeoUrl(String url) {
        return (url != null && url.contains("vimeo.com"));
    }

    public static boolean isYoutubeUrl(String url) {
        return (url != null && (url.contains("youtube.com") || url.contains("youtu.be")));
    }

    public static String toEmbedUrl(String url) {
        if (!isVimeoUrl(url) && !isYoutubeUrl(url)) {
            return url;
        }

        Uri.Builder builder = new Uri.Builder();
        Uri uri = Uri.parse(url);

        if (isVimeoUrl(url)) {
            String cid = uri.getLastPathSegment();
            builder
                    .scheme("https")
                    .authority("player.vimeo.com")
                    .appendPath("video")
                    .appendPath(cid);
            // Remove the on screen text from the video
            builder
                    .appendQueryParameter("rel", "0")
                    .appendQueryParameter("showinfo", "0");
        } else if (isYoutubeUrl(url)) {
            String cid = (uri.getQueryParameterNames().contains("v")) ? uri.getQueryParameter("v")
                    : uri.getLastPathSegment();
            builder
                    .scheme("https")
                    .authority("www.youtube.com")
                    .appendPath("embed")
                    .appendPath(cid);
            // Remove the on screen text from the video
            builder
                    .appendQueryParameter("rel", "0")
                    .appendQueryParameter("showinfo", "0");
        }

        String parsed = builder.toString();
        if (!parsed.isEmpty()) {
            return parsed;
        }

        return url;
    }
}
