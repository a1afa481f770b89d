/*
 * Wraps the push-notification settings repository in reactive calls for reading and changing
 * channel, category and preference state. Most methods pass straight through to the repository.
 * updateChannelActive and getCategories3 chain several repository calls, and updatePreference
 * builds a request from a preference's channel record, then folds the server's reply back into
 * that preference. getCategories3 fetches each category's preferences on the IO scheduler, at most
 * 12 at a time, so categories may be collected in the order fetches finish rather than the
 * server's order. No state is kept beyond the repository given to the constructor.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import com.zennetec.sdk.push.NotificationSettingsRepository
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PreferenceRequest
import com.zennetec.sdk.rest.responces.Category
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.Preference
import com.zennetec.sdk.rest.responces.Record
import com.zennetec.sdk.rest.responces.ResultResponse

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.schedulers.Schedulers

class NotificationSettingsManager(val repo: NotificationSettingsRepository) {

    /**
     * Update active state of the channel with provided name
     */
    fun updateChannelActive(appName: String): Completable {
        // If the settings response has a null result, the chain completes without any call.
        // Otherwise every channel whose name equals appName gets one setChannelActive call with
        // its own sysId and current isActive, so duplicate names produce several calls, and the
        // Completable fails if any of them fails.
        return repo.channelSettingsResponse
            .filter { result -> result.result != null }
            .map { result -> result.result }
            .map { response -> response.channelList }
            .toObservable()
            .flatMapIterable() // Emit channels one by one
            .filter { it.name == appName }
            .flatMapCompletable {
                repo.setChannelActive(it.sysId, it.isActive)
            }

    }

    /**
     * Get categories
     */
    fun getCategories(): Single<NotificationSettingsCategoriesResponse> {
        return repo.notificationCategories
    }

    /**
     * Get categories for specific channel
     */
    fun getCategories3(
        channelName: String,
    ): Single<MutableList<Category>> =
        getCategories() // All categories
            .map { response -> response.categories } // Take categories from the response
            .toFlowable()
            .flatMapIterable { it } // Flatten to the stream of Categories one by one
            .flatMapSingle({ category ->
                // Take preferences
                fetchCategoryPreferences(category.sys_id)
                    .retry(5)
                    .subscribeOn(Schedulers.io())
            }, false, 12)
            .filter { notificationsForCategory -> notificationsForCategory.result != null }
            .map { it.result }
            .filter { it.preferences.isNotEmpty() }
            .map { it.preferences }
            .map { preferences ->
                // Skip leading preferences that are readonly for this channel
                preferences.dropWhile { preference ->
                    preference.getRecordForCurrentChannel(channelName) != null &&
                        (if (preference.getRecordForCurrentChannel(channelName) != null) {
                            (preference.getRecordForCurrentChannel(channelName) as Record).readonly
                        } else {
                            // Leading preferences whose record for this channel is readonly are
                            // dropped. With [readonly, writable, readonly] the list becomes
                            // [writable, readonly], and a preference with no record for the
                            // channel stops the dropping. A category is kept only if something
                            // remains, and the category added is the first remaining preference's
                            // category.
                            false
                        })
                }
            }
            .filter { it.isNotEmpty() }
            .collectInto(mutableListOf<Category>()) { categories, preference ->
                categories.add(preference.first().category)
            }

    /**
     * Get preferences for specific category
     */
    fun fetchCategoryPreferences(
        categoryId: String
    ): Single<ResultResponse<NotificationCategoryPreferencesResponse>> {
        // getCategories3 calls this once per category and adds up to five retries and the IO
        // scheduler on top.
        return repo.getCategoryPreferences(categoryId)
    }

    /**
     * Check if toggle on the server has been managed and disabled
     */
    fun isToggleEnabledOnServer(channelName: String): Single<Boolean> {
        // Emits whatever isChannelReadOnly reports for channelName, with no inversion.
        return repo.isChannelReadOnly(channelName)
    }

    /**
     * Check the toggle status on the server if the feature has been managed on the server and
     * disabled
     */
    fun isNotificationsManagementEnabled(): Single<Boolean> {
        return repo.getUserClient().map {
            // A missing uiProperties or a flag that is not true both yield false.
            val temp = it.systemProperties.uiProperties?.isNotificationsManagementEnabled == true
            temp
        }
    }

    /**
     * Check if given channel is active
     */
    fun isCurrentChannelActive(currentChannelName: String): Single<Boolean> {
        return repo.isChannelActive(currentChannelName)
    }

    /**
     * Update preference on the server
     */
    fun updatePreference(isActive: Boolean, preference: Preference, channelName: String, data: List<Preference>): Single<List<Preference>> {
        // When the preference has no record for channelName, the record id, table and channel id
        // all go out as null, while active and notification_id are still set.
        val recordForCurrentChannel = preference.getRecordForCurrentChannel(channelName)
        val channelPreferenceId = recordForCurrentChannel?.sys_id
        val table = recordForCurrentChannel?.table
        val channelSysId = recordForCurrentChannel?.channel?.sys_id
        val notificationsSysId = preference.notification.sys_id

        val preferenceRequest = PreferenceRequest(
            sys_id = channelPreferenceId,
            table = table,
            channel_id = channelSysId,
            active = isActive,
            notification_id = notificationsSysId
        )

        val responseModel = NotificationSettingsUpdateIndividualRequest(
            preferenceRequest
        )

        return repo.updateIndividualPreference(responseModel)
            .map { it.result }
            .map { response ->
                if (response.records.isNotEmpty()) {
                    // Only the first returned record whose channel name matches is applied. An
                    // empty records list or no match leaves the preference untouched, but it is
                    // still emitted.
                    val channelResponse = response.records.firstOrNull { it.channel.name == channelName }
                    if (channelResponse != null) {
                        preference.replaceRecordForCurrentChannel(channelResponse, channelName)
                        preference.setIsActiveForCurrentChannel(channelName)
                    }
                }

                preference
            }
            .map { updatedPreference ->
                data.map { existing ->
                    val s = when (existing.name == updatedPreference.name) {
                        true -> updatedPreference
                        else -> existing
                    }
                    s
                }
                // The emitted list is the same data list the caller passed in, not a new one.
                data
            }
            .map { data }
    }
}
