/*
 * Shows a media cell's HTML in a video-capable WebView with an optional title. bindContent sets
 * the configured user agent and builds a chrome client tied to the custom view and video
 * container. When the cell has HTML, it loads that HTML against the base URL after wrapHtml has
 * made it a full document. When the media or its HTML is null, the title and web view keep what an
 * earlier bind left.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.zennetec.mobilesky.databinding.VideoWebViewBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.video_enabled_webview.VideoEnabledWebChromeClient;
import com.zennetec.mobilesky.ui.video_enabled_webview.VideoEnabledWebView;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

import java.nio.charset.StandardCharsets;

public class HtmlCellTemplate
        extends BaseCellViewHolder<VideoWebViewBinding, MediaCell> {

    private final Context context;
    private final View customView;
    private boolean longClickEnabled = false;
    private final String baseUrl;
    private final String userAgent;
    private final MediaHtmlWebViewClient webViewClient;

    private final ViewGroup videoContainer;

    HtmlCellTemplate(
            Context context,
            VideoWebViewBinding binding,
            View customView,
            ViewGroup videoContainer,
            ThemeColors theme,
            boolean longClickEnabled,
            String baseUrl,
            String userAgent,
            MediaHtmlWebViewClient webViewClient
    ) {
        super(binding, null, theme);
        this.context = context;
        this.longClickEnabled = longClickEnabled;
        this.baseUrl = baseUrl;
        this.customView = customView;
        this.videoContainer = videoContainer;
        this.userAgent = userAgent;
        this.webViewClient = webViewClient;
    }

    /**
     * Only the first nine characters are checked, case-insensitively: "<p>Hello</p>" becomes a
     * full document with a body, while "<HTML><body>..." and "<!DOCTYPE html>..." pass unchanged.
     * Null and strings under nine characters, such as "<b>x</b>", are returned as given.
     */
    private String wrapHtml(String html) {
        if (html != null && html.length() >= 9) {
            String lowerCase = html.substring(0, 9).toLowerCase();
            if (!lowerCase.startsWith("<html") && !lowerCase.startsWith("<!doctype")) {
                html = "<!DOCTYPE html>\n<html>\n<body>\n" + html + "\n</body>\n</html>";
            }
        }
        return html;
    }

    @Override
    protected void bindContent(MediaCell cell, VideoWebViewBinding binding) {
        VideoEnabledWebView webView = binding.webView;

        final WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(userAgent);
        // A new chrome client is built on every bind, but it is only installed when there is HTML
        // to show.
        WebChromeClient client = new VideoEnabledWebChromeClient(
                context,
                customView,
                videoContainer,
                null,
                webView
        );

        // Gives the frame a stable content description, "html-cell-empty" when the title is null.
        String title = cell.getTitle() != null ? cell.getTitle() : "empty";
        binding.frame.setContentDescription("html-cell-" + title);

        MediaModel media = cell.getMedia();
        if (media != null) {
            String html = media.getHtml();
            if (html != null) {
                if (TextUtils.isEmpty(cell.getTitle())) {
                    binding.title.setVisibility(View.GONE);
                } else {
                    binding.title.setText(cell.getTitle());
                    binding.title.setVisibility(View.VISIBLE);
                }

                webView.setWebChromeClient(client);
                webView.setWebViewClient(webViewClient);
                // Returning true consumes the long press, so the WebView's own long-click handling
                // is blocked exactly when longClickEnabled is false.
                webView.setOnLongClickListener(v -> !longClickEnabled);
                // Relative links resolve against baseUrl; the media's content type is the MIME
                // type, text is decoded as UTF-8 and no history URL is kept.
                webView.loadDataWithBaseURL(baseUrl,
                        wrapHtml(html),
                        media.getContentType(),
                        StandardCharsets.UTF_8.name(),
                        null);
            }
        }
    }

}
