/*
 * Builds a MediaUploader from an OkHttp client, a ContentResolver, Moshi, a host URL string and
 * the SnowChat object. create() stores five Provider sources. On get(), the resolver, Moshi and
 * SnowChat are resolved to values at once. The client and host URL providers are passed through
 * unchanged, so what they return is left for the uploader to read.
 */
package com.zennetec.snowchat.utilities;

import android.content.ContentResolver;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MediaUploader_Factory implements Factory<MediaUploader> {

    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<Moshi> moshiProvider;
    /**
     * A plain String source. It is handed on as a provider, so no host URL is read while the
     * uploader is being built.
     */
    private final Provider<String> hostUrlProvider;
    private final Provider<SnowChat> snowChatProvider;

    public MediaUploader_Factory(Provider<OkHttpClient> clientProvider,
                                 Provider<ContentResolver> contentResolverProvider,
                                 Provider<Moshi> moshiProvider,
                                 Provider<String> hostUrlProvider,
                                 Provider<SnowChat> snowChatProvider) {
        this.clientProvider = clientProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.moshiProvider = moshiProvider;
        this.hostUrlProvider = hostUrlProvider;
        this.snowChatProvider = snowChatProvider;
    }

    public static MediaUploader_Factory create(Provider<OkHttpClient> clientProvider,
                                               Provider<ContentResolver> contentResolverProvider,
                                               Provider<Moshi> moshiProvider,
                                               Provider<String> hostUrlProvider,
                                               Provider<SnowChat> snowChatProvider) {
        return new MediaUploader_Factory(clientProvider, contentResolverProvider, moshiProvider, hostUrlProvider, snowChatProvider);
    }

    /**
     * Unlike the other arguments, the client and host URL arrive as their Provider<> wrappers, not as
     * values.
     */
    public static MediaUploader newInstance(Provider<OkHttpClient> clientProvider, ContentResolver contentResolver,
                                            Moshi moshi, Provider<String> hostUrlProvider,
                                            SnowChat snowChat) {
        return new MediaUploader(clientProvider, contentResolver, moshi, hostUrlProvider, snowChat);
    }

    @Override
    public MediaUploader get() {
        // Only three providers are called here. clientProvider and hostUrlProvider go in as they
        // are, so building the uploader calls neither get(); for example, one get() here makes
        // three provider calls, not five.
        return newInstance(clientProvider, contentResolverProvider.get(), moshiProvider.get(), hostUrlProvider, snowChatProvider.get());
    }
}
