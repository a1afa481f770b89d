/*
 * Swaps the page's layout for a full-screen video view when the web view asks for a custom view,
 * and swaps back when it ends. onShowCustomView and onHideCustomView share videoView,
 * videoViewCallback and isVideoFullscreen, and VideoEnabledWebView reads that flag through
 * isVideoFullscreen.
 */
package com.zennetec.mobilesky.ui.video_enabled_webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's video full screen: the page's own layout is hidden and the video view goes into
 * the video container until the page leaves full screen. An optional loading view is shown while
 * a video loads.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private final Context context;
    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;

    public VideoEnabledWebChromeClient(Context context, View activityNonVideoView, ViewGroup activityVideoView,
                                       View loadingView, VideoEnabledWebView webView) {
        this.context = context;
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Without a container there is nowhere to put the video, so the web view is told at once
        // that the custom view is hidden and the flag stays false.
        if (activityVideoView == null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        isVideoFullscreen = true;
        if (activityNonVideoView != null) {
            // INVISIBLE rather than GONE keeps the page's layout measured while the video covers
            // it.
            activityNonVideoView.setVisibility(View.INVISIBLE);
        }
        activityVideoView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // Makes a second hide, or a hide with no show before it, do nothing, so views are not
        // touched and the callback is not called twice.
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        if (activityNonVideoView != null) {
            activityNonVideoView.setVisibility(View.VISIBLE);
        }
        if (videoViewCallback != null) {
            // The web view is told only after the views are swapped back; the fields are then
            // cleared so the finished video view and callback are not held.
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The supplied view is made visible each time it is handed out; without one, the platform
        // default is used.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
