package com.zennetec.snowchat.utilities;

import android.content.ContentResolver;

import c.c.e_2;

import com.zennetec.snowchat.SnowChat;
import com.squareup.moshi.Moshi;

import f.a.a;

import i.y;

public final class MediaUploader_Factory implements e_2<MediaUploader> {

    private final a<y> clientProvider;
    private final a<ContentResolver> contentResolverProvider;
    private final a<Moshi> moshiProvider;
    private final a<String> hostUrlProvider;
    private final a<SnowChat> snowChatProvider;

    public MediaUploader_Factory(a<y> clientProvider,
                                 a<ContentResolver> contentResolverProvider,
                                 a<Moshi> moshiProvider,
                                 a<String> hostUrlProvider,
                                 a<SnowChat> snowChatProvider) {
        this.clientProvider = clientProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.moshiProvider = moshiProvider;
        this.hostUrlProvider = hostUrlProvider;
        this.snowChatProvider = snowChatProvider;
    }

    public static MediaUploader_Factory create(a<y> clientProvider,
                                               a<ContentResolver> contentResolverProvider,
                                               a<Moshi> moshiProvider,
                                               a<String> hostUrlProvider,
                                               a<SnowChat> snowChatProvider) {
        return new MediaUploader_Factory(clientProvider, contentResolverProvider, moshiProvider, hostUrlProvider, snowChatProvider);
    }

    /**
     * Unlike the other arguments, the client and host URL arrive as their a<> wrappers, not as
     * values.
     */
    public static MediaUploader newInstance(a<y> clientProvider, ContentResolver contentResolver,
                                            Moshi moshi, a<String> hostUrlProvider,
                                            SnowChat snowChat) {
        return new MediaUploader(clientProvider, contentResolver, moshi, hostUrlProvider, snowChat);
    }

    @Override
    public MediaUploader get() {
        // clientProvider and hostUrlProvider are handed over without calling get(), so no client
        // or host URL is read here. The other three are read on every call. Keep this split in
        // line with newInstance and the MediaUploader constructor.
        return newInstance(clientProvider, contentResolverProvider.get(), moshiProvider.get(), hostUrlProvider, snowChatProvider.get());
    }
}
