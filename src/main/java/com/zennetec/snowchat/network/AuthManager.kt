/*
 * Keeps the user's auth token and session in step with the platform. A new token is rejected if
 * empty, otherwise stored, and then the session is refreshed by fetching the current user. A 401
 * response or a missing user sys id ends the Completable with an error. The first user id seen is
 * stored, and a later different id gives UserMismatchException.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.AuthToken
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.repo.AuthTokenRepo
import com.zennetec.snowchat.repo.PlatformRepo
import io.reactivex.Completable
import retrofit2.HttpException
import java.net.CookieManager

@SnowChatScope
open class AuthManager constructor(
    private val authTokenRepo: AuthTokenRepo,
    private val platformRepo: PlatformRepo,
    private val cookieManager: CookieManager
) {
    val isLoggedIn get() = authTokenRepo.isLoggedIn

    fun logout() {
        authTokenRepo.clear()
    }

    /**
     * The token is saved before the refresh runs, so it stays in the repo even when the refresh
     * then fails.
     */
    fun processUserToken(authToken: AuthToken): Completable =
        if (authToken.value.isEmpty()) Completable.error(NullTokenException())
        else Completable.fromAction { authTokenRepo.authToken = authToken }
            .andThen(refreshUserSession())

    class NullTokenException : Exception()
    class UserMismatchException : Exception()
    class NullUserException : Exception()

    fun refreshUserSession(): Completable =
        platformRepo.fetchCurrentUser()
            .map { response ->
                if (response.code() == 401) throw InvalidTokenException(HttpException(response))
                // The user's sys id is read from the response body's result, and a missing body,
                // result or id all end in NullUserException.
                response.body()?.result?.sysId ?: throw NullUserException()
            }
            .flatMapCompletable { userId ->
                val currentUserId = authTokenRepo.userSysId
                // If no user was stored yet, the fetched id is kept. If the same id is fetched
                // again, it is kept as well.
                if (currentUserId == null || currentUserId == userId) {
                    authTokenRepo.userSysId = userId
                    Completable.complete()
                }
                else Completable.error(UserMismatchException())
            }

    class InvalidTokenException(val httpException: HttpException) : Exception()
}
