/*
 * Copies each outgoing request, sets its Date-Format-Type header to Epoch, and sends the copy down
 * the chain.
 */
package com.zennetec.sdk.network

import okhttp3.Interceptor
import okhttp3.Response

internal class EpochDateHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.header(
            "Date-Format-Type",
            "Epoch"
        )
        return chain.proceed(request.build())
    }
}
