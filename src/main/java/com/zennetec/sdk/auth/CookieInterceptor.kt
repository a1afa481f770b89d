package com.zennetec.sdk.auth

import android.webkit.CookieManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts the cookie headers from the response and sets them in the
 * [CookieManager] instance.
 */
class CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        response.headers("Set-Cookie").forEach {
            val url = response.networkResponse?.request?.url.toString()
            CookieManager.getInstance().setCookie(url, it)
        }
        return response
    }
}
