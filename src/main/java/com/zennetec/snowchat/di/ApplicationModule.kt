/*
 * Supplies the application-wide objects for injection: shared preferences, a persistent device id,
 * Android system services, locale and time zone, repository interface bindings, and values read
 * from the SnowChat host callback. Providers marked @SnowChatScope yield one instance per scope,
 * while the others run on every injection, so Locale, TimeZone, the auth token and the branding
 * settings reflect their state at that moment. provideDeviceId depends on the SharedPreferences
 * produced by provideSharedPrefs.
 */
package com.zennetec.snowchat.di

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.speech.SpeechRecognizer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetec.snowchat.AuthToken
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.helpers.RandomUUIDProvider
import com.zennetec.snowchat.network.BrandingSettings
import com.zennetec.snowchat.repo.AuthTokenRepo
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.ChatRepoImpl
import com.zennetec.snowchat.repo.TopicRepo
import com.zennetec.snowchat.repo.TopicRepoImpl
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.util.Locale
import java.util.TimeZone
import javax.inject.Named

/**
 * Provides the global dependencies on the application level
 */
@Module
class ApplicationModule {

    @Provides
    @SnowChatScope
    @JvmName("provideSharedPrefs\$snowchat_android_sdk_noMamRelease")
    internal fun provideSharedPrefs(application: Application): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE.
        return application.getSharedPreferences("com.zennetec.snowchat_preferences", 0)
    }

    @SnowChatScope
    @Provides
    fun provideDeviceId(sharedPreferences: SharedPreferences, uuidProvider: RandomUUIDProvider): String {
        // The first call generates an id and stores it, and later calls, including after a
        // restart, read the stored value. apply() writes to disk asynchronously, but the in-memory
        // value is visible right away.
        var deviceId = sharedPreferences.getString("deviceId", null)
        if (deviceId == null) {
            deviceId = uuidProvider.getShortUUIDString()
            sharedPreferences.edit().putString("deviceId", deviceId).apply()
        }
        return deviceId
    }

    @Provides
    fun provideSpeechRecognizer(context: Context): SpeechRecognizer {
        return SpeechRecognizer.createSpeechRecognizer(context)
    }

    @Provides
    fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(application)
    }

    @Provides
    fun provideLocale(): Locale {
        return Locale.getDefault()
    }

    @Provides
    fun provideDeviceTimezone(): TimeZone {
        return TimeZone.getDefault()
    }

    @Provides
    fun provideApplicationContext(application: Application): Context {
        return application
    }

    @Provides
    fun provideIsDebugFlag(): Boolean {
        // The debug flag is always false from this module.
        return false
    }

    /**
     * Exposes the implementation under its interface, so consumers depend only on TopicRepo.
     */
    @Provides
    fun bindTopicRepo(topicRepo: TopicRepoImpl): TopicRepo = topicRepo

    @Provides
    fun bindChatRepo(chatRepoImpl: ChatRepoImpl): ChatRepo = chatRepoImpl

    @Provides
    fun getAuthToken(authTokenRepo: AuthTokenRepo): AuthToken? = authTokenRepo.getAuthToken()

    @Provides
    @SnowChatScope
    @Named(SnowChatComponentKt.CLIENT_TYPE)
    fun provideClientType(snowChat: SnowChat): String? {
        // Yields null when there is no callback, no custom context, no clientType key, or a value
        // that is not a String. Because this is scoped, it is read once, and later changes on the
        // host are not seen.
        return snowChat.snowChatCallback
                ?.provideCustomContext()
                ?.get("clientType") as? String
    }

    @Provides
    fun provideCustomBrandingSettings(snowChat: SnowChat): BrandingSettings? {
        return snowChat.snowChatCallback?.provideBrandingSettings()
    }

    @Provides
    @SnowChatScope
    fun providePicassoCache(application: Application): Cache = LruCache(application)

    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides @SnowChatScope
    fun provideContentResolver(application: Application): ContentResolver {
        return application.contentResolver
    }

    @Provides @SnowChatScope
    fun getCookieManager(snowChat: SnowChat): CookieManager? {
        // Uses the host's cookie manager if it has set one, otherwise a new one; scoping shares
        // that single instance, and the result is never actually null.
        return snowChat.cookieManager ?: CookieManager()
    }

    @Provides
    fun providesAssetManager(application: Application): AssetManager {
        return application.assets
    }

    @Provides
    fun provideConnectivityManager(application: Application): ConnectivityManager {
        // The cast throws if the service lookup returns null.
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
