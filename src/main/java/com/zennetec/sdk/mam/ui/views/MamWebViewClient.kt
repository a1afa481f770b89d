/*
 * Open WebViewClient base whose initialize hook receives the SDK's WebView subclass.
 */
package com.zennetec.sdk.mam.ui.views

import android.webkit.WebViewClient

 open class MamWebViewClient : WebViewClient() {
    fun initialize(webview: WebView) {}
}
