/*
 * Looks up users for @-mentions and keeps each successful result in memory by search term, so a
 * repeated term is answered without a network call until clearCache runs.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import io.reactivex.Single

class MentionRepository(private val serviceNow: ServiceNowSdk) {

    /**
     * Keyed by search term alone, so a hit returns the first stored list whatever the redirect URL
     * or maximum: "jo" with 5 and then "jo" with 20 both give the first list.
     */
    private val mentionCache = HashMap<String, List<Mention>>()

    fun clearCache() =
        mentionCache.clear()

    fun searchUsersForMention(
        atMentionRedirectUrl: String,
        searchTerm: String,
        maximum: Int
    ): Single<MentionResponse> {
        val cached = mentionCache[searchTerm]
        if (cached != null) {
            return Single.just(MentionResponse(cached))
        }

        // Only successful responses are stored; failures are not cached, so the next call for that
        // term goes to the network again.
        return serviceNow.pushRegistrar?.getMentions(
            atMentionRedirectUrl,
            searchTerm,
            maximum
        )?.doOnSuccess { mentionResponse ->
            mentionCache[searchTerm] = mentionResponse.mentions
        } ?: Single.error(IllegalStateException("REST client is not available"))
    }
}
