/*
 * Builds an OkHttp builder that opens its connections through the supplied socket factory and
 * attaches four header interceptors. It returns the builder rather than a client, so callers can
 * add settings before calling build.
 */
package com.zennetec.sdk.di

import com.zennetec.sdk.network.ClientTypeInterceptor
import com.zennetec.sdk.network.EpochDateHeaderInterceptor
import com.zennetec.sdk.network.TransactionSourceInterceptor
import com.zennetec.sdk.network.UserAgentInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

internal class HttpClientFactory() {
    fun createClient(
        userAgentInterceptor: UserAgentInterceptor,
        transactionSourceInterceptor: TransactionSourceInterceptor,
        clientTypeInterceptor: ClientTypeInterceptor,
        dateFormatTypeInterceptor: EpochDateHeaderInterceptor,
        proxySocketFactory: SocketFactory
    ): OkHttpClient.Builder {
        // Application interceptors run in the order they are added: user agent, transaction
        // source, client type, then date. Connect timeout is 10 s; read and write timeouts are 60
        // s.
        return OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)
            .socketFactory(proxySocketFactory)
            .addInterceptor(transactionSourceInterceptor)
            .addInterceptor(clientTypeInterceptor)
            .addInterceptor(dateFormatTypeInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
    }
}
