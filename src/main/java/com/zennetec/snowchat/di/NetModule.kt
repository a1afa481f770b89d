/*
 * Builds the HTTP stack for the platform API: a Moshi configured with the topic adapter, an
 * OkHttpClient from OkHttpClientProvider, and a Retrofit that combines them against the named base
 * URL to create PlatformService. The same OkHttpClient also backs a scoped Picasso image loader.
 * Values such as the channel id and the socket factory are resolved through Providers at the
 * moment they are injected.
 */
package com.zennetec.snowchat.di

import android.content.Context

import com.squareup.picasso.OkHttp3Downloader
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.amb.BayeuxClientProvider
import com.zennetec.snowchat.amb.OkHttpBayeuxClient
import com.zennetec.snowchat.network.PlatformService
import com.zennetec.snowchat.network.StartSessionInformation
import com.zennetec.snowchat.network.TopicJsonAdapter
import com.zennetec.snowchat.repo.AuthTokenRepo
import com.squareup.moshi.Moshi
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import javax.inject.Named
import javax.inject.Provider
import javax.net.SocketFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Binds platform network requirements
 */
@Module
class NetModule {

    @Module
    companion object {
        const val BASE_URL = "base_url"
        const val AUTHORIZATION_HEADER = "authorization_header"

        /**
         * One builder is shared by every getMoshi call, and each call builds a new Moshi that
         * includes TopicJsonAdapter.
         */
        val moshiBuilder: Moshi.Builder = Moshi.Builder().add(TopicJsonAdapter())

        @Named(AUTHORIZATION_HEADER)
        @Provides
        @JvmStatic
        fun getAuthorizationHeader(authTokenRepo: AuthTokenRepo): String? = authTokenRepo.authorizationHeader()

        @Provides
        @JvmStatic
        fun getBayeuxClient(clientProvider: BayeuxClientProvider): OkHttpBayeuxClient? = clientProvider.get()

        @Provides
        @JvmStatic
        fun getMoshi(): Moshi = moshiBuilder.build()

        @Provides
        @JvmStatic
        fun getOkHttpClient(clientProvider: OkHttpClientProvider) = clientProvider.get()

        @Provides
        @JvmStatic
        fun getPlatformService(retrofit: Retrofit): PlatformService = retrofit.create(PlatformService::class.java)

        /**
         * Retrofit rejects a base URL whose path does not end in a slash, so the named base URL
         * must end with one. Response bodies are decoded with Moshi, and service methods may
         * return RxJava2 types.
         */
        @Provides
        @JvmStatic
        fun getRetrofit(moshi: Moshi, @Named(BASE_URL) baseUrl: String, client: OkHttpClient): Retrofit =
            Retrofit.Builder().baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        @Named("ChannelId")
        @Provides
        @JvmStatic
        fun provideChannelId(startSessionInformation: Provider<StartSessionInformation?>): String? {
            return startSessionInformation.get()?.channelId
        }

        /**
         * Scoped, so each SnowChatScope keeps one Picasso that downloads images through the shared
         * OkHttp stack into the injected memory cache.
         */
        @SnowChatScope
        @Provides
        @JvmStatic
        fun provideConfiguredPicasso(context: Context, okHttpClient: OkHttpClient, picassoCache: Cache): Picasso =
            Picasso.Builder(context).downloader(OkHttp3Downloader(okHttpClient)).memoryCache(picassoCache).build()

        @Provides
        @JvmStatic
        fun provideSocketFactory(snowChat: Provider<SnowChat>): SocketFactory? = snowChat.get().snowChatCallback?.provideSocketFactory()
    }
}
