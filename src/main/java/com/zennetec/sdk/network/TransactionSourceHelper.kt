/*
 * Computes the X-Transaction-Source header value once, at construction, from the configured source
 * type, the app version name and the Android release.
 */
package com.zennetec.sdk.network

import android.content.Context
import android.os.Build
import com.zennetec.sdk.MetaDataConfig

class TransactionSourceHelper(
    private val constants: MetaDataConfig,
    context: Context
) {
    val sourceHeaderName: String = "X-Transaction-Source"
    val sourceHeaderValue = buildHeaderValue(context)

    private fun buildHeaderList(context: Context): List<String> {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val appVersion = packageInfo.versionName
        // The insertion-ordered map fixes the order of the pairs, and a null type or version is
        // written as the text null.
        val headerMap = linkedMapOf<String, String?>()
        headerMap["Interface"] = "Mobile-App"
        headerMap["Interface-Type"] = constants.transactionSourceType
        headerMap["Interface-Version"] = appVersion
        headerMap["OS"] = "Android"
        headerMap["System-Information"] = "Android ${Build.VERSION.RELEASE}"

        // Convert to list of key=value pairs
        return headerMap.map { (key, value) -> "$key=${value}" }
    }

    private fun buildHeaderValue(context: Context): String {
        // Example: Interface=Mobile-App, Interface-Type=T, Interface-Version=2.1, OS=Android,
        // System-Information=Android 14.
        return buildHeaderList(context).joinToString(", ")
    }
}
