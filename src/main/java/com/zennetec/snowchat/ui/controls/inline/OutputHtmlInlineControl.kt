/*
 * Shows an inline chat item as HTML inside a NestedWebView, either by loading a URL or by
 * rendering markup held in the model. The view holder's init sets the WebView up once, and bind
 * then only chooses what to load. Every link the page tries to follow, including ones that would
 * open a new window, goes to the LinkLauncher instead, so the WebView keeps showing the bound
 * content.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.annotation.SuppressLint
import android.content.Context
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
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.snowchat.R
import com.zennetec.snowchat.helpers.UrlUtils
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.OutputHtmlViewModel
import com.zennetec.snowchat.utilities.LinkLauncher

class OutputHtmlInlineControl(
	val resources: Resources,
	val linkLauncher: LinkLauncher,
	val baseUrl: String,
	val urlUtils: UrlUtils
) : InlineControl {

	override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
		return OutputHtmlViewHolder(inlineControlContainerView)
	}

    @SuppressLint("SetJavaScriptEnabled")
	inner class OutputHtmlViewHolder(
		containerView: ViewGroup
	) : InlineControlViewHolder(containerView, R.layout.inline_control_html) {

		init {
			// Cookies are accepted on the shared CookieManager for the whole app, and the next
			// line also allows third-party cookies for this WebView.
			CookieManager.getInstance().setAcceptCookie(true)

			CookieManager.getInstance().setAcceptThirdPartyCookies(itemView.findViewById<NestedWebView>(R.id.webview), true)

			// Both overloads return true, so the WebView itself never navigates; older Android
			// versions call the String overload and newer ones the WebResourceRequest overload.
			// Loads started from code in bind do not pass through here.
			itemView.findViewById<NestedWebView>(R.id.webview).webViewClient = object : WebViewClient() {
				override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
					val context: Context = view.context
					val parsed = Uri.parse(url)
					linkLauncher.launch(context, parsed)
					return true
				}

				override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
					val context: Context = view.context
					val parsed = request.url
					linkLauncher.launch(context, parsed)
					return true
				}
			}

			// Multiple-window support has to be on, or onCreateWindow below is never called.
			itemView.findViewById<NestedWebView>(R.id.webview).settings.setSupportMultipleWindows(true)
			itemView.findViewById<NestedWebView>(R.id.webview).webChromeClient = object : WebChromeClient() {
				// Links that would open a new window are handed to the link launcher instead
				override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
					// The hit test result's extra holds the URL of the touched link; when there is
					// none, returning false tells the WebView that no window was created.
					val result = view.hitTestResult
					val extra = result?.extra
					if (extra != null) {
						val context: Context = view.context
						val parsed = Uri.parse(extra)
						linkLauncher.launch(context, parsed)
						return true
					}
					return false
				}
			}

			itemView.findViewById<NestedWebView>(R.id.webview).isVerticalScrollBarEnabled = false
			itemView.findViewById<NestedWebView>(R.id.webview).settings.javaScriptEnabled = true
			itemView.findViewById<NestedWebView>(R.id.webview).settings.setSupportZoom(false)
		}

		override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
			if (model is OutputHtmlViewModel) {
				if (model.isUrl) {
					itemView.findViewById<NestedWebView>(R.id.webview).loadUrl(urlUtils.absolutePathifyUrlString(model.content))
				} else {
					// Relative links and resources in the inline markup resolve against baseUrl.
					itemView.findViewById<NestedWebView>(R.id.webview).loadDataWithBaseURL(baseUrl, model.content, "text/html", "utf-8", null)
				}
				// Reset on each bind so the themed backgroundContainer behind the WebView shows
				// through.
				itemView.findViewById<NestedWebView>(R.id.webview).setBackgroundColor(Color.TRANSPARENT)
			}
		}

		override fun theme(themingManager: ThemingManager) {
			themingManager.themeBackground(itemView.findViewById<LinearLayout>(R.id.backgroundContainer), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
		}
	}
}
