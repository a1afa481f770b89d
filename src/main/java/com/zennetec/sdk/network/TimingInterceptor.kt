/*
 * Times each request through the rest of the chain and reports the path, the transaction ID and
 * the elapsed milliseconds to an optional tracker.
 */
package com.zennetec.sdk.network

import com.zennetec.sdk.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.Response

internal class TimingInterceptor(
    private val listener: AnalyticsTracker?
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.encodedPath
        val t1 = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        // Elapsed wall-clock time, e.g. a start of 1000 and an end of 1250 gives 250.
        val t2 = System.currentTimeMillis() - t1
        val transactionId = response.header("X-Transaction-ID")
        listener?.trackMetricWithLabel(url, transactionId, t2)
        return response
    }
}
