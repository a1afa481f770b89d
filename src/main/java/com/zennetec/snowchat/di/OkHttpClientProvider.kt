/*
 * Builds OkHttpClient instances with three interceptors. They add default and app-supplied
 * headers, attach CSRF and authorization tokens to requests for the instance host, retry once on a
 * 401 that carries a new CSRF token, and mirror response cookies into the WebView cookie store.
 * The interceptors run in the order headers, auth, cookies, so the auth step sees the default
 * headers and its retry passes through the cookie interceptor again. Token state lives in
 * AuthTokenRepo, which the auth interceptor both reads and updates.
 */
package com.zennetec.snowchat.di

import android.util.Log

import androidx.annotation.VisibleForTesting

import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.repo.AuthTokenRepo

import dagger.Lazy

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request

import java.net.CookieManager
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.net.SocketFactory

class OkHttpClientProvider @Inject constructor(
    @Named(NetModule.AUTHORIZATION_HEADER) private val authorizationHeader: Provider<String?>,
    private val snowChat: Lazy<SnowChat>,
    private val authTokenRepo: AuthTokenRepo,
    @Named(NetModule.BASE_URL) private val baseUrlProvider: Provider<String>,
    cookieManager: CookieManager,
    val socketFactory: Lazy<SocketFactory?>
) : Provider<OkHttpClient> {
    /**
     * Bridges the injected java.net CookieManager to OkHttp, so every client built here shares one
     * cookie store.
     */
    private val cookieJar = JavaNetCookieJar(cookieManager)

    private val defaultHeadersInterceptor = Interceptor {
        val request = it.request()
        val requestBuilder = request.newBuilder()
        // header() replaces any existing Accept, whereas the addHeader calls below append. A
        // custom header with the same name is therefore sent alongside the earlier one rather than
        // overriding it.
        requestBuilder.header("Accept", "application/json")
        if (isInstanceUrl(request.url)) {
            requestBuilder.addHeader("X-End-User", "true")
            requestBuilder.addHeader("X-User-Activity", "true")
            requestBuilder.addHeader("X-AuthorizeByCookieFirst", "true")
        }
        snowChat.get().snowChatCallback?.provideCustomHttpHeaders()?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        it.proceed(requestBuilder.build())
    }

    private val authInterceptor = Interceptor {
        var request = it.request()
        // Requests to other hosts pass through with no tokens, so credentials go only to the
        // instance host.
        return@Interceptor if (!isInstanceUrl(request.url)) {
            it.proceed(request)
        } else {
            var authRequest = addCsrfUserToken(request.newBuilder())
            // Read through the Provider on every request, so a refreshed token is used without
            // rebuilding the client.
            val currentAuthHeader = authorizationHeader.get()
            currentAuthHeader?.let { authHeader ->
                authRequest = authRequest.header("Authorization", authHeader)
            }

            request = authRequest.build()

            var response = it.proceed(request)
            if (!response.isSuccessful && response.code == 401) {
                // check if we have an updated csrf user token to use
                val newCsrfUserToken = response.header("X-UserToken-Response")
                val usedCsrfUserToken = response.header("X-UserToken-Request")
                // Retries only when the server reports a token different from the one sent. A
                // missing or unchanged token returns the first 401 as is, and at most one retry is
                // made.
                if (newCsrfUserToken != null && newCsrfUserToken != usedCsrfUserToken) {
                    authTokenRepo.csrfUserToken = newCsrfUserToken
                    request = addCsrfUserToken(request.newBuilder()).build()
                    // The first response is closed before proceeding again, so its connection is
                    // released.
                    response.close()
                    response = it.proceed(request)
                }
            }

            // A 401 that persists after the retry marks the token INVALID and notifies the
            // callback, if one is set. This happens only when an auth token exists. Other failures
            // leave tokenState unchanged.
            if (!response.isSuccessful && response.code == 401) {
                Log.v("Network", "401, auth invalidated")
                if (authTokenRepo.authToken != null) {
                    Log.v("Network", "401, calling auth invalidated callback")
                    authTokenRepo.tokenState = AuthTokenRepo.TokenState.INVALID
                    snowChat.get().snowChatCallback?.authBecameInvalid()
                }
            } else if (response.isSuccessful) {
                authTokenRepo.tokenState = AuthTokenRepo.TokenState.VALID
            }
            response
        }
    }

    // copies cookies set by responses into the WebView cookie store
    private val cookieInterceptor = Interceptor {
        val originalResponse = it.proceed(it.request())

        val cookies = originalResponse.headers("Set-Cookie")
        cookies.forEach { cookie ->
            android.webkit.CookieManager.getInstance()
                .setCookie(originalResponse.networkResponse?.request?.url.toString(), cookie)
        }

        originalResponse
    }

    /**
     * Every call builds a new client from a fresh builder, but all of them share this instance's
     * interceptors and cookie jar.
     */
    override fun get(): OkHttpClient = getBuilder().build()

    @VisibleForTesting
    fun getBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder().apply {
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            cookieJar(cookieJar)

            addInterceptor(defaultHeadersInterceptor)
            addInterceptor(authInterceptor)
            addInterceptor(cookieInterceptor)
        }
        // The Lazy resolves the factory once and reuses it; a null factory leaves OkHttp's default
        // socket factory in place.
        socketFactory.get()?.let {
            builder.socketFactory(it)
        }
        return builder
    }

    private fun addCsrfUserToken(requestBuilder: Request.Builder): Request.Builder = authTokenRepo.csrfUserToken?.let {
        requestBuilder.header("X-UserToken", it)
    } ?: requestBuilder

    private fun isInstanceUrl(url: HttpUrl): Boolean {
        val baseUrl = baseUrlProvider.get()
        // Compares hosts only, so scheme, port and path are ignored: a request to the base host on
        // another port or scheme still matches. An unparsable base URL matches nothing.
        return url.host == baseUrl.toHttpUrlOrNull()?.host
    }
}
