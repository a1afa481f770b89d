package com.zennetec.sdk.ui.videoplayer;

import com.zennetec.sdk.utils.VideoStateCache;

public final class SuperVideoView_MembersInjector implements dagger.MembersInjector<SuperVideoView> {

    /**
     * Assigns the field directly, so it must stay visible to this package.
     */
    public static void injectHelper(SuperVideoView superVideoView, VideoStateCache videoStateCache) {
        superVideoView.videoPlayerManager = videoStateCache;
    }

}
