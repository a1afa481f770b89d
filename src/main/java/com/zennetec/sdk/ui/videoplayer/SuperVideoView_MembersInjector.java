/*
 * Dagger members injector for SuperVideoView. injectMembers pulls a VideoStateCache from its
 * provider and stores it in the view's videoPlayerManager field. The static injectHelper makes the
 * same assignment when the caller already has a value.
 */
package com.zennetec.sdk.ui.videoplayer;

import com.zennetec.sdk.utils.VideoStateCache;

public final class SuperVideoView_MembersInjector implements dagger.MembersInjector<SuperVideoView> {
    private final javax.inject.Provider<VideoStateCache> videoStateCacheProvider;

    public SuperVideoView_MembersInjector(javax.inject.Provider<VideoStateCache> videoStateCacheProvider) {
        this.videoStateCacheProvider = videoStateCacheProvider;
    }

    public static dagger.MembersInjector<SuperVideoView> create(
            javax.inject.Provider<VideoStateCache> videoStateCacheProvider) {
        return new SuperVideoView_MembersInjector(videoStateCacheProvider);
    }

    @Override
    public void injectMembers(SuperVideoView instance) {
        // get() runs on every call, so whether views share one cache depends on the provider's
        // scope.
        injectHelper(instance, videoStateCacheProvider.get());
    }

    public static void injectHelper(SuperVideoView superVideoView, VideoStateCache videoStateCache) {
        superVideoView.videoPlayerManager = videoStateCache;
    }

}
