/*
 * Exposes the frame, title and video-capable web view of its layout; no bindable variables are
 * declared, so callers work with these views directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.video_enabled_webview.VideoEnabledWebView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class VideoWebViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView title;

    @NonNull
    public final VideoEnabledWebView webView;

    protected VideoWebViewBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final CornerOfflineCloudView offlineCloud,
        final ConstraintLayout root1,
        final FrameLayout frame,
        final TextView title,
        final VideoEnabledWebView webView) {
        // root is the inflated layout root handed to ViewDataBinding, separate from the root1 view
        // argument.
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.title = title;
        this.webView = webView;
    }
}
