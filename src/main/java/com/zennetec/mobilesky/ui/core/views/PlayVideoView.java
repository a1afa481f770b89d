/*
 * Clickable view that opens a video URL through an injected UrlHandler. The constructor first
 * reaches the application through the hosting activity and injects urlLauncher, then inflates
 * view_play_video and attaches a click handler to its root. A click opens the URL set by
 * setVideoURL and then notifies the optional LaunchListener.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.PlayVideoViewBinding;
import com.zennetec.mobilesky.utils.ActivityUtils;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.UrlModel;

public class PlayVideoView extends ConstraintLayout {
    public interface LaunchListener {
        void onLaunch();
    }

    private UrlModel videoUrl;
    private LaunchListener launchListener;

    /**
     * Package-private so the generated injector in this package can assign it; it is set during
     * construction, before any click can reach playVideo.
     */
    UrlHandler urlLauncher;

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Passes the current videoUrl as is, which may still be null if setVideoURL was never called.
     * The listener is notified only after openUrl returns.
     */
    private void playVideo() {
        urlLauncher.openUrl(getContext(), videoUrl, null);
        if (launchListener != null) {
            launchListener.onLaunch();
        }
    }

    private void initView(Context context) {
        // The context must resolve to an activity whose application is a SkyNowApp. Injection
        // precedes inflation, so urlLauncher is ready once clicks are possible.
        SkyNowApp application = (SkyNowApp) ActivityUtils.getActivity(context).getApplication();
        application.applicationInjector().injectPlayVideoView(this);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        PlayVideoViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_play_video, this, true);
        // The handler is on the inflated root, not on this view, so clicks on this layout's own
        // padding do not trigger playback.
        binding.getRoot().setOnClickListener(v -> playVideo());
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    public void setVideoURL(UrlModel videoUrl) {
        this.videoUrl = videoUrl;
    }
}
