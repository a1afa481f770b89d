/*
 * Adds the helper's precomputed X-Transaction-Source header to every request, replacing any
 * existing value of that name, then forwards the rebuilt request.
 */
package com.zennetec.sdk.network

import okhttp3.Interceptor
import okhttp3.Response

internal class TransactionSourceInterceptor(
    private val transactionSourceHelper: TransactionSourceHelper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.header(
            transactionSourceHelper.sourceHeaderName,
            transactionSourceHelper.sourceHeaderValue
        )
        return chain.proceed(request.build())
    }
}
