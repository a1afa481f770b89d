/*
 * Builds a new OkHttpBayeuxClient on each call to get(), aimed at the base URL with /amb added to
 * the end. The base URL is read from its own Provider on every call, so a changed value applies to
 * the next client built. The OkHttp builder, Moshi, ConnectivityManager and optional SocketFactory
 * are passed straight to the client constructor.
 */
package com.zennetec.snowchat.amb

import android.net.ConnectivityManager
import com.zennetec.snowchat.di.OkHttpClientProvider
import com.squareup.moshi.Moshi
import javax.inject.Provider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import javax.net.SocketFactory

class BayeuxClientProvider : Provider<OkHttpBayeuxClient> {

    val moshi: Moshi
    private val baseUrl: Provider<String>
    val okHttpClientProvider: OkHttpClientProvider
    val connectivityManager: ConnectivityManager
    val socketFactory: SocketFactory?

    constructor(
        moshi: Moshi,
        baseUrl: Provider<String>,
        okHttpClientProvider: OkHttpClientProvider,
        connectivityManager: ConnectivityManager,
        socketFactory: SocketFactory?
    ) {
        this.moshi = moshi
        this.baseUrl = baseUrl
        this.okHttpClientProvider = okHttpClientProvider
        this.connectivityManager = connectivityManager
        this.socketFactory = socketFactory
    }

    override fun get(): OkHttpBayeuxClient? {
        // toHttpUrlOrNull returns null for text that is not a well-formed http or https URL; get()
        // then returns null instead of throwing, so callers must handle null.
        val url = (baseUrl.get() + "/amb").toHttpUrlOrNull()

        if (url == null) {
            return null
        }

        return OkHttpBayeuxClient(
            url,
            okHttpClientProvider.getBuilder(),
            moshi,
            connectivityManager,
            socketFactory
        )
    }
}
