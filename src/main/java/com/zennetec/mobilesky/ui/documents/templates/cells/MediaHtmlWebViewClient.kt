package com.zennetec.mobilesky.ui.documents.templates.cells

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.mobilesky.deeplink.DeepLinkResolver
import com.zennetec.mobilesky.utils.UrlHandler
import com.zennetec.sdk.offline.OfflineSyncManager
import com.zennetec.sdk.rest.models.general.UrlModel

class MediaHtmlWebViewClient(
    private val offlineRepository: OfflineSyncManager,
    private val offlineModeTracker: OfflineModeController,
    private val linkManager: UrlHandler,
    private val mobileDeepLinkParser: DeepLinkResolver
) : WebViewClient(), LifecycleObserver {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // The base implementation returns null, which lets the WebView fetch the resource itself.
        if (!offlineModeTracker.isOffline()) return super.shouldInterceptRequest(view, request)

        val uri = request.url.toString()

        return when {
            // Inline data and local files need no offline lookup.
            uri.startsWith("data:") || uri.startsWith("file://") -> super.shouldInterceptRequest(view, request)
            else -> {
                val attachmentsStatus = offlineRepository.getAttachmentStatus(uri)
                if (attachmentsStatus != null)
                    WebResourceResponse(attachmentsStatus.getMimeType(), attachmentsStatus.getCharset(), attachmentsStatus.getStream())
                else
                    super.shouldInterceptRequest(view, request)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun deleteTemporaryFiles() {
        offlineRepository.deleteTemporaryFiles()
    }

    /**
     * Both the request-based and the older string-based overload go through openLink, so every
     * link is handled the same way.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url: String = request.url.toString()
        return openLink(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return openLink(view, url)
    }

    private fun openLink(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)

        if (mobileDeepLinkParser.isDeepLink(uri))
            MobileDeepLinkActivity.start(view.context, uri)
        else
            linkManager.openUrl(view.context, UrlModel(url), null)

        // Returning true stops the WebView from loading the URL itself, so no link navigates
        // inside it.
        return true
    }
}
