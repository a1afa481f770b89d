package com.zennetec.sdk.network;

import android.net.Uri;

import com.zennetec.sdk.SdkClient;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.List;

/**
 * This class is used to specifically handle cookies related to the platform.
 * Only cookies whose domain matches the platform host are saved into the 'delegate' cookie jar.
 */

public class SessionCookieJar implements CookieJar {
    private CookieJar delegate;
    /**
     * host stays null when parsing the base URL throws. equalsIgnoreCase(null) is then false, so
     * no cookie is ever saved.
     */
    private String host = null;

    public SessionCookieJar(CookieJar cookieJar, SdkClient config) {
        this.delegate = cookieJar;
        try {
            this.host = Uri.parse(config.getBaseUrl()).getHost();
        } catch (RuntimeException e) {
            timber.log.Timber.d("Null host, not storing platform session cookie, JSESSIONID");
        }
    }

    private boolean matchesHost(Cookie cookie) {
        // Exact match only, so cookies for a parent domain or a subdomain are dropped.
        return cookie.domain().equalsIgnoreCase(host);
    }

    private boolean isHostCookie(Cookie cookie) {
        return matchesHost(cookie);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            if (isHostCookie(cookie)) {
                // Each matching cookie is passed to the delegate as its own single-item list.
                delegate.saveFromResponse(url, Collections.singletonList(cookie));
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Loading is not filtered; whatever the delegate holds for the URL is sent.
        return delegate.loadForRequest(url);
    }
}
