/*
 * OkHttp interceptor that stamps every outgoing request with one User-Agent string. The string is
 * computed once at construction from the app's manifest meta-data, its package version name and
 * the Android release.
 */
package com.zennetec.sdk.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    public UserAgentInterceptor(Context context) {
        this.userAgent = buildUserAgent(context);
    }

    // avoid headers from having characters > 127
    static String sanitizeHeader(String raw) {
        if (raw == null) {
            return "";
        } else {
            // replace anything non-ascii with '?'.
            StringBuilder buf = new StringBuilder(raw.length());
            // Works one UTF-16 char at a time, so "café" becomes "caf?" and a character outside
            // the BMP, stored as two chars, becomes "??"; the output length always equals the
            // input length.
            for (int i = 0; i < raw.length(); ++i) {
                char c = raw.charAt(i);
                if (c > 127) {
                    c = '?';
                }
                buf.append(c);
            }
            return buf.toString();
        }

    }

    private static String getVersionName(Context context){
        String version;
        try {
            version =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            timber.log.Timber.e(nnfe);
            version = "n/a";
        }
        return version;
    }

    private static String getClientType(Context context){
        String clientType;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data bundle, or no entry under that key, clientType is null, which
            // sanitizeHeader turns into an empty string.
            clientType = ai.metaData != null
                    ? ai.metaData.getString("com.zennetec.sdk.auth.ClientTypeRequestHeader")
                    : null;
        } catch (PackageManager.NameNotFoundException e) {
            clientType = "n/a";
        }
        return clientType;
    }

    public static String buildUserAgent(Context context) {
        String clientType = getClientType(context);
        String version = getVersionName(context);
        // For example, clientType "Agent", version "2.1" and release "13" give "Agent/2.1 (Android
        // / android_phone 13)"; the release is not sanitized.
        return String.format(
                Locale.US,
                "%s/%s (Android / %s %s)",
                sanitizeHeader(clientType),
                sanitizeHeader(version),
                "android_phone",
                Build.VERSION.RELEASE
        );
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder b = request.newBuilder();
        // header() replaces any User-Agent already on the request instead of adding a second one.
        b.header("User-Agent", userAgent);
        Request newRequest = b.build();
        return chain.proceed(newRequest);
    }
}
