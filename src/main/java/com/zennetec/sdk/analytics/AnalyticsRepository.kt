package com.zennetec.sdk.analytics

import android.net.Uri
import com.zennetec.sdk.SdkClient
import com.zennetec.sdk.network.AppseeConsentApi
import com.zennetec.sdk.network.ServiceGraphApi
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.utils.Clock
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Caches the settings fetch time in memory per instance-user key, and caches consent requirements
 * in user preferences for a week.
 */
class AnalyticsRepository constructor(
    private val appseeRestService: AppseeConsentApi,
    private val restService: javax.inject.Provider<ServiceGraphApi>,
    private val appseePropertiesRepo: AppseePropertiesRepository,
    private val appseeUserPreferences: AppseeUserPreferences,
    private val userRepository: UserRepository,
    private val environment: SdkClient,
    private val currentTimeProvider: Clock) {

    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 ms. The skip log reports this as 300 seconds.
         */
        const val MAX_CACHE_AGE = 5 * 60 * 1000L
    }

    /**
     * Holds one consent key and the time of its last successful save. It lives only in memory, and
     * a different user or instance replaces it.
     */
    private var lastFetch: Pair<String, Long>? = null

    /**
     * Builds a unique consent key combining the instance ID and the user ID
     */
    private fun buildConsentKey(): String? {
        val userId = userRepository.userSysId ?: ""
        val instanceId = appseePropertiesRepo.getInstanceId()

        // A null key means the fetch time is neither recorded nor checked, so every settings call
        // hits the network.
        return if (userId.isNotEmpty() && !instanceId.isNullOrEmpty()) {
            "$instanceId-$userId"
        } else {
            null
        }
    }

    /**
     * Saves the analytics properties using all necessary repositories, and records the time that
     * it performed this step.
     */
    private fun saveAnalyticsProperties(properties: AnalyticsProperties?): Completable {
        return appseePropertiesRepo.analyticsPropertiesRepo
            .save(properties)
            .doOnComplete {
                recordFetchTime()
            }
    }

    /**
     * Records the fetch time for this user and this instance as being right now
     */
    private fun recordFetchTime() {
        // This also runs after the null save on the NewYork/Madrid path.
        buildConsentKey()?.let { consentKey ->
            lastFetch = consentKey to currentTimeProvider.now()
        }
    }

    /**
     * Fetch analytics settings from SG API and cache using repositories.
     *
     * Depending on the release version, stores NULL in repositories instead.
     */
    fun fetchAnalyticsSettings(): Completable {
        // Deferred so the release version, the key and the clock are read on each subscription,
        // not when the Completable is built.
        return Completable.defer {
            // for these releases, always store NULL in repositories
            if (environment.config?.isNewYorkOrMadrid() == true) {
                saveAnalyticsProperties(null)
            } else {
                // look up this user and the last fetch time; if the user matches and the time is recent, then skip this fetch
                buildConsentKey()?.let { consentKey ->
                    this.lastFetch?.let { lastFetch ->
                        val (lastUser, lastTime) = lastFetch
                        // The comparison is strict: a save exactly 300,000 ms old triggers a new
                        // fetch.
                        if (lastUser == consentKey && lastTime > currentTimeProvider.now() - MAX_CACHE_AGE) {
                            // nothing to do
                            timber.log.Timber.v("Already fetched analytics settings for this user in the last ${MAX_CACHE_AGE / 1000} seconds; skipping")
                            return@defer Completable.complete()
                        }
                    }
                }

                timber.log.Timber.v("Fetching analytics settings")
                restService.get().getAnalyticsSettings(false)
                    .map { it.result }
                    .flatMapCompletable { this.saveAnalyticsProperties(it) }
            }
        }
    }

    /**
     * Fetch consent requirements from appsee API using properties from our repo, store to prefs, and return value within the single.
     *
     * If stored requirements younger than one week are found, return those; otherwise make the call and store the value in prefs.
     */
    fun fetchConsentRequirements(): Single<AppseeConsentRequirements> {
        return Single.defer {
            // A disabled feature and a blank user id both surface as errors on the Single, not as
            // an empty result.
            if (!appseePropertiesRepo.isAnalyticsEnabled())
                throw AnalyticsDisabledException()

            val userId = userRepository.userSysId ?: ""
            var instanceId = appseePropertiesRepo.getInstanceId()

            if (userId.isBlank())
                throw Throwable("Missing userId, cannot handle consent requirements")

            // A blank instanceId skips the stored-value check and always goes to the network.
            if (!instanceId.isNullOrBlank()) {
                // get stored value from prefs, if needed
                appseeUserPreferences.getConsentRequirements(instanceId, userId)?.also { requirements ->

                    // return stored requirements directly unless they are older than one week
                    if (requirements.timestamp > currentTimeProvider.now() - 604800000L) {
                        // 604800000 ms = 7 × 24 × 3600 × 1000, one week.
                        return@defer Single.just(requirements)
                    }
                }
            }
            // `!= false` also takes this branch when releaseVersion is null. On this path the
            // requirements are stored under the instanceId from the response. A missing instanceId
            // fails the Single after the properties were already saved.
            if (environment.config?.isOrlandoOrQuebec() != false) {
                // get consent settings from SG properties service
                return@defer restService.get().getAnalyticsSettings(true)
                    .map { it.result }
                    // store these properties to the repositories as well
                    .flatMap { properties ->
                        saveAnalyticsProperties(properties)
                            .andThen(Single.just(properties))
                    }
                    .doOnSuccess { properties ->
                        properties.instanceId?.let { instanceId ->
                            appseeUserPreferences.saveConsentRequirements(instanceId, userId, properties.consentSettings)
                        } ?: throw Throwable("InstanceId in response is null!")
                    }
                    .map { properties ->
                        // retrieve the consent settings or throw
                        properties.consentSettings ?: throw Throwable("Missing analytics properties!")
                    }
            } else {
                // otherwise get consent settings from APPSEE service API

                val url = appseePropertiesRepo.getEndpointUrl()
                val district = appseePropertiesRepo.getApiAuth()
                val apiKey = appseePropertiesRepo.getApiKey()
                // Re-read so the blank check below covers it together with the other three
                // properties.
                instanceId = appseePropertiesRepo.getInstanceId()
                if (url.isNullOrBlank() || district.isNullOrBlank() || apiKey.isNullOrBlank() || instanceId.isNullOrBlank())
                    throw Throwable("Missing properties needed to call consent API")

                val consentUrl = Uri.withAppendedPath(
                    Uri.parse(url),
                    "consent/by-ip"
                ).toString()
                // The response is stored under the local ids, so a later call within a week
                // returns it without a request.
                return@defer appseeRestService.getConsentRequirements(consentUrl, apiKey, district, instanceId)
                    .doOnSuccess { requirements ->
                        appseeUserPreferences.saveConsentRequirements(instanceId, userId, requirements)
                    }
            }
        }.doOnSuccess { requirements ->
            timber.log.Timber.d("Consent Requirements - Recording: %s; Tracking: %s",
                requirements.recordingConsent.toString(),
                requirements.trackingConsent.toString()
            )
        }
    }

    /**
     * Exception to propagate when analytics is disabled.
     */
    class AnalyticsDisabledException : Exception() {
        override val message: String = "Analytics not enabled; no need to fetch consent requirements"
    }
}
