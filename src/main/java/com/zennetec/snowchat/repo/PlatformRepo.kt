/*
 * Wraps the platform service's user, session and branding calls in RxJava Singles that subscribe
 * on the IO scheduler. Each one brackets its request with start and stop trace calls on the
 * SnowChat callback, using the same path string for both. fetchStartSession builds its request
 * body through getStartSessionRequest from the device id, the current time, the default time zone
 * and the client type. Nothing is cached here, so every subscription sends a new request.
 */
package com.zennetec.snowchat.repo

import android.util.Log
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.di.SnowChatComponentKt
import com.zennetec.snowchat.network.BrandingSettings
import com.zennetec.snowchat.network.ContextData
import com.zennetec.snowchat.network.PlatformService
import com.zennetec.snowchat.network.ResultResponse
import com.zennetec.snowchat.network.StartSessionInformation
import com.zennetec.snowchat.network.StartSessionRequest
import com.zennetec.snowchat.network.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import javax.inject.Named
import javax.inject.Provider
import java.util.Date
import java.util.TimeZone
import retrofit2.Response

class PlatformRepo(
    private val platformService: PlatformService,
    private val deviceId: String,
    @Named(SnowChatComponentKt.CLIENT_TYPE) private val clientType: Provider<String>,
    private val snowChat: SnowChat
) {
    fun fetchCurrentUser(): Single<Response<ResultResponse<User>>> =
        platformService.fetchCurrentUser()
            .doOnSubscribe {
                // Tracing starts on subscribe, and doFinally stops it on success, error or
                // dispose, so each start has a matching stop.
                snowChat.snowChatCallback.startFirebaseTracing("ui/user/current_user", emptyMap())
            }
            .subscribeOn(Schedulers.io())
            .doFinally { snowChat.snowChatCallback.stopFirebaseTracing("ui/user/current_user") }

    /**
     * The request body is built when this method is called, not when the Single is subscribed, so
     * createdTime is the call time and re-subscribing resends the same body.
     */
    fun fetchStartSession(): Single<StartSessionInformation> =
        platformService.startSession(getStartSessionRequest())
            .doOnSubscribe {
                snowChat.snowChatCallback.startFirebaseTracing("cs/session", emptyMap())
                Log.v("PlatformRepo", "Fetching start session")
            }
            .doFinally { snowChat.snowChatCallback.stopFirebaseTracing("cs/session") }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    fun getBrandingSettings(): Single<BrandingSettings> =
        platformService.fetchBranding()
            .doOnSubscribe {
                snowChat.snowChatCallback.startFirebaseTracing("cs/console/admin/settings", emptyMap())
            }
            .subscribeOn(Schedulers.io())
            .doFinally { snowChat.snowChatCallback.stopFirebaseTracing("cs/console/admin/settings") }

    fun getStartSessionRequest(): StartSessionRequest {
        // This is the localized long name of the default zone, not its zone ID.
        val timeZoneDisplayName = TimeZone.getDefault().displayName
        return StartSessionRequest(
            clientSessionId = deviceId,
            createdTime = Date().time,
            contextData = ContextData(timeZoneDisplayName, clientType = clientType.get())
        )
    }
}
