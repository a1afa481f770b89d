/*
 * Shows an HTML card in the chat list through a NestedWebView, either by loading a URL or by
 * rendering HTML text from the model. Each holder sets up its web view once, at construction:
 * cookies, JavaScript, no zoom, and clients that send every navigation and new-window request to
 * LinkLauncher instead of letting the web view move. bind then picks the loading path for each
 * model and clears the background, and theme does nothing.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.snowchat.R
import com.zennetec.snowchat.helpers.UrlUtils
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.snowchat.utilities.LinkLauncher

class OutputHtmlInlineCardControl(
                                  val resources: Resources,
                                  val linkLauncher: LinkLauncher,
                                  val baseUrl: String,
                                  val urlUtils: UrlUtils
                                  ) :
    InlineControl {

        override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder =
            OutputHtmlCardViewHolder(inlineControlContainerView)

        /**
         * Suppresses the lint warning for turning on JavaScript, which the init block below does.
         */
        @SuppressLint("SetJavaScriptEnabled")
        inner class OutputHtmlCardViewHolder(
            containerView: ViewGroup,
        ) : InlineControlViewHolder(containerView, R.layout.inline_control_html_card) {

            init {
                // CookieManager is a process-wide singleton, so accepting cookies applies to every
                // WebView in the app; third-party cookies are enabled for this view only.
                CookieManager.getInstance().setAcceptCookie(true);
                CookieManager.getInstance().setAcceptThirdPartyCookies(itemView.findViewById<NestedWebView>(R.id.webview), true);
                itemView.findViewById<NestedWebView>(R.id.webview).webViewClient = object: WebViewClient() {
                    // Covers platform versions that call the String overload. Like the request
                    // overload below, it opens the link through LinkLauncher and returns true, so
                    // the card never navigates away from its content.
                    @Suppress("OverridingDeprecatedMember")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String) : Boolean {
                        linkLauncher.launch(view.context, Uri.parse(url))
                        return true
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        linkLauncher.launch(view.context, request.url)
                        return  true
                    }
                }

                // With multiple windows supported, links that ask for a new window reach
                // onCreateWindow below instead of loading in place.
                itemView.findViewById<NestedWebView>(R.id.webview).settings.setSupportMultipleWindows(true)
                itemView.findViewById<NestedWebView>(R.id.webview).webChromeClient = object : WebChromeClient() {
                    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                        // The hit test's extra holds the tapped link's URL when there is one. With
                        // no result or no extra this returns false, so no window is created and
                        // nothing is launched.
                        val result = view.hitTestResult
                        return result?.let { hitTestResult ->
                            hitTestResult.extra?.let { url ->
                                linkLauncher.launch(view.context, Uri.parse(url))
                                true
                            }
                        } ?: false
                    }
                }

                itemView.findViewById<NestedWebView>(R.id.webview).isVerticalScrollBarEnabled = false
                itemView.findViewById<NestedWebView>(R.id.webview).settings.javaScriptEnabled = true
                itemView.findViewById<NestedWebView>(R.id.webview).settings.setSupportZoom(false)
            }

            override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
                if (model !is OutputHtmlCardViewModel) {
                    return
                }

                if (model.isUrl) {
                    // The content is passed through urlUtils before loading, while inline HTML
                    // below resolves its relative references against baseUrl.
                    itemView.findViewById<NestedWebView>(R.id.webview).loadUrl(urlUtils.absolutePathifyUrlString(model.content))
                } else {
                    val data = model.content
                    itemView.findViewById<NestedWebView>(R.id.webview).loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", null)
                }

                // Set after every load so the card's own background shows wherever the page draws
                // none.
                itemView.findViewById<NestedWebView>(R.id.webview).setBackgroundColor(Color.TRANSPARENT)
            }

            override fun theme(themingManager: ThemingManager) {

            }
        }
}
