package com.zennetec.sdk.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.impersonation.ImpersonationTimeoutAlarm
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Provides a set of helpful methods for managing user impersonation
 */
class ImpersonationManager(
    private val restClient: RestClient,
    private val impersonationEnabled: Boolean,
    private val impersonationTimeoutAlarmManager: ImpersonationTimeoutAlarm,
    private val impersonationAnalytics: dagger.Lazy<ImpersonationAnalytics>
) {

    private val impersonateRoleData = MutableLiveData<ImpersonateRoleResponse?>()

    /**
     * Whether or not the current user is impersonating the session of another user
     */
    val impersonatingLiveData: LiveData<Boolean> by lazy {
        observeImpersonateRole().map {
            it != null && it.currentUser != it.originalUser
        }
    }

    /**
     * Whether or not the current user has the ability to impersonate another user
     */
    val canImpersonateLiveData: LiveData<Boolean> by lazy {
        observeImpersonateRole().map {
            it?.canImpersonate ?: false
        }
    }

    /**
     * Check to see whether or not the current user has the role necessary to perform impersonation
     */
    private fun fetchImpersonateSessionSingle(): Single<ImpersonateRoleResponse> {
        return restClient.getImpersonateRoles().subscribeOn(Schedulers.io()).doOnSuccess {
            // postValue is used because this runs on the io scheduler. The stored value changes
            // later, so a read right after may still be stale.
            impersonateRoleData.postValue(it)
        }
    }

    /**
     * Internal method for impersonating users that will first attempt to impersonate the user and
     * if it receives a failure, attempt to reset their session.
     */
    private fun impersonateWithFallback(userName: String): Completable {
        // If switching user fails, the session is restored to the original user instead of being
        // left in an unknown state.
        return performImpersonation(userName).onErrorResumeNext { error ->
            timber.log.Timber.e(error)
            // endImpersonation completes normally here, so the caller sees success even though the
            // requested user was not applied.
            endImpersonation()
        }
    }

    /**
     * Resets the current impersonate role data.
     */
    fun clearImpersonateRole() {
        // Clearing makes the next observeImpersonateRole call fetch the role again.
        impersonateRoleData.postValue(null)
    }

    /**
     * Reset the current session of the user back to their original one
     */
    fun endImpersonation(): Completable {
        return Single.defer {
            val originalUser = impersonateRoleData.value?.originalUser
            // With no cached original user, the session is refetched and its original user is
            // used as the restore target.
            if (originalUser.isNullOrEmpty()) {
                fetchImpersonateSessionSingle().map { it.originalUser }
            } else {
                Single.just(originalUser)
            }
        }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { userName ->
                restClient.impersonateUser(userName).ignoreElement()
                    .andThen(fetchImpersonateSessionSingle().ignoreElement())
                    .doOnError { error ->
                        timber.log.Timber.e(error)
                    }
            }
            .doOnComplete {
                // The end is tracked only on success; a failed restore records nothing.
                impersonationAnalytics.get().trackImpersonationEnd()
            }
    }

    /**
     * Check to see whether or not the current user has the role necessary to perform impersonation
     * and safely return a maybe
     */
    fun fetchImpersonateSession(): Maybe<ImpersonateRoleResponse> {
        return Maybe.defer {
            if (!impersonationEnabled) {
                // When disabled, nothing is fetched and the cached role stays null.
                Maybe.empty()
            } else {
                fetchImpersonateSessionSingle().flatMapMaybe { Maybe.just(it) }
            }
        }
    }

    /**
     * Get Impersonate Role Response as LiveData
     */
    fun observeImpersonateRole(): LiveData<ImpersonateRoleResponse?> {
        if (impersonateRoleData.value == null) {
            // Fetches only while nothing is cached. The result reaches observers through the
            // posted value, not through this subscription.
            fetchImpersonateSession().subscribeBy(
                onError = {
                    timber.log.Timber.d(it, "Unable to fetch initial impersonate role session")
                },
                onSuccess = {
                    timber.log.Timber.d("Initial impersonate role fetched")
                }
            )
        }
        return impersonateRoleData
    }

    /**
     * Whether or not the app has been able to check for impersonation role
     */
    fun hasImpersonateRole(): Boolean {
        return impersonateRoleData.value != null
    }

    /**
     * Whether or not the current user is impersonating the session of another user
     */
    fun isImpersonating(): Boolean {
        // Returns false until the impersonate role has been fetched.
        return impersonateRoleData.value?.let { it.currentUser != it.originalUser } ?: false
    }

    /**
     * Impersonate another user in the platform by changing the current logged in session to match
     * the session of another user
     */
    fun performImpersonation(userName: String): Completable {
        return restClient.impersonateUser(userName)
            .doOnError { error -> timber.log.Timber.e(error) }
            .ignoreElement()
            .andThen(fetchImpersonateSessionSingle())
            .doOnSuccess {
                // The timeout alarm starts only when a different user is active. The start event
                // is tracked either way.
                if (it.currentUser != null && it.currentUser != it.originalUser) {
                    // Only kick off timer if the current user is not equal to the original one
                    impersonationTimeoutAlarmManager.scheduleTimeout(it.inactivityTimeout)
                }
                impersonationAnalytics.get().trackImpersonationStart()
            }
            .ignoreElement()
    }

    /**
     * Refreshes the Impersonation by creating a new session that matches the current user
     */
    fun refreshImpersonation(): Completable {
        return fetchImpersonateSession().flatMapCompletable {
            val currentUser = it?.currentUser
            // Re-impersonates the same user only when allowed and currently impersonating.
            if (it?.canImpersonate == true && currentUser != null && currentUser != it.originalUser) {
                timber.log.Timber.d("User is impersonating - refreshing impersonation")
                impersonateWithFallback(currentUser)
            } else {
                timber.log.Timber.d("User not impersonating - doing nothing")
                Completable.complete()
            }
        }
    }
}
